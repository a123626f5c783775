package cn.gundam.sdk.shell.exception;

/**
 * Stand-in for the channel SDK's exception of this name.
 */
public class AliLackActivityException extends Exception {
    public AliLackActivityException(String message) {
        super(message);
    }
}
