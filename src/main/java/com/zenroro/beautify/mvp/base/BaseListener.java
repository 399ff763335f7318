/*
 * Callback pair separating a server failure message from a thrown error.
 */
package com.zenroro.beautify.mvp.base;

public interface BaseListener {
    void onFailure(String errMsg);

    void onError(Throwable t);
}
