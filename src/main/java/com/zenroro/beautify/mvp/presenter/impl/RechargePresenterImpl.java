/*
 * Adapts a RechargeView, which has its own progress and error callbacks, to the BaseView the base
 * presenter drives, then runs the recharge request. The anonymous BaseView passed to super
 * forwards each of its four callbacks to the matching RechargeView method. rechargeView keeps the
 * real view for the success result, because the inherited view field holds only that adapter.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.RechargeData;
import com.zenroro.beautify.mvp.presenter.RechargePresenter;
import com.zenroro.beautify.mvp.view.RechargeView;

/**
 * RechargeView is not a BaseView: its showPro/hidePro/showFai/showErr stand in for the BaseView
 * callbacks. Callers do not open the dialog before recharge, so this presenter opens it.
 */
public class RechargePresenterImpl extends BasePresenterImpl<BaseView>
        implements RechargePresenter {
    /**
     * The same object the adapter forwards to; kept typed as RechargeView so loadRechargeResult
     * can be reached.
     */
    private final RechargeView rechargeView;

    public RechargePresenterImpl(final RechargeView view) {
        super(new BaseView() {
            @Override
            public void showProgress() {
                view.showPro();
            }

            @Override
            public void hideProgress() {
                view.hidePro();
            }

            @Override
            public void showFailure(String failure) {
                view.showFai(failure);
            }

            @Override
            public void showError(Throwable t) {
                view.showErr(t);
            }
        });
        this.rechargeView = view;
    }

    @Override
    public void recharge(String product_id, String money) {
        // view here is the inherited adapter, so this ends in RechargeView.showPro; opening it
        // before request keeps it up for the whole call.
        view.showProgress();
        request(ApiServiceManager.recharge(product_id, money), new Callback<RechargeData>() {
            @Override
            public void call(RechargeData data) {
                // The whole RechargeData goes to the view, not just a result field as in the
                // update and user-info presenters.
                rechargeView.loadRechargeResult(data);
            }
        });
    }
}
