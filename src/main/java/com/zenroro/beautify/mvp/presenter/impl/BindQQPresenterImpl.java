/*
 * Binds a QQ number through the shared request(); on error_code 0 it passes only BindQQData's
 * result to loadBindQQResult, not the whole reply, and this happens after hideProgress.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.BindQQData;
import com.zenroro.beautify.mvp.presenter.BindQQPresenter;
import com.zenroro.beautify.mvp.view.BindQQView;

public class BindQQPresenterImpl extends BasePresenterImpl<BindQQView> implements BindQQPresenter {

    public BindQQPresenterImpl(BindQQView view) {
        super(view);
    }

    @Override
    public void bindQQ(String qq) {
        request(ApiServiceManager.bindQQ(qq), new Callback<BindQQData>() {
            @Override
            public void call(BindQQData data) {
                view.loadBindQQResult(data.getResult());
            }
        });
    }
}
