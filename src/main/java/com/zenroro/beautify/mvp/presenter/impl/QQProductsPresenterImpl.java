/*
 * Loads the product sections for the given channel and version strings, both forwarded unchanged
 * to ApiServiceManager.qqProducts; on error_code 0 the whole QQProductsData reaches
 * loadQQProductsResult on the main thread, and otherwise showFailure or showError runs after
 * hideProgress.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.QQProductsData;
import com.zenroro.beautify.mvp.presenter.QQProductsPresenter;
import com.zenroro.beautify.mvp.view.QQProductsView;

public class QQProductsPresenterImpl extends BasePresenterImpl<QQProductsView>
        implements QQProductsPresenter {

    public QQProductsPresenterImpl(QQProductsView view) {
        super(view);
    }

    @Override
    public void qqProducts(String channel, String version) {
        request(ApiServiceManager.qqProducts(channel, version), new Callback<QQProductsData>() {
            @Override
            public void call(QQProductsData data) {
                view.loadQQProductsResult(data);
            }
        });
    }
}
