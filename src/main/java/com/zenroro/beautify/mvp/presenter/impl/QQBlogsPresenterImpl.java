/*
 * Loads the user's QQ blogs with the three-argument request(), so a nonzero error_code never
 * reaches showFailure; network errors still go to showError, and hideProgress still runs first.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.QQBlogsData;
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
        request(ApiServiceManager.qqBlogs(), new Callback<QQBlogsData>() {
            @Override
            public void call(QQBlogsData data) {
                // On error_code 0 the whole QQBlogsData is handed over, error fields included.
                view.loadQQBlogsResult(data);
            }
        }, new Callback<String>() {
            @Override
            public void call(String failure) {
                // The raw error text is passed as it is; this code never reads error_code.
                view.loadShowPrivilege(failure);
            }
        });
    }
}
