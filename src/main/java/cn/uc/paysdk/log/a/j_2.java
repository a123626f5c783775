package cn.uc.paysdk.log.a;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.b_2;

/**
 * Base of the loggers: b() logs the way a() does.
 */
public abstract class j_2 implements b_2 {
    @Override
    public void b(LogContext context, cn.uc.paysdk.log.f_2 event) {
        a(context, event);
    }
}
