package com.zenroro.beautify.mvp.presenter;

/**
 * Loads the user's QQ shuoshuo.
 */
public interface ShuoshuoPresenter {
    void shuoshuo();
}
