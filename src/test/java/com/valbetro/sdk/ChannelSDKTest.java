/*
 * Drives ChannelSDK under Robolectric and records every callback as a string in a blocking queue,
 * so reports that arrive from other threads can be awaited with a timeout. setUp clears the
 * singleton's static field by reflection and gets a new instance, so no test sees another test's
 * init, login or receiver state. sdkLog() reads the last line logged under UCGameSdk, where the
 * tests look for what was sent to the SDK. The tests cover reading the config at init, login
 * waiting for init, role upload, pay conversion, logout and exit reports, the stored activity, and
 * the OAID with and without a device id.
 */
package com.valbetro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.valbetro.base.ChannelSdkCallback;
import com.yyrh.constant.RoleInfo;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ChannelSDKTest {
    /**
     * A thread-safe queue, so that callbacks on timer or other threads can add to it while the
     * test thread polls.
     */
    private final BlockingQueue<String> calls = new LinkedBlockingQueue<>();
    private final ChannelSdkCallback callback = new ChannelSdkCallback() {
        public void onInitCallback(boolean success, String msg) {
            calls.add("init " + success + " " + msg);
        }

        public void onLoginChannelCallback(String data) {
            calls.add("login " + data);
        }

        public void onLogOutCallback(String msg) {
            calls.add("logout " + msg);
        }

        public void onExiGameCallback(boolean success, String msg) {
            calls.add("exit " + success + " " + msg);
        }

        public void onGetOaidCallback(boolean support, String oaid) {
            calls.add("oaid " + support + " " + oaid);
        }
    };
    private Activity activity;
    private ChannelSDK sdk;

    @Before
    public void setUp() throws Exception {
        // ChannelSDK is a singleton; each test starts from a new one, as a new game process would.
        Field instance = ChannelSDK.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        sdk = ChannelSDK.getInstance();
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private String next() throws InterruptedException {
        // Gives null after 5 seconds without a callback, so a missing report fails the assert
        // instead of hanging the test.
        return calls.poll(5, TimeUnit.SECONDS);
    }

    private String sdkLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UCGameSdk");
        // Throws if nothing has been logged under the tag yet.
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void initReadsTheConfigFileAndReportsInit() throws Exception {
        sdk.SDKInit(activity, callback);
        // SDK_ORIENTATION is "landscape": anything but "portrait" gives landscape
        assertEquals("initSdk gameId=1234567 orientation=LANDSCAPE", sdkLog());
        assertEquals("init true Game init", next());
        // A key missing from the file and a file missing from the assets both give null; the
        // missing file is also logged.
        assertNull(RealAssertUtils.getParamCnfValuebyKey(activity, "YyrhParam.cnf", "NO_SUCH_KEY"));
        assertNull(RealAssertUtils.getParamCnfValuebyKey(activity, "missing.cnf", "GAME_ID"));
    }

    private static long timerThreads() {
        // Counts the live threads named the way java.util.Timer names its threads by default.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void loginWaitsForInitThenSendsTheSid() throws Exception {
        long timers = timerThreads();
        sdk.SDKLogin(activity, callback);
        // No login report comes within 1.2 seconds while init has not run.
        assertNull(calls.poll(1200, TimeUnit.MILLISECONDS));
        // each poll's Timer ends before the next one starts
        assertEquals(timers + 1, timerThreads());
        sdk.SDKInit(activity, callback);
        assertEquals("init true Game init", next());
        // The sid is 36 hex digits and dashes, the shape of a UUID string.
        assertTrue(next().matches("login \\{\"sid\":\"[0-9a-f-]{36}\"\\}"));
    }

    @Test
    public void roleUploadHandsTheSixFieldsToTheSdk() {
        sdk.SDKInit(activity, callback);
        sdk.SDKUploadInfo("levelUp", activity, new RoleInfo("r1", "Ayla", "12", "1700000000", "7", "S7"));
        // The keys come out in alphabetical order, and the RoleInfo fields are renamed as the SDK
        // expects.
        assertEquals("submitRoleData {roleCTime=1700000000, roleId=r1, roleLevel=12, roleName=Ayla, zoneId=7, zoneName=S7}",
                sdkLog());
    }

    @Test
    public void payConvertsCentsAndReads3rdext() {
        sdk.SDKInit(activity, callback);
        HashMap<String, Object> pay = new HashMap<>();
        pay.put("pay_money", "1990");
        pay.put("3rdext", "{\"sign\":\"s9\",\"accountId\":\"a1\",\"signType\":\"MD5\",\"cpOrderId\":\"o7\"}");
        sdk.SDKPay(activity, pay, callback);
        // 1990 cents go out as 19.90.
        assertEquals("pay {accountId=a1, amount=19.90, cpOrderId=o7, sign=s9, signType=MD5}", sdkLog());
        pay.put("3rdext", "not json");
        sdk.SDKPay(activity, pay, callback);
        // A 3rdext that cannot be parsed leaves its four fields null, but the payment is still
        // sent.
        assertEquals("pay {accountId=null, amount=19.90, cpOrderId=null, sign=null, signType=null}", sdkLog());
        Locale locale = Locale.getDefault();
        // Under a German default locale the amount must still use a dot: 50 cents gives 0.50, not
        // 0,50.
        Locale.setDefault(Locale.GERMANY);
        pay.put("pay_money", "50");
        sdk.SDKPay(activity, pay, callback);
        // The locale is restored before the assert, so that a failure cannot leave it changed for
        // other tests.
        Locale.setDefault(locale);
        assertTrue(sdkLog().contains("amount=0.50,"));
    }

    @Test
    public void logoutAndExitReportBack() throws Exception {
        sdk.SDKInit(activity, callback);
        assertEquals("init true Game init", next());
        sdk.SDKLogout();
        assertEquals("logout", sdkLog());
        // once from the SDK's answer, once from SDKLogout itself
        assertEquals("logout game logout", next());
        assertEquals("logout game logout", next());
        sdk.SDKExit(activity, callback);
        assertEquals("exit true exit game", next());
        // the receiver is gone: a second exit reaches the SDK but nobody answers
        sdk.SDKExit(activity, callback);
        // Silence for 200 ms is taken as no answer.
        assertNull(calls.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void lifecycleCallsKeepTheActivity() {
        // Built but not set up, so none of its lifecycle has run; the SDK stores it all the same.
        Activity other = Robolectric.buildActivity(Activity.class).get();
        sdk.onCreate(other, null);
        // onCreate alone replaces the stored activity.
        assertSame(other, sdk.getActivity());
        sdk.onResume(activity);
        assertSame(activity, sdk.getActivity());
        sdk.onPause(other);
        sdk.onStop(activity);
        sdk.onRestart(other);
        sdk.onNewIntent(activity, null);
        sdk.onActivityResult(other, 1, 0, null);
        sdk.onDestroy(activity);
        // Each lifecycle call overwrites the activity, so the last one, onDestroy, decides what is
        // stored.
        assertSame(activity, sdk.getActivity());
    }

    @Test
    public void oaidComesAtOnceWhenTheDeviceHasOne() throws Exception {
        sdk.SDKInit(activity, callback);
        next();
        // With an ANDROID_ID present, the report comes during the call itself, so a poll without
        // waiting is enough.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        sdk.SDKGetOaid();
        assertEquals("oaid true 9774d56d682e549c", calls.poll());
    }

    @Test
    public void oaidFailsAfterTheWaitWhenTheDeviceHasNone() throws Exception {
        sdk.SDKInit(activity, callback);
        next();
        // The device now has no ANDROID_ID at all.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, null);
        long start = System.currentTimeMillis();
        sdk.SDKGetOaid();
        String call = null;
        while (call == null && System.currentTimeMillis() - start < 6000) {
            // The loop idles the main looper between polls, so that work posted to it can run.
            shadowOf(Looper.getMainLooper()).idle();
            call = calls.poll(100, TimeUnit.MILLISECONDS);
        }
        // The failure report carries an empty id, hence the trailing space.
        assertEquals("oaid false ", call);
        // At least 3 seconds pass before the failure is reported, within the loop's 6-second
        // limit.
        assertTrue(System.currentTimeMillis() - start >= 3000);
    }
}
