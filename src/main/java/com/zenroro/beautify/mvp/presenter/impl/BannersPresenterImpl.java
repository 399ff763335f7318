/*
 * Fetches the banners through the shared request(), so the view sees hideProgress before anything
 * else; on error_code 0 loadBannersResult gets the whole BannersData, otherwise showFailure gets
 * the error text, or showError the throwable.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.BannersData;
import com.zenroro.beautify.mvp.presenter.BannersPresenter;
import com.zenroro.beautify.mvp.view.BannersView;

public class BannersPresenterImpl extends BasePresenterImpl<BannersView>
        implements BannersPresenter {

    public BannersPresenterImpl(BannersView view) {
        super(view);
    }

    @Override
    public void banners() {
        request(ApiServiceManager.banners(), new Callback<BannersData>() {
            @Override
            public void call(BannersData data) {
                view.loadBannersResult(data);
            }
        });
    }
}
