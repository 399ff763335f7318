package com.zenroro.beautify.mvp.presenter;

/**
 * Loads the user info, and queries the result of a recharge order.
 */
public interface UserInfoPresenter {
    void userinfo();

    void queryRechargeResult(String orderId);
}
