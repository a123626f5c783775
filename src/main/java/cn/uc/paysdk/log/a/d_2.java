package cn.uc.paysdk.log.a;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The time stamp that leads a written line, made from the event's time in milliseconds.
 */
public class d_2 {
    private final long time;

    public d_2(long time) {
        this.time = time;
    }

    public String a() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
    }
}
