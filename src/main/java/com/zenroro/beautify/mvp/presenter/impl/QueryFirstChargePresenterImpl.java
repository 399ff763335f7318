/*
 * Places the first-charge order through the shared request(); on error_code 0 the whole
 * FirstChargeData, whose result is a RechargeData.RechargeResult, goes to loadFirstChargeResult,
 * while other codes go to showFailure after hideProgress.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.FirstChargeData;
import com.zenroro.beautify.mvp.presenter.QueryFirstChargePresenter;
import com.zenroro.beautify.mvp.view.QueryFirstChargeView;

public class QueryFirstChargePresenterImpl extends BasePresenterImpl<QueryFirstChargeView>
        implements QueryFirstChargePresenter {

    public QueryFirstChargePresenterImpl(QueryFirstChargeView view) {
        super(view);
    }

    @Override
    public void firstCharge() {
        request(ApiServiceManager.firstCharge(), new Callback<FirstChargeData>() {
            @Override
            public void call(FirstChargeData data) {
                view.loadFirstChargeResult(data);
            }
        });
    }
}
