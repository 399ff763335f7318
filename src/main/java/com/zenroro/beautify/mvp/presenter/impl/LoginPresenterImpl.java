/*
 * Sends the openid, nickname and avatar to ApiServiceManager.login; on error_code 0 only the
 * LoginResult, not the LoginData wrapper, goes to loadLoginResult, and failures follow the shared
 * showFailure or showError path after hideProgress.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.LoginData;
import com.zenroro.beautify.mvp.presenter.LoginPresenter;
import com.zenroro.beautify.mvp.view.LoginView;

public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {

    public LoginPresenterImpl(LoginView view) {
        super(view);
    }

    @Override
    public void login(String openid, String nickname, String avatar) {
        request(ApiServiceManager.login(openid, nickname, avatar), new Callback<LoginData>() {
            @Override
            public void call(LoginData data) {
                view.loadLoginResult(data.getResult());
            }
        });
    }
}
