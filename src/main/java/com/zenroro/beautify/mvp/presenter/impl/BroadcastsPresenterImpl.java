/*
 * Requests the given number of broadcasts, passed as a string to ApiServiceManager.broadcasts; on
 * error_code 0 the whole BroadcastsData goes to onLoadBroadcastsResult on the main thread,
 * otherwise the error text goes to showFailure.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.BroadcastsData;
import com.zenroro.beautify.mvp.presenter.BroadcastsPresenter;
import com.zenroro.beautify.mvp.view.BroadcastsView;

public class BroadcastsPresenterImpl extends BasePresenterImpl<BroadcastsView>
        implements BroadcastsPresenter {

    public BroadcastsPresenterImpl(BroadcastsView view) {
        super(view);
    }

    @Override
    public void broadcasts(String count) {
        request(ApiServiceManager.broadcasts(count), new Callback<BroadcastsData>() {
            @Override
            public void call(BroadcastsData data) {
                view.onLoadBroadcastsResult(data);
            }
        });
    }
}
