/*
 * One shared instance keeps the registered receivers and an init flag. initSdk sets the flag only
 * when "gameParams" is a ParamInfo with a game id above zero, so login, submitRoleData, pay,
 * logout and exit throw AliNotInitException until then. Each answer runs on the caller's thread
 * before the call returns, by reflection over each receiver's annotated methods.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.param.SDKParams;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the channel's sign-in and billing SDK, which can't be had here. It answers through the
 * registered receivers' {@code @Subscribe(event = N)} methods: 1/2 init, 4 login, 8 the player left the
 * pay screen (pay always answers unpaid), 13 logout, 15 exit. It logs what it receives under "UCGameSdk".
 */
public class UCGameSdk {
    private static final String TAG = "UCGameSdk";
    private static final String[] ROLE_KEYS = {"roleId", "roleName", "roleLevel", "roleCTime", "zoneId", "zoneName"};
    private static final UCGameSdk SDK = new UCGameSdk();

    private final List<SDKEventReceiver> receivers = new CopyOnWriteArrayList<>();
    private volatile boolean inited;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        need(activity);
        Object info = params.get("gameParams");
        if (info instanceof ParamInfo && ((ParamInfo) info).getGameId() > 0) {
            ParamInfo paramInfo = (ParamInfo) info;
            Log.i(TAG, "initSdk gameId=" + paramInfo.getGameId() + " orientation=" + paramInfo.getOrientation());
            inited = true;
            post(1, null);
        } else {
            post(2, "no game id");
        }
    }

    public void login(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        ready(activity);
        post(4, UUID.randomUUID().toString());
    }

    public void submitRoleData(Context context, SDKParams params) throws AliNotInitException, AliLackActivityException {
        ready(context);
        for (String key : ROLE_KEYS) {
            Object value = params.get(key);
            if (value == null || value.toString().isEmpty()) {
                throw new IllegalArgumentException(key + " is missing");
            }
        }
        Log.i(TAG, "submitRoleData " + params);
    }

    public void pay(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        ready(activity);
        Log.i(TAG, "pay " + params);
        post(8, new OrderInfo());
    }

    public void logout(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        ready(activity);
        Log.i(TAG, "logout");
        post(13, null);
    }

    public void exit(Activity activity, SDKParams params) throws AliLackActivityException, AliNotInitException {
        ready(activity);
        Log.i(TAG, "exit");
        post(15, "exit");
    }

    private static void need(Context context) throws AliLackActivityException {
        if (context == null) {
            throw new AliLackActivityException("no activity");
        }
    }

    private void ready(Context context) throws AliLackActivityException, AliNotInitException {
        need(context);
        if (!inited) {
            throw new AliNotInitException("initSdk has not answered");
        }
    }

    /** Calls each receiver's methods that subscribe to the event, with the argument where they take one. */
    private void post(int event, Object arg) {
        for (SDKEventReceiver receiver : receivers) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || subscribe.event() != event) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    if (method.getParameterCount() == 0) {
                        method.invoke(receiver);
                    } else {
                        method.invoke(receiver, arg);
                    }
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("event " + event, e);
                }
            }
        }
    }
}
