package cn.uc.paysdk.log;

/**
 * A logger: takes an event in the given context.
 */
public interface b_2 {
    void a(LogContext context, f_2 event);

    void b(LogContext context, f_2 event);
}
