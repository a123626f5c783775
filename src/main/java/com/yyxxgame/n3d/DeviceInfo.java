package com.yyxxgame.n3d;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Facts about the device the game runs on.
 */
public class DeviceInfo {

    /**
     * Tells from the device's Build properties whether it is an emulator, and logs the verdict.
     */
    public static boolean CheckEmulator(Context context) {
        boolean emulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.startsWith("sdk");
        Log.i("DeviceInfo", "CheckEmulator " + context.getPackageName() + ": " + emulator);
        return emulator;
    }
}
