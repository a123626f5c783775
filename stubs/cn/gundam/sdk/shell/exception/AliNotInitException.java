package cn.gundam.sdk.shell.exception;

/**
 * Stand-in for the channel SDK's exception of this name.
 */
public class AliNotInitException extends Exception {
    public AliNotInitException(String message) {
        super(message);
    }
}
