/*
 * Reads the device OAID through MdidSdkHelper and delivers it to an IMsaDeviceIdsCallback. getOaid
 * starts the helper. If the listener has already stored a non-empty id when InitSdk returns, the
 * callback runs at once on the calling thread. Otherwise a background thread waits about three
 * seconds at most, then reports from the activity's UI thread. oaid and hasIdsRead are shared by
 * the listener, the waiting thread and the caller, hence volatile.
 */
package com.valbetro.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.util.concurrent.atomic.AtomicInteger;

public class MsaDeviceIdsHandler {

    public interface IMsaDeviceIdsCallback {
        public void onIdsRead(boolean support, String oaid);
    }

    private volatile String oaid = "";
    private volatile boolean hasIdsRead = false;
    /**
     * Created fresh on each waiting call, and used only to count one-second sleeps.
     */
    private AtomicInteger timeCount = null;

    private void initMsaDeviceIds(Context context) {
        //返回 0 或 1008614 支持
        int code = MdidSdkHelper.InitSdk(context, true, new IIdentifierListener() {
            @Override
            public void OnSupport(boolean support, IdSupplier idSupplier) {
                // A supported result with a null or empty id counts as failure, and oaid keeps its
                // earlier value.
                if (support && !judgeStrNull(idSupplier.getOAID())) {
                    oaid = idSupplier.getOAID();
                    hasIdsRead = true;
                    Log.i("oaid", "获取oaid成功，返回结果：" + oaid);
                } else {
                    hasIdsRead = false;
                    Log.i("oaid", "获取oaid失败");
                }
            }
        });
        // A failing code only clears the flag; getOaid still enters the wait and reports failure
        // after about three seconds unless the listener stores an id in the meantime.
        if (code != 1008614 && code != 0) {
            //其他为手机不支持
            Log.i("oaid", "获取oaid错误");
            hasIdsRead = false;
        }
    }


    public void getOaid(Context context, IMsaDeviceIdsCallback callback) {

        // Reset first so that a true value left from an earlier call on this instance cannot skip
        // the wait; oaid itself is not reset.
        hasIdsRead = false;
        initMsaDeviceIds(context);
        if (!hasIdsRead) {
            Log.i("oaid", "开始等待oaid循环执行操作");
            // The cast happens only on the waiting path, so context must be an Activity there or a
            // ClassCastException is thrown.
            Activity curActivity = (Activity) context;
            //开启线程循环等待，最多等待三次
            timeCount = new AtomicInteger(0);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The loop ends when the listener sets hasIdsRead or after three sleeps, when
                    // the loop sets it true itself, so true here does not prove an id was read. An
                    // interrupted sleep is printed but not counted, which adds another pass.
                    while (!hasIdsRead) {
                        try {
                            Thread.sleep(1000);
                            timeCount.getAndIncrement();
                            Log.i("oaid", "循环" + timeCount.get() + "次");
                            if (timeCount.get() >= 3) {
                                hasIdsRead = true;
                                Log.i("oaid", "循环" + timeCount.get() + "次，停止循环");
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    //在主线程执行返回内容
                    curActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Success is judged by whether oaid is non-empty, not by hasIdsRead,
                            // so a timeout with no id reports (false, "").
                            if (judgeStrNull(oaid)) {
                                Log.i("oaid", "获取oaid 失败");
                                callback.onIdsRead(false, "");
                            } else {
                                Log.i("oaid", "获取oaid 成功" + oaid);
                                callback.onIdsRead(true, oaid);
                            }
                        }
                    });
                }
            }).start();
        } else {
            Log.i("oaid", "获取oaid成功，无需循环查询。 + ：" + oaid);
            callback.onIdsRead(true, oaid);
        }
    }


    public static boolean judgeStrNull(String str) {
        return str == null || str.equals("");
    }


}
