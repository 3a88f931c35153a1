/*
 * Drives the channel adapter end to end under Robolectric and prints each result instead of
 * asserting. It starts a local game server and points ChannelManager at it, then starts the
 * channel and signs in by tapping the login picker. After that it pays twice, fires the capturer,
 * share and crash hooks, sends a wake-up, logs out and back in, runs the lifecycle hooks and
 * exits. The platform and payment properties choose the picker image and the first amount.
 */
package com.talleno.channel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.talleno.gameserver.GameServer;
import com.talleno.sdk.common.bean.UserInfo;
import com.talleno.sdk.common.bean.XgPayInfo;
import com.talleno.sdk.interfaces.XgCallback;
import com.talleno.sdk.server.ChannelManager;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.share.ShareApi;
import com.tencent.ysdk.module.share.impl.ShareRet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Example: plays the game's part and runs each job once, printing what comes back.
 * mvn test -Dtest=ChannelExample [-Dplatform=QQ|WX] [-Dpayment=N]
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelExample {

    /**
     * Returns a callback that prints the job name with each outcome, for jobs whose result only
     * needs to be seen.
     */
    static <T> XgCallback<T> printing(final String job) {
        return new XgCallback<T>() {
            @Override
            public void onSuccess(T result) {
                System.out.println(job + " onSuccess: " + result);
            }

            @Override
            public void onFailure(String message) {
                System.out.println(job + " onFailure: " + message);
            }
        };
    }

    /**
     * Takes the latest dialog as the picker and clicks the image at the given index. The path
     * content, then first child, then first child reaches the row of images; any other layout
     * gives a ClassCastException or a null child.
     */
    static void tapPicker(int image) throws InterruptedException {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup content = dialog.findViewById(android.R.id.content);
        ViewGroup row = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        System.out.println("picker showing: " + dialog.isShowing() + ", images: " + row.getChildCount());
        row.getChildAt(image).performClick();
    }

    @Test
    public void run() throws Exception {
        // Image 1 is WeChat and 0 is QQ; any platform value other than WX picks QQ.
        int image = "WX".equals(System.getProperty("platform", "QQ")) ? 1 : 0;
        // A non-numeric payment property throws NumberFormatException before anything starts.
        int payment = Integer.parseInt(System.getProperty("payment", "100"));
        // Sends Android log output, including the YSDK and XgSdk tags, to the console.
        ShadowLog.stream = System.out;

        // Port 0 takes a free port, so the URL has to come from getUrl.
        GameServer server = new GameServer(0);
        ChannelManager.getInstance().setServerUrl(server.getUrl());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YingyingbaoChannel channel = new YingyingbaoChannel();
        channel.setLogoutCallback(ChannelExample.<String>printing("logout"));
        channel.setYsdkCallback(ChannelExample.<String>printing("ysdk"));
        // onCreate runs before init, the same order as startChannel in the test class.
        channel.onCreate(activity, null);
        channel.init(activity, printing("init"));

        channel.login(activity, new XgCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo user) {
                System.out.println("login onSuccess: id " + user.getUserId() + ", token " + user.getToken()
                        + ", type " + user.getExtend().get("type"));
            }

            @Override
            public void onFailure(String message) {
                System.out.println("login onFailure: " + message);
            }
        });
        // Login reports only after the tap, so the login callback prints during tapPicker.
        tapPicker(image);
        System.out.println("platform: " + channel.getPlatform());

        XgPayInfo payInfo = new XgPayInfo();
        payInfo.setPayment(payment);
        payInfo.setExtend("example-order");
        // With no recharge answer set, a non-zero payment is answered unpaid and fails.
        channel.pay(activity, payInfo, printing("pay " + payment));
        payInfo.setPayment(0);
        // A payment of 0 posts the server notice and does not call back.
        channel.pay(activity, payInfo, printing("pay 0"));
        // Waits up to five seconds because the notice is posted from another thread.
        System.out.println("server notice received: " + (server.notices.poll(5, java.util.concurrent.TimeUnit.SECONDS) != null));

        // Calls the capturer that the channel registered with YSDK; this also tells the ysdk
        // callback.
        Bitmap screen = YSDKApi.getScreenCapturer().caputureImage();
        System.out.println("captured screen: " + screen.getWidth() + "x" + screen.getHeight());
        ShareApi.getInstance().getShareCallBack().onSuccess(new ShareRet());
        System.out.println("crash text: " + YSDKApi.getBuglyListener().OnCrashExtMessageNotify());
        // 3301 is one of the wake-up flags that logs the user out.
        channel.onNewIntent(activity, new Intent().putExtra("flag", 3301));

        channel.logout(activity);
        // After logout the picker opens again, so a second tap is needed.
        channel.login(activity, printing("login again"));
        tapPicker(image);
        channel.onResume(activity);
        channel.onPause(activity);
        channel.onStop(activity);
        channel.onRestart(activity);
        channel.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        channel.onDestroy(activity);
        // XgExitCallback has one method, so a lambda serves.
        channel.exit(activity, () -> System.out.println("exit onNoUi"));
        server.stop();
    }
}
