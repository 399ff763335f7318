package com.zenroro.beautify.mvp.presenter;

/**
 * Places a recharge order; money is in fen.
 */
public interface RechargePresenter {
    void recharge(String product_id, String money);
}
