/*
 * Base for a channel SDK. Each entry point stores the activity it is handed, and the calls that
 * take a callback store it as well, so the getters return whatever the latest call passed, null
 * included. The lifecycle methods and SDKUploadInfo replace only the activity. SDKLogout and
 * SDKGetOaid take nothing and do nothing here. No call checks its arguments or its order, so a
 * getter returns null until some call has set that field.
 */
package com.valbetro.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yyrh.constant.RoleInfo;

import java.util.HashMap;

/**
 * The calls that the game makes on a channel SDK. It keeps the activity and the callback that it is
 * handed, for the calls that take neither.
 */
public class BaseSDK {
    private Activity activity;
    private ChannelSdkCallback sdkCallback;

    public Activity getActivity() {
        return activity;
    }

    public ChannelSdkCallback getSdkCallback() {
        return sdkCallback;
    }

    /**
     * Used by the four calls that get both an activity and a callback; a null callback replaces
     * the stored one too.
     */
    private void keep(Activity ac, ChannelSdkCallback callback) {
        activity = ac;
        sdkCallback = callback;
    }

    public void SDKInit(Activity ac, ChannelSdkCallback sdkCallback) {
        keep(ac, sdkCallback);
    }

    public void SDKLogin(Activity ac, ChannelSdkCallback sdkCallback) {
        keep(ac, sdkCallback);
    }

    /**
     * The action and role are not used here; only the activity is kept.
     */
    public void SDKUploadInfo(String action, Activity ac, RoleInfo roleInfo) {
        activity = ac;
    }

    public void SDKPay(Activity ac, HashMap<String, Object> payParam, ChannelSdkCallback sdkCallback) {
        keep(ac, sdkCallback);
    }

    public void SDKLogout() {
    }

    public void SDKExit(Activity ac, ChannelSdkCallback sdkCallback) {
        keep(ac, sdkCallback);
    }

    public void SDKGetOaid() {
    }

    public void onCreate(Activity ac, Bundle savedInstanceState) {
        activity = ac;
    }

    public void onActivityResult(Activity ac, int requestCode, int resultCode, Intent data) {
        activity = ac;
    }

    public void onDestroy(Activity ac) {
        activity = ac;
    }

    public void onPause(Activity ac) {
        activity = ac;
    }

    public void onRestart(Activity ac) {
        activity = ac;
    }

    public void onResume(Activity ac) {
        activity = ac;
    }

    public void onStop(Activity ac) {
        activity = ac;
    }

    public void onNewIntent(Activity ac, Intent intent) {
        activity = ac;
    }
}
