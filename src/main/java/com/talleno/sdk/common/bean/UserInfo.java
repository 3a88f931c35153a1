/*
 * Plain holder for the signed-in user's token, id and extra values. The tests read the login type
 * from extend under "type", as "1" after a QQ sign-in and "0" after a WeChat one.
 */
package com.talleno.sdk.common.bean;

import java.util.Map;

/**
 * The signed-in user that login hands to the game.
 */
public class UserInfo {

    private String token;
    private String userId;
    /**
     * This is null until set, and the tests call get on it directly.
     */
    private Map<String, Object> extend;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Map<String, Object> getExtend() {
        return extend;
    }

    public void setExtend(Map<String, Object> extend) {
        this.extend = extend;
    }
}
