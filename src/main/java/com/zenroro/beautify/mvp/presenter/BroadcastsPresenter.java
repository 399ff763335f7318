package com.zenroro.beautify.mvp.presenter;

/**
 * Loads the latest purchase broadcasts.
 */
public interface BroadcastsPresenter {
    void broadcasts(String count);
}
