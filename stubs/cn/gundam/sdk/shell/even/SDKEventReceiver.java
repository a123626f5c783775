package cn.gundam.sdk.shell.even;

/**
 * Stand-in for the channel SDK's event receiver: the SDK calls its {@link Subscribe} methods.
 */
public abstract class SDKEventReceiver {
}
