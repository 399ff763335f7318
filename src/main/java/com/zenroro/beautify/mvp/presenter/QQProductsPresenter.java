package com.zenroro.beautify.mvp.presenter;

/**
 * Loads the QQ product sections for a channel and app version.
 */
public interface QQProductsPresenter {
    void qqProducts(String channel, String version);
}
