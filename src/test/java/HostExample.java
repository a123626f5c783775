/*
 * Runs the host game's flow from start to end under Robolectric and prints each result instead of
 * asserting it. It sets UnityPlayer.currentActivity and prints hasAPI for a mix of names, blank
 * and null among them. It then drives ChannelSDK through lifecycle, init, login, role upload, pay,
 * OAID, logout and exit with one callback that prints every report. Last, it runs one log pipeline
 * per event against a temp folder and prints the two log files that it reads back.
 */
import android.app.Activity;
import android.provider.Settings;

import cn.uc.paysdk.log.LogContext;
import cn.uc.paysdk.log.LogPipelineBuilder;
import cn.uc.paysdk.log.d_2;
import cn.uc.paysdk.log.f_2;

import com.unity3d.player.UnityPlayer;
import com.valbetro.base.ChannelSdkCallback;
import com.valbetro.sdk.ChannelSDK;
import com.yyrh.constant.RoleInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start, not a test: does the Unity game's part under Robolectric, calls each job and
 * prints what comes back. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        // Sends Android log output to stdout, so the SDK's log lines appear beside the printed
        // results.
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;

        for (String name : new String[] {"API", "downloadmanager", "GetFringeHeight", "gvoices", " ", null}) {
            System.out.println("hasAPI(" + name + ") = " + AndroidAPIChecker.hasAPI(name));
        }

        // Counted down by onLoginChannelCallback; the wait below lets login report before the role
        // and pay calls go out.
        CountDownLatch loggedIn = new CountDownLatch(1);
        ChannelSdkCallback callback = new ChannelSdkCallback() {
            public void onInitCallback(boolean success, String msg) {
                System.out.println("onInitCallback(" + success + ", " + msg + ")");
            }

            public void onLoginChannelCallback(String data) {
                System.out.println("onLoginChannelCallback(" + data + ")");
                loggedIn.countDown();
            }

            public void onLogOutCallback(String msg) {
                System.out.println("onLogOutCallback(" + msg + ")");
            }

            public void onExiGameCallback(boolean success, String msg) {
                System.out.println("onExiGameCallback(" + success + ", " + msg + ")");
            }

            public void onGetOaidCallback(boolean support, String oaid) {
                System.out.println("onGetOaidCallback(" + support + ", " + oaid + ")");
            }
        };
        ChannelSDK sdk = ChannelSDK.getInstance();
        sdk.onCreate(activity, null);
        sdk.onResume(activity);
        sdk.SDKInit(activity, callback);
        sdk.SDKLogin(activity, callback);
        // The result of await is not checked: after 5 seconds the flow goes on even if login never
        // reported.
        loggedIn.await(5, TimeUnit.SECONDS);
        sdk.SDKUploadInfo("createRole", activity, new RoleInfo("10086", "Ayla", "12", "1765843200", "7", "S7 Dawn"));
        HashMap<String, Object> payParam = new HashMap<>();
        // pay_money is in cents; ChannelSDKTest shows 1990 going out as amount 19.90, with the
        // four fields of the 3rdext JSON passed on.
        payParam.put("pay_money", "1990");
        payParam.put("3rdext", "{\"sign\":\"9f2c\",\"accountId\":\"acc-42\",\"signType\":\"MD5\",\"cpOrderId\":\"cp-1001\"}");
        sdk.SDKPay(activity, payParam, callback);
        // Gives the device an ANDROID_ID, so that SDKGetOaid has an id to report at once, as in
        // ChannelSDKTest.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c0e7d21b846");
        sdk.SDKGetOaid();
        sdk.onPause(activity);
        sdk.SDKLogout();
        sdk.SDKExit(activity, callback);

        File folder = Files.createTempDirectory("host-logs").toFile();
        // Debug console on and level 4; events of types 1 and 5 go to the "events" subfolder, and
        // those of types 2 and 4 go to the temp folder itself.
        LogContext context = new LogContext(new d_2(true, 4, new File(folder, "events").getPath(), folder.getPath()));
        // The file for each type is named paysdk_log_<type>.log, so the type 2 and type 1 events
        // give the two files read back below.
        f_2[] events = {
                new f_2(5, 2, "pay", "order", "create").h("cp-1001").n("1234567"),
                new f_2(4, 1, "pay", "sdk", "init failed").f(-2).n("1234567"),
                new f_2(5, 3, "pay", "stat", "paid").j(1).f(200).k(350).n("1234567")};
        for (f_2 event : events) {
            // A new pipeline is built for each event, because build takes the event as well as the
            // context.
            new LogPipelineBuilder().build(context, event).a(context, event);
        }
        for (String path : new String[] {"paysdk_log_2.log", "events/paysdk_log_1.log"}) {
            // Each line holds the time stamp, a space, then the encoded record.
            for (String line : Files.readAllLines(new File(folder, path).toPath())) {
                System.out.println(path + ": " + line);
            }
        }
    }
}
