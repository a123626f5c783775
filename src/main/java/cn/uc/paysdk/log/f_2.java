package cn.uc.paysdk.log;

/**
 * A log event. The setters return the event, so that they chain.
 */
public class f_2 {
    private final int level;
    private final int type;
    private final String module;
    private final String name;
    private final String msg;
    private final long time = System.currentTimeMillis();
    private int code;
    private String detail;
    private int status;
    private long duration;
    private String gameId;

    /**
     * @param level  1 debug, 2 info, 3 warning, 4 error, 5 mark
     * @param type   1 to 5; selects the file that the event is written to
     * @param module the tag's first part
     * @param name   the tag's second part
     * @param msg    the message
     */
    public f_2(int level, int type, String module, String name, String msg) {
        this.level = level;
        this.type = type;
        this.module = module;
        this.name = name;
        this.msg = msg;
    }

    public int b() {
        return level;
    }

    public int c() {
        return type;
    }

    public String d() {
        return module;
    }

    public String e() {
        return name;
    }

    public int f() {
        return code;
    }

    public f_2 f(int code) {
        this.code = code;
        return this;
    }

    public String g() {
        return msg;
    }

    public String h() {
        return detail;
    }

    public f_2 h(String detail) {
        this.detail = detail;
        return this;
    }

    /** When the event was made, in milliseconds. */
    public long i() {
        return time;
    }

    public int j() {
        return status;
    }

    public f_2 j(int status) {
        this.status = status;
        return this;
    }

    public long k() {
        return duration;
    }

    public f_2 k(long duration) {
        this.duration = duration;
        return this;
    }

    public String n() {
        return gameId;
    }

    public f_2 n(String gameId) {
        this.gameId = gameId;
        return this;
    }
}
