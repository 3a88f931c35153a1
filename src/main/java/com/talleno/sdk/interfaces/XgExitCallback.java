package com.talleno.sdk.interfaces;

/**
 * Told when the channel shows no exit screen of its own, so the game handles exit itself.
 */
public interface XgExitCallback {

    void onNoUi();
}
