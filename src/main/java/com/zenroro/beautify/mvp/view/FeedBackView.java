/*
 * Screen-side callbacks: one receives FeedBackData, and the other receives a string on success.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.FeedBackData;

public interface FeedBackView extends BaseView {
    void loadFeedbacks(FeedBackData result);

    void feedbackSuccess(String result);
}
