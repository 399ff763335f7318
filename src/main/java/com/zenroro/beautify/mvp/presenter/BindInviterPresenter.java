package com.zenroro.beautify.mvp.presenter;

/**
 * Binds the user to an inviter's id.
 */
public interface BindInviterPresenter {
    void bindInviter(String inviter);
}
