package cn.uc.paysdk.log.a;

/**
 * Builds a writer from a time stamp and a sink.
 */
public class s {
    private d_2 stamp;

    public s a(d_2 stamp) {
        this.stamp = stamp;
        return this;
    }

    public f_2 a(w sink) {
        return new f_2(stamp, sink);
    }
}
