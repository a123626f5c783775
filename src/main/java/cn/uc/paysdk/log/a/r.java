package cn.uc.paysdk.log.a;

import android.util.Log;

import cn.uc.paysdk.log.LogContext;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

/**
 * Event encoder: writes an event's fields as one line and passes it through its encoders, in the order
 * they were given. As a logger it prints the encoded line.
 */
public class r extends j_2 {
    private final List<UnaryOperator<String>> encoders = new ArrayList<UnaryOperator<String>>();

    public void a(UnaryOperator<String> encoder) {
        encoders.add(encoder);
    }

    public String c(cn.uc.paysdk.log.f_2 event) {
        String line = "level=" + event.b() + ";type=" + event.c() + ";tag=" + event.d() + "_" + event.e()
                + ";code=" + event.f() + ";msg=" + event.g() + ";detail=" + event.h() + ";status=" + event.j()
                + ";duration=" + event.k() + ";gameID=" + event.n();
        for (UnaryOperator<String> encoder : encoders) {
            line = encoder.apply(line);
        }
        return line;
    }

    @Override
    public void a(LogContext context, cn.uc.paysdk.log.f_2 event) {
        Log.i("EventEncoder", c(event));
    }
}
