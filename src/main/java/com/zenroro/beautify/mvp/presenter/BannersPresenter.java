package com.zenroro.beautify.mvp.presenter;

/**
 * Loads the banners.
 */
public interface BannersPresenter {
    void banners();
}
