/*
 * Serves both feedback calls through the shared request(); each answers on the main thread after
 * hideProgress, with failures going to showFailure or showError.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.FeedBackData;
import com.zenroro.beautify.mvp.data.PublishData;
import com.zenroro.beautify.mvp.presenter.FeedBackPresenter;
import com.zenroro.beautify.mvp.view.FeedBackView;

public class FeedBackPresenterImpl extends BasePresenterImpl<FeedBackView>
        implements FeedBackPresenter {

    public FeedBackPresenterImpl(FeedBackView view) {
        super(view);
    }

    @Override
    public void feedbacks(Integer page, Integer count) {
        // page and count are passed on unchanged, and loadFeedbacks gets the whole FeedBackData,
        // error fields included.
        request(ApiServiceManager.feedbacks(page, count), new Callback<FeedBackData>() {
            @Override
            public void call(FeedBackData data) {
                view.loadFeedbacks(data);
            }
        });
    }

    @Override
    public void feedback(String content) {
        request(ApiServiceManager.feedback(content), new Callback<PublishData>() {
            @Override
            public void call(PublishData data) {
                // Only PublishData's result reaches the view, not the reply wrapper.
                view.feedbackSuccess(data.getResult());
            }
        });
    }
}
