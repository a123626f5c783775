/*
 * Passes one event to a list of loggers, calling each logger's a() in list order with the same
 * context and event.
 */
package cn.uc.paysdk.log.a;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.b_2;

import java.util.List;

/**
 * Hands each event to its loggers, in order.
 */
public class e_2 extends j_2 {
    private final List<b_2> loggers;

    public e_2(List<b_2> loggers) {
        this.loggers = loggers;
    }

    @Override
    public void a(LogContext context, cn.uc.paysdk.log.f_2 event) {
        for (b_2 logger : loggers) {
            logger.a(context, event);
        }
    }
}
