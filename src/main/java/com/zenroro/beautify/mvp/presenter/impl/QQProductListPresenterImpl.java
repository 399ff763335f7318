/*
 * Loads the sub-products of the group named by cheat_id, the id QQProduct carries, via the shared
 * request(); error_code 0 passes the whole QQProductListData to loadQQProductListResult, and any
 * other code passes its error text to showFailure, after hideProgress.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.QQProductListData;
import com.zenroro.beautify.mvp.presenter.QQProductListPresenter;
import com.zenroro.beautify.mvp.view.QQProductListView;

public class QQProductListPresenterImpl extends BasePresenterImpl<QQProductListView>
        implements QQProductListPresenter {

    public QQProductListPresenterImpl(QQProductListView view) {
        super(view);
    }

    @Override
    public void qqProductList(String cheat_id) {
        request(ApiServiceManager.qqProductList(cheat_id), new Callback<QQProductListData>() {
            @Override
            public void call(QQProductListData data) {
                view.loadQQProductListResult(data);
            }
        });
    }
}
