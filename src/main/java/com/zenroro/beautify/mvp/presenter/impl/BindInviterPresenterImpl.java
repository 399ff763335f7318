/*
 * Sends the inviter id to ApiServiceManager.bindInviter and reports back on the main thread; a
 * zero error_code passes the whole BindInviterData to loadBindInviterResult, while a nonzero code
 * or a transport error reaches showFailure or showError after hideProgress.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.BindInviterData;
import com.zenroro.beautify.mvp.presenter.BindInviterPresenter;
import com.zenroro.beautify.mvp.view.BindInviterView;

public class BindInviterPresenterImpl extends BasePresenterImpl<BindInviterView>
        implements BindInviterPresenter {

    public BindInviterPresenterImpl(BindInviterView view) {
        super(view);
    }

    @Override
    public void bindInviter(String inviter) {
        request(ApiServiceManager.bindInviter(inviter), new Callback<BindInviterData>() {
            @Override
            public void call(BindInviterData data) {
                view.loadBindInviterResult(data);
            }
        });
    }
}
