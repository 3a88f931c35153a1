package com.tencent.ysdk.module.pay;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what the channel adapter uses.
 */
public interface PayListener {

    void OnPayNotify(PayRet ret);
}
