package cn.uc.paysdk.log.a;

/**
 * Write policy: whether the writer appends to the log file (true) or starts it anew (false).
 */
public class t {
    private final boolean append;

    public t(boolean append) {
        this.append = append;
    }

    public boolean a() {
        return append;
    }
}
