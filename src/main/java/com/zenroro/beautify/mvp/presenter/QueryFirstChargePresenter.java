package com.zenroro.beautify.mvp.presenter;

/**
 * Places the first-charge order; the query itself is done by MineFragment.
 */
public interface QueryFirstChargePresenter {
    void firstCharge();
}
