package com.tencent.ysdk.module.share.impl;

import com.tencent.ysdk.framework.common.ePlatform;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what the channel adapter uses.
 * shareType is where the share went.
 */
public class ShareRet {

    public ePlatform shareType = ePlatform.None;
    public int retCode;
    public String retMsg = "";
    public String extInfo = "";
}
