import android.app.Activity;

/**
 * Keeps the activity of the game that the native calls work with.
 */
public class AndroidHelper {
    private static Activity activity;

    public static void init(Activity ac) {
        activity = ac;
    }
}
