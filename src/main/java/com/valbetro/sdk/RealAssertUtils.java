package com.valbetro.sdk;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Reads the game's parameter files from the app's assets.
 */
public class RealAssertUtils {

    /**
     * Returns the value of the key in the asset file of KEY=value lines, or null where the file or the
     * key is missing.
     */
    public static String getParamCnfValuebyKey(Context context, String fileName, String key) {
        Properties params = new Properties();
        try (Reader reader = new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8)) {
            params.load(reader);
        } catch (IOException e) {
            Log.e("RealAssertUtils", "cannot read " + fileName, e);
            return null;
        }
        return params.getProperty(key);
    }
}
