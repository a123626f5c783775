/*
 * Robolectric tests for AndroidAPIChecker.hasAPI and DeviceInfo.CheckEmulator. Before each test,
 * setUp puts a started Activity into UnityPlayer.currentActivity, and the emulator test passes
 * that same activity as its Context. hasAPI is expected to match listed names whatever their case
 * and to refuse close misses, null, empty and blank names. CheckEmulator is driven through
 * ShadowBuild by changing one Build property at a time.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;
import com.yyxxgame.n3d.DeviceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AndroidAPICheckerTest {

    @Before
    public void setUp() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void hasApiMatchesListedNamesInAnyCase() {
        assertTrue(AndroidAPIChecker.hasAPI("readAssetBytes"));
        assertTrue(AndroidAPIChecker.hasAPI("GETTEXTFROMCLIPBOARD"));
        assertTrue(AndroidAPIChecker.hasAPI("checkphotosalbumpermissiononly"));
        // Close to a listed name but not equal to it, so it must be refused.
        assertFalse(AndroidAPIChecker.hasAPI("checkPhotosAlbumPermissions"));
        assertFalse(AndroidAPIChecker.hasAPI("quickApp"));
        assertFalse(AndroidAPIChecker.hasAPI(null));
        assertFalse(AndroidAPIChecker.hasAPI(""));
        // Whitespace alone counts as no name.
        assertFalse(AndroidAPIChecker.hasAPI(" \t"));
    }

    @Test
    public void downloadManagerRunsTheEmulatorCheckEachTime() {
        assertTrue(AndroidAPIChecker.hasAPI("DownloadManager"));
        assertTrue(AndroidAPIChecker.hasAPI("downloadmanager"));
        // Two DeviceInfo log lines show that CheckEmulator ran on both queries, whatever the case
        // of the name.
        assertEquals(2, ShadowLog.getLogsForTag("DeviceInfo").size());
    }

    @Test
    public void checkEmulatorReadsTheBuildProperties() {
        Activity activity = UnityPlayer.currentActivity;
        // These values match none of CheckEmulator's clauses (the fingerprint starts with "google"
        // and the product does not start with "sdk"), so the verdict is false.
        ShadowBuild.setFingerprint("google/oriole/oriole:14/UQ1A.240105.004/11206848:user/release-keys");
        ShadowBuild.setModel("Pixel 6");
        ShadowBuild.setManufacturer("Google");
        ShadowBuild.setBrand("google");
        ShadowBuild.setDevice("oriole");
        ShadowBuild.setProduct("oriole");
        ShadowBuild.setHardware("oriole");
        assertFalse(DeviceInfo.CheckEmulator(activity));
        // One clause is enough: hardware "ranchu" alone makes the check true.
        ShadowBuild.setHardware("ranchu");
        assertTrue(DeviceInfo.CheckEmulator(activity));
        // The hardware is set back, so that only the fingerprint's "generic" prefix makes the next
        // check true.
        ShadowBuild.setHardware("oriole");
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1.201013.001/6903271:userdebug/dev-keys");
        assertTrue(DeviceInfo.CheckEmulator(activity));
    }
}
