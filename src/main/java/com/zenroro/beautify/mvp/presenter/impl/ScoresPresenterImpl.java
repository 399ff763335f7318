/*
 * Requests the scores for one month and passes the whole ScoresData to the view's
 * loadScoresResult. Only the success callback is given, so any other outcome is left to request in
 * the base presenter.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.ScoresData;
import com.zenroro.beautify.mvp.presenter.ScoresPresenter;
import com.zenroro.beautify.mvp.view.ScoresView;

public class ScoresPresenterImpl extends BasePresenterImpl<ScoresView> implements ScoresPresenter {

    public ScoresPresenterImpl(ScoresView view) {
        super(view);
    }

    @Override
    public void scores(String month) {
        // month goes to ApiServiceManager.scores unchanged; this method does not check its format.
        request(ApiServiceManager.scores(month), new Callback<ScoresData>() {
            @Override
            public void call(ScoresData data) {
                view.loadScoresResult(data);
            }
        });
    }
}
