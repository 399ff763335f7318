package com.zenroro.beautify.mvp.presenter;

/**
 * Loads the hot people list.
 */
public interface HotPeoplePresenter {
    void hotPeople();
}
