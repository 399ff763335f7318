package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.presenter.LoginPresenter;
import com.zenroro.beautify.mvp.view.LoginView;

public class LoginPresenterImpl extends BasePresenterImpl<LoginView> implements LoginPresenter {

    public LoginPresenterImpl(LoginView view) {
        super(view);
    }

    @Override
    public void login(String openid, String nickname, String avatar) {
        request(ApiServiceManager.login(openid, nickname, avatar), data -> view.loadLoginResult(data.getResult()));
    }
}
