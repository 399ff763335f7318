/*
 * Loads one page of orders, with the map passed straight to ApiServiceManager.orders; error_code 0
 * hands the whole OrdersData to loadOrdersView on the main thread, and other codes hand the error
 * text to showFailure.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.OrdersData;
import com.zenroro.beautify.mvp.presenter.OrdersPresenter;
import com.zenroro.beautify.mvp.view.OrdersView;

import java.util.Map;

public class OrdersPresenterImpl extends BasePresenterImpl<OrdersView> implements OrdersPresenter {

    public OrdersPresenterImpl(OrdersView view) {
        super(view);
    }

    @Override
    public void orders(Map<String, Integer> map) {
        request(ApiServiceManager.orders(map), new Callback<OrdersData>() {
            @Override
            public void call(OrdersData data) {
                view.loadOrdersView(data);
            }
        });
    }
}
