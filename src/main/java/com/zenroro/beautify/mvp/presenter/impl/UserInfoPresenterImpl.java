/*
 * Serves two independent requests for one view: the current user's info and the outcome of a
 * recharge order looked up by its id. In both cases only getResult() of the reply is passed on,
 * each to its own view method. The two calls share no state here, so either may run without the
 * other.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.RechargeResultData;
import com.zenroro.beautify.mvp.data.UserInfoData;
import com.zenroro.beautify.mvp.presenter.UserInfoPresenter;
import com.zenroro.beautify.mvp.view.UserInfoView;

public class UserInfoPresenterImpl extends BasePresenterImpl<UserInfoView>
        implements UserInfoPresenter {

    public UserInfoPresenterImpl(UserInfoView view) {
        super(view);
    }

    @Override
    public void userinfo() {
        request(ApiServiceManager.userinfo(), new Callback<UserInfoData>() {
            @Override
            public void call(UserInfoData data) {
                // Passes only the result part of UserInfoData to the view.
                view.loadUserInfoResult(data.getResult());
            }
        });
    }

    @Override
    public void queryRechargeResult(String orderId) {
        // orderId is passed straight to queryRechargeResultData; the reply's getResult() then goes
        // to loadRechargeResultResult.
        request(ApiServiceManager.queryRechargeResultData(orderId), new Callback<RechargeResultData>() {
            @Override
            public void call(RechargeResultData data) {
                view.loadRechargeResultResult(data.getResult());
            }
        });
    }
}
