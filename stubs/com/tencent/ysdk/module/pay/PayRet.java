package com.tencent.ysdk.module.pay;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what the channel adapter uses.
 * ret 0 means YSDK answered and payState (0 paid, 1 cancelled, 2 error, -1 unknown) tells how the
 * payment went; any other ret means it failed for the reason in flag.
 */
public class PayRet {

    public int ret;
    public int flag;
    public String msg = "";
    public int payState;

    @Override
    public String toString() {
        return "PayRet{ret=" + ret + ", flag=" + flag + ", msg=" + msg + ", payState=" + payState + "}";
    }
}
