package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.util.UUID;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what the channel adapter uses.
 * Sign-in succeeds at once with fresh ids and tokens and is kept as the login record. Billing
 * takes no money: recharge answers unpaid unless a test sets another answer. It keeps the
 * listeners and the screen capturer it is given, so that a caller can play YSDK's part, and logs
 * the lifecycle calls it is handed under the tag "YSDK".
 */
public class YSDKApi {

    private static UserListener userListener;
    private static BuglyListener buglyListener;
    private static IScreenImageCapturer screenCapturer;
    private static UserLoginRet loginRecord;
    private static WakeupRet pendingWakeup;
    private static PayRet rechargeAnswer;

    public static void setUserListener(UserListener listener) {
        userListener = listener;
        if (pendingWakeup != null) {
            WakeupRet ret = pendingWakeup;
            pendingWakeup = null;
            listener.OnWakeupNotify(ret);
        }
    }

    public static UserListener getUserListener() {
        return userListener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        buglyListener = listener;
    }

    public static BuglyListener getBuglyListener() {
        return buglyListener;
    }

    public static void setScreenCapturer(IScreenImageCapturer capturer) {
        screenCapturer = capturer;
    }

    public static IScreenImageCapturer getScreenCapturer() {
        return screenCapturer;
    }

    public static void login(ePlatform platform) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = 0;
        ret.platform = platform.val();
        ret.open_id = UUID.randomUUID().toString().replace("-", "");
        ret.setTokens(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        ret.pf = platform.name().toLowerCase() + "-standin";
        ret.pf_key = UUID.randomUUID().toString();
        loginRecord = ret;
        log("login " + platform);
        if (userListener != null) {
            userListener.OnLoginNotify(ret);
        }
    }

    /**
     * Fills ret from the login record. With none, ret is left as it is: no open_id, flag not 0.
     */
    public static void getLoginRecord(UserLoginRet ret) {
        if (loginRecord == null) {
            return;
        }
        ret.flag = loginRecord.flag;
        ret.platform = loginRecord.platform;
        ret.open_id = loginRecord.open_id;
        ret.pf = loginRecord.pf;
        ret.pf_key = loginRecord.pf_key;
        ret.setTokens(loginRecord.getAccessToken(), loginRecord.getPayToken());
    }

    public static void logout() {
        loginRecord = null;
        log("logout");
    }

    public static void recharge(String zoneId, String saveValue, boolean isCanChange, byte[] resData,
                                String ysdkExt, PayListener listener) {
        log("recharge " + saveValue + " in zone " + zoneId + ", ext " + ysdkExt);
        PayRet ret = rechargeAnswer;
        if (ret == null) {
            ret = new PayRet();
            ret.ret = 1;
            ret.flag = -1;
            ret.msg = "not paid: the YSDK stand-in takes no payment";
        }
        listener.OnPayNotify(ret);
    }

    /**
     * For tests only: the answer recharge gives instead of unpaid; null gives unpaid again.
     */
    public static void setRechargeAnswer(PayRet ret) {
        rechargeAnswer = ret;
    }

    /**
     * A wake-up put in the intent's extra "flag" goes to the user listener, or
     * waits for one to be set.
     */
    public static void handleIntent(Intent intent) {
        if (intent == null || !intent.hasExtra("flag")) {
            return;
        }
        WakeupRet ret = new WakeupRet();
        ret.flag = intent.getIntExtra("flag", 0);
        log("wakeup " + ret.flag);
        if (userListener != null) {
            userListener.OnWakeupNotify(ret);
        } else {
            pendingWakeup = ret;
        }
    }

    public static void onCreate(Activity activity) {
        log("onCreate");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public static void onRestart(Activity activity) {
        log("onRestart");
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode);
    }

    private static void log(String what) {
        Log.d("YSDK", what);
    }
}
