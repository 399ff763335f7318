package com.zenroro.beautify.mvp.presenter;

/**
 * Lists the feedbacks and sends a new one.
 */
public interface FeedBackPresenter {
    void feedbacks(Integer page, Integer count);

    void feedback(String content);
}
