package com.tencent.ysdk.module.user;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what the channel adapter uses.
 */
public interface UserListener {

    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);

    void OnRelationNotify(UserRelationRet ret);
}
