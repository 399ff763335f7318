package com.zenroro.beautify.mvp.presenter;

/**
 * Loads the invite ranking.
 */
public interface ShareRanksPresenter {
    void shareRanks();
}
