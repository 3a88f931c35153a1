package com.tencent.ysdk.module.user;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what the channel adapter uses.
 * flag 0 is a signed-in user; platform is ePlatform's number.
 */
public class UserLoginRet {

    public int flag = -1;
    public int platform;
    public String open_id = "";
    public String pf = "";
    public String pf_key = "";
    private String accessToken = "";
    private String payToken = "";

    public String getAccessToken() {
        return accessToken;
    }

    public String getPayToken() {
        return payToken;
    }

    public void setTokens(String accessToken, String payToken) {
        this.accessToken = accessToken;
        this.payToken = payToken;
    }

    @Override
    public String toString() {
        return "UserLoginRet{flag=" + flag + ", platform=" + platform + ", open_id=" + open_id
                + ", accessToken=" + accessToken + ", payToken=" + payToken + ", pf=" + pf
                + ", pf_key=" + pf_key + "}";
    }
}
