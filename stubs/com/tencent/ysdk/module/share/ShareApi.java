package com.tencent.ysdk.module.share;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what the channel adapter uses.
 * It keeps the share callback, so that a caller playing YSDK's part can report a share's outcome.
 */
public class ShareApi {

    private static final ShareApi instance = new ShareApi();

    private ShareCallBack shareCallBack;

    public static ShareApi getInstance() {
        return instance;
    }

    public void regShareCallBack(ShareCallBack callBack) {
        shareCallBack = callBack;
    }

    public ShareCallBack getShareCallBack() {
        return shareCallBack;
    }
}
