/*
 * Writes one log event to Android logcat, tagged with event.d() and event.e() joined by an
 * underscore, and picks the priority from event.b(). Cases 1, 2 and 5 print only when the config's
 * c() flag is true, while case 4 always prints. b simply runs a.
 */
package cn.uc.paysdk.log.a;

import android.util.Log;

import cn.uc.paysdk.log.LogContext;

/**
 * 控制台日志打印类
 */
public class ConsoleLogger extends j_2 {
    @Override
    public void a(LogContext context, cn.uc.paysdk.log.f_2 event) {
        boolean debug = context.getConfig().c();
        String tag = event.d() + "_" + event.e();
        switch (event.b()) {
            // 调试输出
            case 1:
                if (debug) {
                    Log.d(tag, event.g() + ";gameID=" + event.n());
                }

                break;
            // 信息输出
            case 2:
                if (debug) {
                    Log.i(tag, event.g());
                }

                break;
            // 警告输出
            case 3:
                // Case 3 prints whatever the debug flag is, but only when g() is non-null.
                if (event != null && event.g() != null) {
                    Log.w(tag, event.g());
                }

                break;
            // 错误输出
            case 4:
                Log.e(tag, event.g());

                break;
            // 标记类事件
            case 5:
                if (debug) {
                    // Within case 5, only c values 2 and 3 produce a line; any other value prints
                    // nothing, even in debug.
                    if (2 == event.c()) {
                        Log.d(tag, "action:" + event.g() + ";detail:" + event.h() + ";gameID=" + event.n());
                    } else if (3 == event.c()) {
                        Log.d(tag, "status:" + event.j() + ";code:" + event.f() + ";msg:" + event.g()
                                + ";duration:" + event.k() + ";gameID=" + event.n());
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void b(LogContext context, cn.uc.paysdk.log.f_2 event) {
        this.a(context, event);
    }
}
