package com.tencent.ysdk.module.share;

import com.tencent.ysdk.module.share.impl.ShareRet;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what the channel adapter uses.
 */
public interface ShareCallBack {

    void onSuccess(ShareRet ret);

    void onError(ShareRet ret);

    void onCancel(ShareRet ret);
}
