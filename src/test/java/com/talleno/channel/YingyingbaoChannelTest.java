/*
 * Checks the channel adapter under Robolectric against a local game server and a YSDK whose state
 * is static. Before each test, YSDK's login record and recharge answer are reset, and a fresh
 * activity, server and started channel are created. Tests sign in by clicking an image in the
 * login picker dialog. They observe outcomes through Recorder callbacks, the saved backInfo
 * preferences, server notices and log output, and play YSDK's part by calling the listeners it
 * holds.
 */
package com.talleno.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.talleno.gameserver.GameServer;
import com.talleno.sdk.common.bean.UserInfo;
import com.talleno.sdk.common.bean.XgPayInfo;
import com.talleno.sdk.interfaces.XgCallback;
import com.talleno.sdk.server.ChannelManager;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class YingyingbaoChannelTest {

    /** Records what a callback is told, as "success:" or "failure:" and the value. */
    static class Recorder<T> implements XgCallback<T> {
        /**
         * calls keeps both kinds of outcome in order for exact-list checks; results keeps only
         * success values so tests can inspect the objects.
         */
        final List<String> calls = new ArrayList<>();
        final List<T> results = new ArrayList<>();

        @Override
        public void onSuccess(T result) {
            calls.add("success:" + result);
            results.add(result);
        }

        @Override
        public void onFailure(String message) {
            calls.add("failure:" + message);
        }
    }

    private Activity activity;
    private YingyingbaoChannel channel;
    private final Recorder<String> logout = new Recorder<>();
    private final Recorder<String> ysdk = new Recorder<>();
    private final Recorder<UserInfo> login = new Recorder<>();
    private GameServer server;

    @Before
    public void setUp() throws Exception {
        // YSDKApi keeps its state in statics, so clearing the login record and recharge answer
        // stops one test's sign-in or paid answer from reaching the next.
        YSDKApi.logout();
        YSDKApi.setRechargeAnswer(null);
        server = new GameServer(0);
        // ChannelManager has a single instance, so its URL is replaced with this test's server
        // each time.
        ChannelManager.getInstance().setServerUrl(server.getUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel = startChannel();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Wires the shared recorders and runs onCreate before init. The assertion stops every test
     * early unless init reports exactly one success, with a null result.
     */
    private YingyingbaoChannel startChannel() {
        YingyingbaoChannel started = new YingyingbaoChannel();
        started.setLogoutCallback(logout);
        started.setYsdkCallback(ysdk);
        started.onCreate(activity, null);
        Recorder<Object> init = new Recorder<>();
        started.init(activity, init);
        assertEquals(List.of("success:null"), init.calls);
        return started;
    }

    private Dialog picker() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no picker", dialog);
        return dialog;
    }

    private ImageView pickerImage(Dialog dialog, int index) {
        ViewGroup content = dialog.findViewById(android.R.id.content);
        // The content view's first child holds a row whose children are the images: index 0 is QQ
        // and index 1 is WeChat.
        ViewGroup row = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        return (ImageView) row.getChildAt(index);
    }

    /** Signs in as a player would: login shows the picker, and a tap on QQ (0) or WeChat (1). */
    private void signIn(YingyingbaoChannel through, Recorder<UserInfo> recorder, int image) {
        through.login(activity, recorder);
        pickerImage(picker(), image).performClick();
    }

    private String savedBackInfo() {
        return activity.getSharedPreferences("backInfo", Context.MODE_PRIVATE).getString("backInfo", null);
    }

    /**
     * Builds a login notice with only the flag set, for calling the user listener directly.
     */
    private UserLoginRet loginNotice(int flag) {
        UserLoginRet ret = new UserLoginRet();
        ret.flag = flag;
        return ret;
    }

    private XgPayInfo payInfo(int payment, String extend) {
        XgPayInfo info = new XgPayInfo();
        info.setPayment(payment);
        info.setExtend(extend);
        return info;
    }

    @Test
    public void pickerShowsBothImagesAndWeChatTapLogsIn() {
        channel.login(activity, login);
        Dialog dialog = picker();
        assertTrue(dialog.isShowing());
        assertNotNull(pickerImage(dialog, 0).getDrawable());
        assertNotNull(pickerImage(dialog, 1).getDrawable());

        pickerImage(dialog, 1).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(1, login.results.size());
        UserInfo user = login.results.get(0);
        // A WeChat sign-in reports type "0".
        assertEquals("0", user.getExtend().get("type"));
        assertFalse(user.getUserId().isEmpty());
        // The oppid in the saved backInfo equals the reported user id.
        assertTrue(savedBackInfo().contains("\"oppid\":\"" + user.getUserId() + "\""));
        assertEquals(ePlatform.WX, channel.getPlatform());
        // A later flag-0 notice in the same session does not report the user again.
        YSDKApi.login(ePlatform.WX);
        assertEquals(1, login.results.size());
    }

    @Test
    public void storedRecordLogsInAtOnceWithItsType() {
        // A freshly started channel reports platform None before any sign-in.
        assertEquals(ePlatform.None, channel.getPlatform());
        String[] types = {"1", "0"};
        // Runs once per image: index 0 expects type "1" and index 1 expects "0".
        for (int image = 0; image < 2; image++) {
            YingyingbaoChannel first = startChannel();
            // Logging out first clears YSDK's record, so this login shows the picker that signIn
            // taps.
            first.logout(activity);
            Recorder<UserInfo> picked = new Recorder<>();
            signIn(first, picked, image);
            assertEquals(types[image], picked.results.get(0).getExtend().get("type"));
            // Clearing the saved backInfo lets the checks below show that login writes it again
            // from YSDK's record.
            activity.getSharedPreferences("backInfo", Context.MODE_PRIVATE).edit().clear().commit();
            Recorder<UserInfo> again = new Recorder<>();
            // Remembers the latest dialog so the assertSame below proves no new picker opened.
            Dialog before = ShadowDialog.getLatestDialog();

            // A new channel finds YSDK's login record and reports the user without a picker.
            startChannel().login(activity, again);

            assertSame("no picker with a stored record", before, ShadowDialog.getLatestDialog());
            UserInfo user = again.results.get(0);
            assertEquals(types[image], user.getExtend().get("type"));
            assertTrue(savedBackInfo().contains("\"type\":\"" + types[image] + "\""));
            // The saved openkey equals the token reported to the game.
            assertTrue(savedBackInfo().contains("\"openkey\":\"" + user.getToken() + "\""));
            // A later flag-0 notice, such as a token refresh, does not report the user again.
            YSDKApi.login(channel.getPlatform());
            assertEquals(1, again.results.size());
        }
    }

    @Test
    public void loginFailuresReportAndShowThePickerAgainOnlyWhenTheFlagSaysSo() {
        channel.login(activity, login);
        Dialog first = picker();

        // Flag 1004 fails with its message and leaves the same picker in place.
        YSDKApi.getUserListener().OnLoginNotify(loginNotice(1004));
        assertEquals(List.of("failure:手机未安装手Q，请安装后重试"), login.calls);
        assertSame(first, ShadowDialog.getLatestDialog());

        YSDKApi.getUserListener().OnLoginNotify(loginNotice(1001));
        assertEquals("failure:用户取消授权，请重试", login.calls.get(1));
        // After flag 1001 fails, assertNotSame proves a new dialog was created rather than the
        // first one reused.
        assertNotSame(first, picker());
        assertTrue(picker().isShowing());
    }

    @Test
    public void logoutTellsTheGameAndTheNextLoginShowsThePicker() {
        signIn(channel, login, 0);
        assertEquals(1, login.calls.size());

        channel.logout(activity);
        // The logout callback receives success with an empty string.
        assertEquals(List.of("success:"), logout.calls);
        assertEquals(ePlatform.None, channel.getPlatform());

        channel.login(activity, login);
        assertTrue(picker().isShowing());
        // Still one login call, because the new login waits for a tap on the picker.
        assertEquals(1, login.calls.size());
    }

    @Test
    public void wakeupWith3301Or3303LogsOutAnd3302DoesNot() {
        // 3302 comes first and must not log out; 3301 and 3303 give one logout success each.
        for (int flag : new int[] {3302, 3301, 3303}) {
            channel.onNewIntent(activity, new Intent().putExtra("flag", flag));
        }
        assertEquals(List.of("success:", "success:"), logout.calls);
    }

    @Test
    public void exitLeavesExitToTheGame() {
        // An array holder lets the lambda change a value that the test then reads.
        boolean[] noUi = {false};
        channel.exit(activity, () -> noUi[0] = true);
        assertTrue(noUi[0]);
    }

    @Test
    public void lifecycleCallsReachYsdk() {
        // Clears earlier log entries so only these calls' YSDK lines are compared.
        ShadowLog.clear();
        channel.onResume(activity);
        channel.onPause(activity);
        channel.onStop(activity);
        channel.onRestart(activity);
        channel.onActivityResult(activity, 7, Activity.RESULT_OK, null);
        channel.onDestroy(activity);
        List<String> seen = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("YSDK")) {
            seen.add(item.msg);
        }
        // onActivityResult logs its request code, so 7 appears in the expected message.
        assertEquals(List.of("onResume", "onPause", "onStop", "onRestart", "onActivityResult 7", "onDestroy"), seen);
    }

    @Test
    public void payOfZeroNotifiesTheServerWithTheUserAndExtend() throws Exception {
        signIn(channel, login, 0);
        Recorder<Object> pay = new Recorder<>();

        channel.pay(activity, payInfo(0, "order-7"), pay);

        // Waits for the notice that ysdkBack posts from its own thread.
        String notice = server.notices.poll(5, TimeUnit.SECONDS);
        assertNotNull(notice);
        assertTrue(notice.contains("\"oppid\":\"" + login.results.get(0).getUserId() + "\""));
        assertTrue(notice.contains("\"extend\":\"order-7\""));
        // A payment of 0 posts the notice and never calls back.
        assertTrue(pay.calls.isEmpty());
    }

    @Test
    public void paidRechargeSucceedsThenNotifiesAndUnpaidFailsWithout() throws Exception {
        signIn(channel, login, 1);

        Recorder<Object> unpaid = new Recorder<>();
        // With no recharge answer set, YSDK answers unpaid, so pay fails with a single call.
        channel.pay(activity, payInfo(100, "order-1"), unpaid);
        assertEquals(1, unpaid.calls.size());
        assertTrue(unpaid.calls.get(0).startsWith("failure:支付异常："));
        // A half-second wait with nothing arriving shows that the unpaid attempt sent no notice.
        assertNull(server.notices.poll(500, TimeUnit.MILLISECONDS));

        PayRet paid = new PayRet();
        // A PayRet with default fields counts as paid.
        YSDKApi.setRechargeAnswer(paid);
        Recorder<Object> pay = new Recorder<>();
        channel.pay(activity, payInfo(105, "order-2"), pay);
        assertEquals(List.of("success:null"), pay.calls);
        List<ShadowLog.LogItem> ysdkLog = ShadowLog.getLogsForTag("YSDK");
        // The payment of 105 reaches recharge as the value 10 in zone 1, with the extend passed as
        // ext.
        assertEquals("recharge 10 in zone 1, ext order-2", ysdkLog.get(ysdkLog.size() - 1).msg);
        assertTrue(server.notices.poll(5, TimeUnit.SECONDS).contains("\"extend\":\"order-2\""));
    }

    @Test
    public void expiredLoginAndCancelledPaymentFailWithTheirMessages() {
        PayRet expired = new PayRet();
        // ret 1 with flag 3100 is the expired-login answer.
        expired.ret = 1;
        expired.flag = 3100;
        PayRet cancelled = new PayRet();
        // payState 1 with otherwise default fields is the cancelled answer.
        cancelled.payState = 1;
        Recorder<Object> pay = new Recorder<>();
        for (PayRet answer : new PayRet[] {expired, cancelled}) {
            YSDKApi.setRechargeAnswer(answer);
            channel.pay(activity, payInfo(50, ""), pay);
        }
        assertTrue(pay.calls.get(0), pay.calls.get(0).startsWith("failure:登陆态过期，请重新登陆：："));
        // The expired case also shows a toast.
        assertEquals("登录态过期无法充值,请重新登录!", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.calls.get(1), pay.calls.get(1).startsWith("failure:用户取消支付："));
    }

    @Test
    public void capturerReturnsTheScreenAndTellsTheGame() {
        Bitmap bitmap = YSDKApi.getScreenCapturer().caputureImage();
        // The captured bitmap is as wide as the display.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, bitmap.getWidth());
        assertEquals(List.of("success:"), ysdk.calls);
    }

    @Test
    public void crashTextCarriesThe24HourTimeAndRelationNoticesAreRead() {
        // A zone where it is now 15:00-15:59, so a 12-hour field would print 03.
        TimeZone zone = TimeZone.getDefault();
        // Finds the whole-hour offset at which local time is now in the 15 o'clock hour, wrapping
        // values above 14 by 24. For example, UTC 22:30 gives -7 (15:30), and UTC 00:10 gives 15,
        // which wraps to -9.
        int offset = 15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // %+d always writes the sign, giving IDs such as GMT-7 or GMT+3.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", offset > 14 ? offset - 24 : offset)));
        String text;
        try {
            text = YSDKApi.getBuglyListener().OnCrashExtMessageNotify();
        } finally {
            TimeZone.setDefault(zone);
        }
        // Expects the text to end in a date and a time in that hour.
        assertTrue(text, text.matches(".* \\d{4}-\\d{2}-\\d{2} 15:\\d{2}:\\d{2}"));

        UserRelationRet relation = new UserRelationRet();
        // Sends one relation notice with an empty list and one with a single person; with no
        // assertions, the test only needs neither call to throw.
        YSDKApi.getUserListener().OnRelationNotify(relation);
        relation.persons.add(new PersonInfo());
        YSDKApi.getUserListener().OnRelationNotify(relation);
    }
}
