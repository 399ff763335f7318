package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.presenter.UserInfoPresenter;
import com.zenroro.beautify.mvp.view.UserInfoView;

public class UserInfoPresenterImpl extends BasePresenterImpl<UserInfoView>
        implements UserInfoPresenter {

    public UserInfoPresenterImpl(UserInfoView view) {
        super(view);
    }

    @Override
    public void userinfo() {
        request(ApiServiceManager.userinfo(), data -> view.loadUserInfoResult(data.getResult()));
    }

    @Override
    public void queryRechargeResult(String orderId) {
        request(ApiServiceManager.queryRechargeResultData(orderId),
                data -> view.loadRechargeResultResult(data.getResult()));
    }
}
