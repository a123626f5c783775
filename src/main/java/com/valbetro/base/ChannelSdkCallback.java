package com.valbetro.base;

/**
 * What the channel SDK reports back to the game; the game hands it in.
 */
public interface ChannelSdkCallback {
    void onInitCallback(boolean success, String msg);

    void onLoginChannelCallback(String data);

    void onLogOutCallback(String msg);

    void onExiGameCallback(boolean success, String msg);

    void onGetOaidCallback(boolean support, String oaid);
}
