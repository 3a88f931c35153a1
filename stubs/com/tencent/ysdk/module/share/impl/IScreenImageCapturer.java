package com.tencent.ysdk.module.share.impl;

import android.graphics.Bitmap;

/**
 * Stand-in for Tencent YSDK, which no registry serves: only what the channel adapter uses.
 * The game's screen, which YSDK shares.
 */
public interface IScreenImageCapturer {

    Bitmap caputureImage();
}
