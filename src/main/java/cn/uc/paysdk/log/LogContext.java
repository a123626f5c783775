package cn.uc.paysdk.log;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.function.UnaryOperator;

/**
 * What the loggers of a pipeline share: the config, and the encoder of the lines written to file.
 */
public class LogContext {
    /** Encodes a line as Base64 of its UTF-8 bytes, so that a written line holds no line break. */
    public static final UnaryOperator<String> LOG_ENCODER =
            text -> Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));

    private final d_2 config;

    public LogContext(d_2 config) {
        this.config = config;
    }

    public d_2 getConfig() {
        return config;
    }
}
