package com.zenroro.beautify.mvp.presenter;

/**
 * Unbinds the QQ number from the account.
 */
public interface UnbindQQPresenter {
    void unbindQQ();
}
