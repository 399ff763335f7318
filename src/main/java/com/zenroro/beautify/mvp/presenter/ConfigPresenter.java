package com.zenroro.beautify.mvp.presenter;

/**
 * Loads the remote config for the splash screen.
 */
public interface ConfigPresenter {
    void config();
}
