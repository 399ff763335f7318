/*
 * Claims the praise points through the shared request(); hideProgress runs first, then error_code
 * 0 sends the whole PraiseData to loadPraiseResult, and any other code sends the error text to
 * showFailure.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.PraiseData;
import com.zenroro.beautify.mvp.presenter.PraisePresenter;
import com.zenroro.beautify.mvp.view.PraiseView;

public class PraisePresenterImpl extends BasePresenterImpl<PraiseView> implements PraisePresenter {

    public PraisePresenterImpl(PraiseView view) {
        super(view);
    }

    @Override
    public void praise() {
        request(ApiServiceManager.praise(), new Callback<PraiseData>() {
            @Override
            public void call(PraiseData data) {
                view.loadPraiseResult(data);
            }
        });
    }
}
