/*
 * Sends an update call with a record id and a bmob order id, and gives the view only the result
 * part of the reply. Only the success callback is given, so other outcomes are left to the base
 * presenter's request.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.UpdateData;
import com.zenroro.beautify.mvp.presenter.UpdatePresenter;
import com.zenroro.beautify.mvp.view.UpdateView;

public class UpdatePresenterImpl extends BasePresenterImpl<UpdateView> implements UpdatePresenter {

    public UpdatePresenterImpl(UpdateView view) {
        super(view);
    }

    @Override
    public void update(String id, String bmob_order_id) {
        request(ApiServiceManager.update(id, bmob_order_id), new Callback<UpdateData>() {
            @Override
            public void call(UpdateData data) {
                // Only data.getResult() reaches loadUpdateResult, so the view never sees the rest
                // of UpdateData.
                view.loadUpdateResult(data.getResult());
            }
        });
    }
}
