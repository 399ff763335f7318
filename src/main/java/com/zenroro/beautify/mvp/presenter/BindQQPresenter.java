package com.zenroro.beautify.mvp.presenter;

/**
 * Binds a QQ number to the account.
 */
public interface BindQQPresenter {
    void bindQQ(String qq);
}
