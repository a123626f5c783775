package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

/**
 * Stand-in for the device's OAID service, which can't be had here: it takes the id from the device's
 * settings (Settings.Secure android_id).
 */
public class MdidSdkHelper {
    /** The code for a device that offers no id. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        IdSupplier supplier = () -> id;
        if (id == null || id.isEmpty()) {
            listener.OnSupport(false, supplier);
            return INIT_ERROR_DEVICE_NOSUPPORT;
        }
        listener.OnSupport(true, supplier);
        return 0;
    }
}
