package cn.uc.paysdk.log.a;

/**
 * The folder sink of event types 1 and 5; it works as {@link l_2} does.
 */
public class u extends l_2 {
    public u(String folder) {
        super(folder);
    }
}
