/*
 * Passes the form map unchanged to ApiServiceManager.order; on error_code 0 the view gets only the
 * OrderResult, which declares no fields, so success itself is the only signal; other outcomes
 * reach showFailure or showError.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.OrderData;
import com.zenroro.beautify.mvp.presenter.OrderPresenter;
import com.zenroro.beautify.mvp.view.OrderView;

import java.util.Map;

public class OrderPresenterImpl extends BasePresenterImpl<OrderView> implements OrderPresenter {

    public OrderPresenterImpl(OrderView view) {
        super(view);
    }

    @Override
    public void order(Map<String, String> map) {
        request(ApiServiceManager.order(map), new Callback<OrderData>() {
            @Override
            public void call(OrderData data) {
                view.loadOrderResult(data.getResult());
            }
        });
    }
}
