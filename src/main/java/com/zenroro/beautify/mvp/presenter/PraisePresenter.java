package com.zenroro.beautify.mvp.presenter;

/**
 * Claims the points for praising the app.
 */
public interface PraisePresenter {
    void praise();
}
