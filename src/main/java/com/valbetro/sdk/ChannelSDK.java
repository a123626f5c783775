/*
 * Adapts the game's BaseSDK channel interface to UCGameSdk. Each SDK* call builds SDKParams and
 * forwards them to UCGameSdk.defaultSdk(), and results come back through the annotated
 * eventReceiver, which relays them to the ChannelSdkCallback. One shared instance holds the
 * receiver and the isInit flag. SDKInit must run first: it registers the receiver and starts init,
 * the init event sets isInit, and SDKLogin polls that flag before calling login.
 */
package com.valbetro.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.gundam.sdk.shell.even.SDKEventReceiver;
import cn.gundam.sdk.shell.even.Subscribe;
import cn.gundam.sdk.shell.exception.AliLackActivityException;
import cn.gundam.sdk.shell.exception.AliNotInitException;
import cn.gundam.sdk.shell.open.OrderInfo;
import cn.gundam.sdk.shell.open.ParamInfo;
import cn.gundam.sdk.shell.open.UCOrientation;
import cn.gundam.sdk.shell.param.SDKParams;
import cn.uc.gamesdk.UCGameSdk;

import com.yyrh.constant.RoleInfo;
import com.valbetro.base.BaseSDK;
import com.valbetro.base.ChannelSdkCallback;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 渠道sdk
 */
public class ChannelSDK extends BaseSDK {
    private static ChannelSDK instance = null;

    private ChannelSDK() {

    }

    /**
     * Double-checked creation. The unlocked check skips the lock once instance is set, and the
     * second check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static ChannelSDK getInstance() {
        if (instance == null) {
            synchronized (ChannelSDK.class) {
                if (instance == null) {
                    instance = new ChannelSDK();
                }
            }
        }
        return instance;
    }

    private SDKEventReceiver eventReceiver = new SDKEventReceiver() {
        /**
         * 初始化成功回调, 初始化成功后才能调用登录, 支付等初始化后的接口
         */
        @Subscribe(event = 1)
        private void onInitSucc() {
            // This is the only place isInit becomes true, and it is set before the callback so
            // that a later SDKLogin timer tick sees it.
            isInit = true;
            getSdkCallback().onInitCallback(true, "Game init");
        }

        /**
         * 初始化失败回调
         */
        @Subscribe(event = 2)
        private void onInitFailed(String msg) {
        }

        /**
         * 登录成功回调, 登录成功后才能调用创建订单, 角色上报等相关接口
         *
         * @param data 登录成功的sid
         */
        @Subscribe(event = 4)
        private void onLoginSucc(String data) {
            // The sid is wrapped as a one-key JSON object; for example, data "abc" is sent as
            // {"sid":"abc"}.
            JSONObject jsonObj = new JSONObject();
            try {
                jsonObj.put("sid", data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            getSdkCallback().onLoginChannelCallback(jsonObj.toString());
        }

        /**
         * 登录失败回调
         */
        @Subscribe(event = 5)
        private void onLoginFailed(String msg) {
        }

        /**
         * 创建订单成功回调
         *
         * @param data 订单信息
         */
        @Subscribe(event = 7)
        private void onCreateOrderSucc(OrderInfo data) {
        }

        /**
         * 支付用户退出回调
         *
         * @param data 订单信息
         */
        @Subscribe(event = 8)
        private void onPayUserExit(OrderInfo data) {
        }

        /**
         * 登出成功回调
         */
        @Subscribe(event = 13)
        private void onLogoutSucc() {
            getSdkCallback().onLogOutCallback("game logout");
        }

        /**
         * 登出失败回调
         */
        @Subscribe(event = 14)
        private void onLogoutFailed() {
        }

        /**
         * 退出成功回调, 游戏可退出
         *
         * @param message 退出提示文本
         */
        @Subscribe(event = 15)
        private void onExit(String message) {
            // The receiver is unregistered before exit is reported, so it gets no later events
            // unless SDKInit registers it again.
            UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
            getSdkCallback().onExiGameCallback(true, "exit game");
        }

        /**
         * 用户取消退出回调, 游戏可继续
         */
        @Subscribe(event = 16)
        private void onExitCanceled(String message) {
        }
    };


    /**
     * Written by onInitSucc and read by the Timer thread in SDKLogin, hence volatile.
     */
    private volatile boolean isInit = false;

    @Override
    public void SDKInit(Activity ac, ChannelSdkCallback sdkCallback) {
        super.SDKInit(ac, sdkCallback);
        // Both values come from the YyrhParam.cnf asset. GAME_ID must parse as an integer, or
        // Integer.valueOf throws NumberFormatException before the SDK starts. A null orientation
        // would throw at equals.
        String GAME_ID = RealAssertUtils.getParamCnfValuebyKey(ac, "YyrhParam.cnf", "GAME_ID");
        String Orientation = RealAssertUtils.getParamCnfValuebyKey(ac, "YyrhParam.cnf", "SDK_ORIENTATION");
        //注册sdk事件监听
        UCGameSdk.defaultSdk().registerSDKEventReceiver(getInstance().eventReceiver);
        ParamInfo gameParamInfo = new ParamInfo();
        gameParamInfo.setGameId(Integer.valueOf(GAME_ID));
        // Only the exact, case-sensitive value "portrait" selects portrait; any other value,
        // "Portrait" included, selects landscape.
        if (Orientation.equals("portrait")) {
            gameParamInfo.setOrientation(UCOrientation.PORTRAIT);
        } else {
            gameParamInfo.setOrientation(UCOrientation.LANDSCAPE);
        }

        SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gameParamInfo);
        try {
            // An AliLackActivityException is only printed, so no init callback comes from this
            // method and isInit stays false unless event 1 arrives.
            UCGameSdk.defaultSdk().initSdk(ac, sdkParams);

        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void SDKLogin(Activity ac, ChannelSdkCallback sdkCallback) {
        super.SDKLogin(ac, sdkCallback);
        //等待登陆，知道SDKInit执行完成，
        Timer timer = new Timer();
        // Checks again after 500 ms. While init is pending, this Timer is cancelled and SDKLogin is
        // called again, which reruns super.SDKLogin and makes a new Timer; there is no attempt limit.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer's own thread, so startLogin and the re-entry into
                // SDKLogin both happen off the caller's thread.
                if (isInit) {
                    startLogin(ac);
                    timer.cancel();
                } else {
                    timer.cancel();
                    SDKLogin(ac, sdkCallback);
                }
            }
        }, 500);
    }

    /**
     * 开始登录
     */
    private void startLogin(Activity ac) {
        try {
            UCGameSdk.defaultSdk().login(ac, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SDKUploadInfo(String action, Activity ac, RoleInfo roleInfo) {
        // The action argument goes only to the base class; the six role fields are sent unchanged
        // as strings.
        super.SDKUploadInfo(action, ac, roleInfo);
        String roleId = roleInfo.getRoleId();
        String roleName = roleInfo.getRoleName();
        String roleLevel = roleInfo.getRoleLevel();
        String roleCTime = roleInfo.getRoleCreateTime();
        String zoneId = roleInfo.getServerId();
        String zoneName = roleInfo.getServerName();

        SDKParams sdkParams = new SDKParams();
        sdkParams.put("roleId", roleId);                                   // 角色Id
        sdkParams.put("roleName", roleName);                               // 角色名称
        sdkParams.put("roleLevel", roleLevel);                             // 角色等级
        sdkParams.put("roleCTime", roleCTime);                             // 角色创建时间
        sdkParams.put("zoneId", zoneId);                                   // 区服Id
        sdkParams.put("zoneName", zoneName);                               // 区服名称

        try {
            // Uses the activity held by BaseSDK rather than ac, and all three exceptions are
            // dropped without logging, so a rejected submission is not visible to the caller.
            UCGameSdk.defaultSdk().submitRoleData(getActivity(), sdkParams);
        } catch (IllegalArgumentException e) {
        } catch (AliNotInitException e) {
        } catch (AliLackActivityException e) {
        }
    }

    @Override
    public void SDKPay(Activity ac, HashMap<String, Object> payParam, ChannelSdkCallback sdkCallback) {
        super.SDKPay(ac, payParam, sdkCallback);
        // pay_money is in cents: "1990" becomes 19.9 and then "19.90", and "50" becomes "0.50",
        // with a point in every locale. A missing or non-numeric value throws.
        double money = Double.valueOf((String) payParam.get("pay_money")) / 100.0;
        String _3rdext = (String) payParam.get("3rdext");
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String amount = df.format(money);
        String sign = null;
        String accountId = null;
        String signType = null;
        String cpOrderId = null;
        try {
            // _3rdext must be a JSON object string with sign, accountId, signType and cpOrderId.
            // getString throws on the first missing key: the keys read before it keep their values
            // and the rest stay null, and the pay request is still sent. For example, a missing
            // signType leaves sign and accountId set but signType and cpOrderId null.
            JSONObject json = new JSONObject(_3rdext);
            sign = json.getString("sign");
            accountId = json.getString("accountId");
            signType = json.getString("signType");
            cpOrderId = json.getString("cpOrderId");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SDKParams payParams = new SDKParams();
        payParams.put("accountId", accountId);    // 游戏的Account Id
        payParams.put("amount", amount);            //充值金额
        payParams.put("cpOrderId", cpOrderId); //游戏CP订单号
        payParams.put("signType", signType);      //校验方式
        payParams.put("sign", sign);


        // The only pay-related events handled are 7 and 8, and both handlers are empty, so this
        // class sends the game no pay callback.
        try {
            //调用UC支付接口
            UCGameSdk.defaultSdk().pay(ac, payParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void SDKLogout() {
        super.SDKLogout();
        try {
            UCGameSdk.defaultSdk().logout(getActivity(), null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
        // Sent right after logout whether or not it threw. onLogoutSucc sends the same message, so
        // the game can receive onLogOutCallback by both paths.
        getSdkCallback().onLogOutCallback("game logout");
    }

    @Override
    public void SDKExit(Activity ac, ChannelSdkCallback sdkCallback) {
        try {
            // Exit completion reaches the game only through onExit on event 15, which also
            // unregisters the receiver; a cancel on event 16 reports nothing.
            UCGameSdk.defaultSdk().exit(ac, null);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        } catch (AliNotInitException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method and the lifecycle overrides below it, through onNewIntent, only forward to
     * BaseSDK.
     */
    @Override
    public void onCreate(Activity ac, Bundle savedInstanceState) {
        super.onCreate(ac, savedInstanceState);
    }

    @Override
    public void onActivityResult(Activity ac, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(ac, requestCode, resultCode, data);
    }

    @Override
    public void onDestroy(Activity ac) {
        super.onDestroy(ac);
    }

    @Override
    public void onPause(Activity ac) {
        super.onPause(ac);
    }

    @Override
    public void onRestart(Activity ac) {
        super.onRestart(ac);
    }

    @Override
    public void onResume(Activity ac) {
        super.onResume(ac);
    }

    @Override
    public void onStop(Activity ac) {
        super.onStop(ac);
    }

    @Override
    public void onNewIntent(Activity ac, Intent intent) {
        super.onNewIntent(ac, intent);
    }


    @Override
    public void SDKGetOaid() {
        // A new handler for each call means its oaid and flags never carry over between requests.
        // The result is forwarded as given: on the UI thread when the handler has to wait, and on
        // the calling thread when the id is read at once.
        new MsaDeviceIdsHandler().getOaid(getActivity(), new MsaDeviceIdsHandler.IMsaDeviceIdsCallback() {
            @Override
            public void onIdsRead(boolean support, String oaid) {
                getSdkCallback().onGetOaidCallback(support, oaid);
            }
        });
    }

    private boolean judgeStrNull(String str) {
        return str == null || str.equals("");
    }
}
