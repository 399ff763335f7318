/*
 * Loads the VIP and points products through request(), off the main thread; on error_code 0 the
 * whole ProductsData reaches loadProductsResult, otherwise showFailure gets the error text or
 * showError the throwable, always after hideProgress.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.ProductsData;
import com.zenroro.beautify.mvp.presenter.ProductsPresenter;
import com.zenroro.beautify.mvp.view.ProductsView;

public class ProductsPresenterImpl extends BasePresenterImpl<ProductsView>
        implements ProductsPresenter {

    public ProductsPresenterImpl(ProductsView view) {
        super(view);
    }

    @Override
    public void products() {
        request(ApiServiceManager.products(), new Callback<ProductsData>() {
            @Override
            public void call(ProductsData data) {
                view.loadProductsResult(data);
            }
        });
    }
}
