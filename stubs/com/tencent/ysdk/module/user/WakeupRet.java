package com.tencent.ysdk.module.user;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what the channel adapter uses.
 * The app that launched the game asks for a login state: 3301 and 3303 ask to log out, 3302 not.
 */
public class WakeupRet {

    public int flag;
}
