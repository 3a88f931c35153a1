package com.talleno.sdk.interfaces;

/**
 * Result of an SDK call, handed back to the game.
 */
public interface XgCallback<T> {

    void onSuccess(T result);

    void onFailure(String message);
}
