package com.zenroro.beautify.mvp.presenter;

/**
 * Loads the score records of one month.
 */
public interface ScoresPresenter {
    void scores(String month);
}
