/*
 * Loads the hot people list through request(); the view's hideProgress runs first, then error_code
 * 0 passes the whole HotPeopleData to loadHotPeopleResult, and other codes pass the error text to
 * showFailure.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.HotPeopleData;
import com.zenroro.beautify.mvp.presenter.HotPeoplePresenter;
import com.zenroro.beautify.mvp.view.HotPeopleView;

public class HotPeoplePresenterImpl extends BasePresenterImpl<HotPeopleView>
        implements HotPeoplePresenter {

    public HotPeoplePresenterImpl(HotPeopleView view) {
        super(view);
    }

    @Override
    public void hotPeople() {
        request(ApiServiceManager.hotPeople(), new Callback<HotPeopleData>() {
            @Override
            public void call(HotPeopleData data) {
                view.loadHotPeopleResult(data);
            }
        });
    }
}
