/*
 * Connects Tencent's YSDK to the ChannelSdk contract for login, payment, sharing, crash reports
 * and activity lifecycle. login() either reports the stored YSDK login record at once or opens a
 * QQ/WeChat picker dialog. A pick calls YSDKApi.login, and the result comes back through
 * myUserListener.OnLoginNotify to the saved loginCallback. Both success paths write a BackInfo
 * JSON under the key "backInfo" in the "backInfo" SharedPreferences. pay() runs a YSDK recharge,
 * and completed or zero-amount orders go to ChannelManager.ysdkBack. init registers the listeners
 * that deliver YSDK results, and onCreate stores the _activity that login, the picker and the
 * login listener use.
 */
package com.talleno.channel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.share.ShareCallBack;
import com.tencent.ysdk.module.share.impl.IScreenImageCapturer;
import com.tencent.ysdk.module.share.impl.ShareRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.talleno.sdk.common.bean.BackInfo;
import com.talleno.sdk.common.bean.UserInfo;
import com.talleno.sdk.common.bean.XgPayInfo;
import com.talleno.sdk.interfaces.XgCallback;
import com.talleno.sdk.interfaces.XgExitCallback;
import com.talleno.sdk.server.ChannelManager;
import com.talleno.sdk.server.ChannelSdk;
import com.talleno.sdk.utils.XgLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class YingyingbaoChannel extends ChannelSdk {

    /**
     * Activity saved by onCreate. login(), showLogin calls from the listener and the BackInfo
     * writes all read it, so onCreate has to run before them.
     */
    private Activity _activity;
    /**
     * True after logout() until a flag-0 login notification arrives. While true, login() ignores
     * the stored YSDK record and always shows the picker.
     */
    private boolean isSwitch = false;
    /**
     * Callback from the most recent login() call. OnLoginNotify reports each handled flag to it.
     */
    private XgCallback<UserInfo> loginCallback;
    /**
     * Stops the same login from being reported twice. It is set when a success is reported and
     * cleared only by logout(), so later flag-0 notifications just rewrite the stored BackInfo.
     */
    private boolean ysdkLogined = false;

    @Override
    public void init(Activity activity, XgCallback callback) {

        // Listeners are registered on each init call. The user listener is where results of
        // YSDKApi.login arrive, so the picker's logins need init to have run.
        YSDKApi.setBuglyListener(myBuglyListener);
        YSDKApi.setUserListener(myUserListener);
        initFunction(activity);

        // Success is reported at once with null, without waiting for any YSDK result.
        callback.onSuccess(null);
    }

    private void initFunction(final Activity activity) {
        // YSDK calls this capturer when it needs a screenshot to share. It returns the decor
        // view's drawing cache with the status bar cut off.
        YSDKApi.setScreenCapturer(new IScreenImageCapturer() {
            @Override
            @SuppressLint("NewApi")
            public Bitmap caputureImage() {
                // Before capturing, the base class's YSDK callback is given an empty string and
                // its map is logged.
                getYsdkCallback().onSuccess("");
                Map<String, Object> map = getMap();
                XgLog.d("ysdk map:" + map.toString());

                View view = activity.getWindow().getDecorView();
                view.setDrawingCacheEnabled(true);
                view.buildDrawingCache();
                Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                // The top of the visible frame is treated as the status bar height and trimmed
                // from the image.
                int statusBarHeight = rect.top;
                WindowManager windowManager = activity.getWindowManager();
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics outMetrics = new DisplayMetrics();
                display.getMetrics(outMetrics);
                int width = outMetrics.widthPixels;
                int height = outMetrics.heightPixels;
                // Example: on a 1080 x 1920 display with rect.top 72, the copy starts at row 72
                // and is 1080 x 1848. Width and height come from the display metrics rather than
                // the view, so createBitmap needs the cached view to be at least that large.
                Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), 0, statusBarHeight, width, height - statusBarHeight);
                // The cache is dropped and caching is turned off again once the copy is made.
                view.destroyDrawingCache();
                view.setDrawingCacheEnabled(false);
                return bitmap;

            }
        });

        // Share results are only logged. None of them reaches a channel callback.
        ShareApi.getInstance().regShareCallBack(new ShareCallBack() {

            @Override
            public void onSuccess(ShareRet ret) {
                XgLog.d("Share", "分享成功！" + "  " + "分享路径：" + ret.shareType.name() + " " + "透传信息：" + ret.extInfo);
            }

            @Override
            public void onError(ShareRet ret) {
                XgLog.d("Share", "分享失败" + "  " + "分享路径：" + ret.shareType.name() + " " + "错误码：" + ret.retCode + " "
                        + "错误信息：" + ret.retMsg + " " + "透传信息：" + ret.extInfo);
            }

            @Override
            public void onCancel(ShareRet ret) {
                XgLog.d("Share", "分享用户取消！" + "  " + "分享路径：" + ret.shareType.name() + " " + "透传信息：" + ret.extInfo);
            }
        });
    }


    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        super.onCreate(activity, savedInstanceState);
        // The activity is stored before YSDK is started and handed the launch intent, so the
        // listener callbacks that follow find _activity set.
        _activity = activity;
        YSDKApi.onCreate(activity);//ysdk初始化
        YSDKApi.handleIntent(activity.getIntent());//接收拉起参数
        XgLog.d("ysdk setUserListener");
    }

    /**
     * Receives YSDK's wake-up, relation and login notifications. It is registered in init.
     */
    private UserListener myUserListener = new UserListener() {

        @Override
        public void OnWakeupNotify(WakeupRet ret) {
            XgLog.d("ysdk OnWakeupNotify");
            //处理拉起：flag为3302时不处理，3303和3301时登出
            if (3302 != ret.flag) {
                if (ret.flag == 3303) {
                    // logout() also sets isSwitch, so the next login() skips the stored record and
                    // shows the picker.
                    logout(_activity);
                } else if (ret.flag == 3301) {
                    logout(_activity);
                } else {
                    // Non-3302 flags other than 3301 and 3303 are only logged.
                    XgLog.d("logout");

                }

            }
        }

        @Override
        public void OnRelationNotify(UserRelationRet ret) {
            XgLog.d("ysdk OnRelationNotify");
            String result = "";
            result = result + "flag:" + ret.flag + "\n";
            result = result + "msg:" + ret.msg + "\n";
            result = result + "platform:" + ret.platform + "\n";
            // Only the first person is read. A null or empty list produces a fixed message
            // instead.
            if (ret.persons != null && ret.persons.size() > 0) {
                PersonInfo personInfo = ret.persons.firstElement();
                String nickName = "nick_name: " + personInfo.nickName + "\n";
                String openId = "open_id: " + personInfo.openId + "\n";
                String userId = "userId: " + personInfo.userId + "\n";
                String gender = "gender: " + personInfo.gender + "\n";
                String pictureSmall = "picture_small: " + personInfo.pictureSmall + "\n";
                String pictureMiddle = "picture_middle: " + personInfo.pictureMiddle + "\n";
                String pictureLarge = "picture_large: " + personInfo.pictureLarge + "\n";
                String province = "provice: " + personInfo.province + "\n";
                String city = "city: " + personInfo.city + "\n";
                String country = "country: " + personInfo.country + "\n";

                String showString = nickName + openId + userId + gender + pictureSmall + pictureMiddle + pictureLarge
                                    + province + city + country;
                result += "UserInfoResponse json: \n" + showString;
            } else {
                result += "relationRet.persons is bad";
            }
        }

        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            System.out.println("ysdk ret = " + ret.toString());
            // Any exception while handling a notification is printed and otherwise ignored, and
            // loginCallback then receives nothing.
            try {
                switch (ret.flag) {
                    case 0:
                        // A successful login ends switch mode, so the next login() can reuse the
                        // stored record.
                        isSwitch = false;
                        String userId = ret.open_id;// id
                        String payToken = ret.getPayToken();
                        String pf = ret.pf;
                        String pfKey = ret.pf_key;
                        String token = ret.getAccessToken();// token
                        int platform = ret.platform;
                        UserInfo userInfo = new UserInfo();
                        userInfo.setToken(token);
                        userInfo.setUserId(userId);
                        Map<String, Object> map = new HashMap<String, Object>();
                        // Platform 1 maps to type "1" and 2 maps to "0". Any other value leaves
                        // "type" out of the map and BackInfo's type unset.
                        if (platform == 1) {
                            map.put("type", "1");
                        } else if (platform == 2) {
                            map.put("type", "0");
                        }
                        userInfo.setExtend(map);
                        XgLog.d("userInfo : " + map.toString());
                        // Only the first success after start or logout is reported. Later flag-0
                        // notifications skip the callback but still rewrite BackInfo below.
                        if (!ysdkLogined) {
                            loginCallback.onSuccess(userInfo);
                            ysdkLogined = true;
                        }
                        BackInfo info = new BackInfo();
                        info.setExtend("");
                        info.setOrderid("");
                        info.setOpenkey(token);
                        info.setOppid(userId);
                        if (platform == 1) {
                            info.setType("1");
                        } else if (platform == 2) {
                            info.setType("0");
                        }
                        info.setPay_token(payToken);
                        info.setPf(pf);
                        info.setPfkey(pfKey);
                        // HTML escaping is off, so characters such as = or & in tokens are written
                        // as-is in the JSON.
                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                        SharedPreferences sp = _activity.getSharedPreferences("backInfo", Context.MODE_PRIVATE);
                        SharedPreferences.Editor ed = sp.edit();
                        ed.putString("backInfo", gson.toJson(info));
                        // commit() writes synchronously, so the record is saved before the
                        // listener returns.
                        ed.commit();
                        break;
                    // Cancel and login-failure flags report the failure and then reopen the picker
                    // so the user can try again.
                    case 1001:
                        loginCallback.onFailure("用户取消授权，请重试");
                        XgLog.e("用户取消授权，请重试");
                        showLogin(_activity);
                        break;
                    case 1002:
                        loginCallback.onFailure("QQ登录失败，请重试");
                        XgLog.e("QQ登录失败，请重试");
                        showLogin(_activity);
                        break;
                    case 1003:
                        loginCallback.onFailure("QQ登录失败，请重试");
                        XgLog.e("QQ登录失败，请重试");
                        showLogin(_activity);
                        break;
                    // A missing or outdated QQ app only reports failure. The picker is not
                    // reopened.
                    case 1004:

                        loginCallback.onFailure("手机未安装手Q，请安装后重试");
                        XgLog.e("手机未安装手Q，请安装后重试");
                        break;
                    case 1005:

                        loginCallback.onFailure("手机手Q版本太低，请升级后重试");
                        XgLog.e("手机手Q版本太低，请升级后重试");
                        break;
                    case 2002:
                        loginCallback.onFailure("用户取消授权，请重试");
                        XgLog.e("用户取消授权，请重试");
                        showLogin(_activity);
                        break;
                    case 2003:
                        loginCallback.onFailure("用户拒绝了授权，请重试");
                        XgLog.e("用户拒绝了授权，请重试");
                        showLogin(_activity);
                        break;
                    case 2004:
                        loginCallback.onFailure("微信登录失败，请重试");
                        XgLog.e("微信登录失败，请重试");
                        showLogin(_activity);
                        break;
                    // As with QQ, a missing or outdated WeChat app is reported without reopening
                    // the picker.
                    case 2000:
                        loginCallback.onFailure("手机未安装微信，请安装后重试");
                        XgLog.e("手机未安装微信，请安装后重试");
                        break;
                    case 2001:
                        loginCallback.onFailure("手机微信版本太低，请升级后重试");
                        XgLog.e("手机微信版本太低，请升级后重试");
                        break;

                    // A missing or expired login reports failure and then reopens the picker.
                    case 3100:
                        loginCallback.onFailure("您尚未登录或者之前的登录已过期，请重试");
                        showLogin(_activity);
                        XgLog.e("您尚未登录或者之前的登录已过期，请重试");
                        break;

                    // Unverified accounts are reported without reopening the picker. Flags not
                    // listed in this switch are ignored, and loginCallback gets no result for
                    // them.
                    case 3101:

                        loginCallback.onFailure("您的账号没有进行实名认证，请实名认证后重试");
                        XgLog.e("您的账号没有进行实名认证，请实名认证后重试");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * crash回调，OnCrashExtMessageNotify()返回额外上传到bugly的文本，OnCrashExtDataNotify()返回额外上传的二进制数据
     **/
    private BuglyListener myBuglyListener = new BuglyListener() {
        @Override
        public String OnCrashExtMessageNotify() {
            // Each call formats the current local time with a new formatter, so the extra crash
            // text shows when the report was built.
            Date nowTime = new Date();
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return "new Upload extra crashing message for bugly on " + time.format(nowTime);
        }

        @Override
        public byte[] OnCrashExtDataNotify() {
            // No binary data is attached to crash reports.
            return null;
        }
    };

    @Override
    public void pay(final Activity activity, final XgPayInfo xgPayInfo, final XgCallback callback) {

        // Zero or negative amounts never reach YSDK recharge, and callback receives no result on
        // this path.
        if (xgPayInfo.getPayment() <= 0) {
            // 金额不大于0时直接通知服务端
            ChannelManager.getInstance().ysdkBack(activity,xgPayInfo);
        } else {

            // The amount sent is the payment divided by ten, turned into a string, so a payment of
            // 60 is sent as the string form of 60 / 10. The first argument is fixed at "1", and an
            // empty byte array is passed as extra data.
            YSDKApi.recharge("1", String.valueOf(xgPayInfo.getPayment() / 10), false,
                    "".getBytes(), xgPayInfo.getExtend(), new PayListener() {         //extend为透传参数
                        @Override
                        public void OnPayNotify(PayRet ret) {

                            // When ret.ret is 0, payState chooses the outcome. Otherwise ret.flag
                            // does.
                            if (ret.ret == 0) {
                                switch (ret.payState) {

                                    case 0:
                                        XgLog.d("ysdk pay success");
                                        // The caller is told of success before the order is passed
                                        // to ChannelManager.ysdkBack.
                                        callback.onSuccess(null);
                                        ChannelManager.getInstance().ysdkBack(activity,xgPayInfo);
                                        return;
                                    case 1:
                                        callback.onFailure("用户取消支付：" + ret.toString());
                                        return;
                                    case 2:
                                        callback.onFailure("支付异常：" + ret.toString());
                                        return;
                                    // -1 marks an unknown result. A payState not listed here gives
                                    // callback no result.
                                    case -1:
                                        callback.onFailure("用户支付结果未知，建议查询余额：：" + ret.toString());
                                        return;
                                }
                            } else {
                                switch (ret.flag) {
                                    case 3100:
                                        callback.onFailure("登陆态过期，请重新登陆：：" + ret.toString());
                                        // The toast is posted through runOnUiThread, so it shows
                                        // on the activity's UI thread whichever thread calls the
                                        // listener.
                                        activity.runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                Toast.makeText(activity, "登录态过期无法充值,请重新登录!", Toast.LENGTH_LONG).show();
                                            }
                                        });
                                        return;
                                    case 4002:
                                        callback.onFailure("支付失败，参数错误：" + ret.toString());
                                        return;
                                    case 4001:
                                        callback.onFailure("支付失败，用户取消支付：" + ret.toString());
                                        return;
                                    // Any other flag is reported as a generic payment error. As a
                                    // result, every ret.ret other than 0 produces exactly one
                                    // failure callback.
                                    default:
                                        callback.onFailure("支付异常：" + ret.toString());
                                        return;

                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void exit(Activity activity, XgExitCallback callback) {
        // Reports onNoUi at once. No YSDK exit call is made.
        callback.onNoUi();
    }

    @Override
    public void login(Activity activity, XgCallback<UserInfo> callback) {
        // Stored first so OnLoginNotify can report the picker's outcome to this caller.
        loginCallback = callback;
        // Unless logout() has run, a stored record with a non-empty open_id is reported at once.
        // No YSDK login call is made. ysdkLogined is set, so a later flag-0 notification (such as a
        // token refresh) does not report the user again.
        if (!isSwitch) {
            UserLoginRet ret = new UserLoginRet();
            YSDKApi.getLoginRecord(ret);
            // A record without an open_id cannot be reused, so the picker is shown.
            if (TextUtils.isEmpty(ret.open_id)) {
                showLogin(_activity);
            } else {
                String token = ret.getAccessToken();
                String userId = ret.open_id;
                String type = "";
                // Here the platform is matched through ePlatform. Values other than QQ and WX give
                // an empty type, whereas OnLoginNotify leaves type out in that case.
                if (ePlatform.QQ == ePlatform.getEnum(ret.platform)) {
                    type = "1";
                } else if (ePlatform.WX == ePlatform.getEnum(ret.platform)) {
                    type = "0";
                }
                UserInfo userInfo = new UserInfo();
                userInfo.setToken(token);
                userInfo.setUserId(userId);
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("type", type);
                userInfo.setExtend(map);
                callback.onSuccess(userInfo);
                ysdkLogined = true;
                // Builds the same BackInfo as the flag-0 branch of OnLoginNotify, but from the
                // stored record.
                BackInfo info = new BackInfo();
                info.setExtend("");
                info.setOrderid("");
                info.setOpenkey(token);
                info.setOppid(userId);
                info.setType(type);
                info.setPay_token(ret.getPayToken());
                info.setPf(ret.pf);
                info.setPfkey(ret.pf_key);
                Gson gson = new GsonBuilder().disableHtmlEscaping().create();
                SharedPreferences sp = _activity.getSharedPreferences("backInfo", Context.MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.putString("backInfo", gson.toJson(info));
                ed.commit();
            }
        } else {
            showLogin(_activity);
        }
    }

    /**
     * Returns the stored record's platform when its flag is 0, and ePlatform.None otherwise. It
     * does not start a login.
     */
    public ePlatform getPlatform() {
        UserLoginRet ret = new UserLoginRet();
        YSDKApi.getLoginRecord(ret);
        if (ret.flag == 0) {
            return ePlatform.getEnum(ret.platform);
        }
        return ePlatform.None;
    }

    public void QQLogin() {
        // Starts a YSDK QQ login. The result arrives in OnLoginNotify.
        YSDKApi.login(ePlatform.QQ);
    }

    public void WXLogin() {
        // Starts a YSDK WeChat login. The result arrives in OnLoginNotify.
        YSDKApi.login(ePlatform.WX);
    }

    /**
     * Builds the picker in code: a full-screen dialog with two images side by side, QQ then
     * WeChat, each 350 x 700 pixels with 30-pixel side margins.
     */
    public void showLogin(final Activity activity) {
        final Dialog dialog = new Dialog(activity);
        LinearLayout linearLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams llparams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(llparams);
        LinearLayout ll = new LinearLayout(activity);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(p);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);
        final ImageView qq = new ImageView(activity);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(350, 700);
        imgParams.setMargins(30, 0, 30, 0);
        qq.setLayoutParams(imgParams);
        // Drawables are looked up by name in the host app's package at run time, so img_qq_login
        // and img_wx_login must exist there.
        qq.setImageResource(activity.getResources().getIdentifier("img_qq_login", "drawable", activity.getPackageName()));
        ImageView wx = new ImageView(activity);
        // Both images share one LayoutParams object, so they get the same size and margins.
        wx.setLayoutParams(imgParams);
        wx.setImageResource(activity.getResources().getIdentifier("img_wx_login", "drawable", activity.getPackageName()));
        ll.addView(qq);
        ll.addView(wx);
        linearLayout.addView(ll);
        dialog.setContentView(linearLayout);

        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The full-screen flag and transparent background let only the two images show, over a
        // half-strength dim.
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;

        mWindow.setAttributes(lp);

        qq.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping starts the QQ login and closes the dialog. A failing result can open a
                // new picker from OnLoginNotify.
                QQLogin();
                XgLog.d("login qq");
                dialog.dismiss();
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same as the QQ image, for WeChat.
                WXLogin();
                XgLog.d("login wx");
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    @Override
    public void logout(Activity activity) {
        // Ends the YSDK session and clears the reporting guard so the next success is reported. It
        // also forces the picker on the next login().
        YSDKApi.logout();
        ysdkLogined = false;
        isSwitch = true;
        // The base class's logout callback gets success with an empty string. This also runs for
        // wake-up flags 3301 and 3303.
        getLogoutCallback().onSuccess("");
    }

    @Override
    public void onResume(Activity activity) {
        // Each lifecycle hook calls the base class first and then forwards the same event to YSDK.
        super.onResume(activity);
        YSDKApi.onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        YSDKApi.onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        YSDKApi.onStop(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        YSDKApi.onDestroy(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        YSDKApi.onRestart(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        XgLog.d("ysdk" + " requestCode : " + requestCode);
        // Every activity result goes to YSDK, whatever its requestCode.
        YSDKApi.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        super.onNewIntent(activity, intent);
        // New launch intents are handed to YSDK the same way as the intent seen in onCreate.
        YSDKApi.handleIntent(intent);
    }

}
