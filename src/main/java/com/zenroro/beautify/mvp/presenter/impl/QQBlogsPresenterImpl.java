package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.presenter.QQBlogsPresenter;
import com.zenroro.beautify.mvp.view.QQBlogsView;

public class QQBlogsPresenterImpl extends BasePresenterImpl<QQBlogsView>
        implements QQBlogsPresenter {

    public QQBlogsPresenterImpl(QQBlogsView view) {
        super(view);
    }

    @Override
    public void qqBlogs() {
        // A business failure goes to loadShowPrivilege; the view hands it to LogicUtils.isPrivilege.
        request(ApiServiceManager.qqBlogs(), view::loadQQBlogsResult, view::loadShowPrivilege);
    }
}
