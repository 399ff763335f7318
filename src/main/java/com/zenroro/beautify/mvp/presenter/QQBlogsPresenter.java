package com.zenroro.beautify.mvp.presenter;

/**
 * Loads the user's QQ blogs.
 */
public interface QQBlogsPresenter {
    void qqBlogs();
}
