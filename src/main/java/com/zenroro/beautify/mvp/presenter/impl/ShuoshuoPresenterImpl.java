/*
 * Requests the shuoshuo data and routes the two outcomes to two view methods: the parsed
 * ShuoshuoData to laodShuoshuoResult and the failure message to loadShowPrivilege. Unlike the
 * single-callback presenters beside it, this passes request a second Callback, so a business
 * failure reaches this view method instead of being left to the base presenter.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.ShuoshuoData;
import com.zenroro.beautify.mvp.presenter.ShuoshuoPresenter;
import com.zenroro.beautify.mvp.view.ShuoshuoView;

public class ShuoshuoPresenterImpl extends BasePresenterImpl<ShuoshuoView>
        implements ShuoshuoPresenter {

    public ShuoshuoPresenterImpl(ShuoshuoView view) {
        super(view);
    }

    @Override
    public void shuoshuo() {
        // A business failure goes to loadShowPrivilege; the view hands it to LogicUtils.isPrivilege.
        request(ApiServiceManager.shuoshuo(), new Callback<ShuoshuoData>() {
            @Override
            public void call(ShuoshuoData data) {
                view.laodShuoshuoResult(data);
            }
        }, new Callback<String>() {
            @Override
            public void call(String failure) {
                // The failure text is passed on as is; this method does not read or change it.
                view.loadShowPrivilege(failure);
            }
        });
    }
}
