package cn.uc.paysdk.log;

/**
 * The log config.
 */
public class d_2 {
    private final boolean debug;
    private final int level;
    private final String eventFolder;
    private final String actionFolder;

    /**
     * @param debug        whether the console prints debug, info and mark events
     * @param level        the configured level, 0 to 4
     * @param eventFolder  the folder for event types 1 and 5
     * @param actionFolder the folder for event types 2 and 4
     */
    public d_2(boolean debug, int level, String eventFolder, String actionFolder) {
        this.debug = debug;
        this.level = level;
        this.eventFolder = eventFolder;
        this.actionFolder = actionFolder;
    }

    public boolean c() {
        return debug;
    }

    public int d() {
        return level;
    }

    public String e() {
        return eventFolder;
    }

    public String g() {
        return actionFolder;
    }
}
