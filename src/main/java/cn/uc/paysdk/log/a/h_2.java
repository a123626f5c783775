package cn.uc.paysdk.log.a;

import cn.uc.paysdk.log.LogContext;

import java.util.function.UnaryOperator;

/**
 * Event chain: the event encoder turns the event into a line, the chain's encoder encodes that line as
 * the record, and the writer puts it into the named file, appending where the policy says so.
 */
public class h_2 extends j_2 {
    private UnaryOperator<String> encoder;
    private f_2 writer;
    private t policy;
    private String fileName;
    private r eventEncoder;

    public void a(UnaryOperator<String> encoder) {
        this.encoder = encoder;
    }

    public void a(f_2 writer) {
        this.writer = writer;
    }

    public void a(t policy) {
        this.policy = policy;
    }

    public void a(String fileName) {
        this.fileName = fileName;
    }

    public void a(r eventEncoder) {
        this.eventEncoder = eventEncoder;
    }

    @Override
    public void a(LogContext context, cn.uc.paysdk.log.f_2 event) {
        writer.a(fileName, encoder.apply(eventEncoder.c(event)), policy.a());
    }
}
