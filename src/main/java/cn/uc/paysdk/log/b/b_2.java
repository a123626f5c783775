package cn.uc.paysdk.log.b;

/**
 * Names of the log files.
 */
public class b_2 {

    /** The log file's name for an event type. */
    public static String a(int type) {
        return "paysdk_log_" + type + ".log";
    }
}
