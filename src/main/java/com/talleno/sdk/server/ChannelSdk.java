package com.talleno.sdk.server;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talleno.sdk.common.bean.UserInfo;
import com.talleno.sdk.common.bean.XgPayInfo;
import com.talleno.sdk.interfaces.XgCallback;
import com.talleno.sdk.interfaces.XgExitCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * What the game calls on a channel. Each channel adapter extends it; the lifecycle hooks do
 * nothing here.
 */
public abstract class ChannelSdk {

    private XgCallback<String> logoutCallback;
    private XgCallback<String> ysdkCallback;
    private final Map<String, Object> map = new HashMap<String, Object>();

    public abstract void init(Activity activity, XgCallback callback);

    public abstract void login(Activity activity, XgCallback<UserInfo> callback);

    public abstract void pay(Activity activity, XgPayInfo xgPayInfo, XgCallback callback);

    public abstract void exit(Activity activity, XgExitCallback callback);

    public abstract void logout(Activity activity);

    public void onCreate(Activity activity, Bundle savedInstanceState) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Activity activity, Intent intent) {
    }

    /**
     * Told when the channel logs the user out, whether the game asked or the channel did.
     */
    public XgCallback<String> getLogoutCallback() {
        return logoutCallback;
    }

    public void setLogoutCallback(XgCallback<String> logoutCallback) {
        this.logoutCallback = logoutCallback;
    }

    /**
     * Told when YSDK takes a screenshot to share.
     */
    public XgCallback<String> getYsdkCallback() {
        return ysdkCallback;
    }

    public void setYsdkCallback(XgCallback<String> ysdkCallback) {
        this.ysdkCallback = ysdkCallback;
    }

    /**
     * Values the game puts here for the channel.
     */
    public Map<String, Object> getMap() {
        return map;
    }
}
