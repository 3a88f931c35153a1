package com.tencent.ysdk.module.bugly;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what the channel adapter uses.
 * YSDK asks it for extra text and data to send with a crash report.
 */
public interface BuglyListener {

    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
