package com.zenroro.beautify.mvp.presenter;

/**
 * Logs in with the QQ openid and profile.
 */
public interface LoginPresenter {
    void login(String openid, String nickname, String avatar);
}
