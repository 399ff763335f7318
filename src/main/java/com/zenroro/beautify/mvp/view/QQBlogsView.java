/*
 * Screen-side callbacks: one receives QQBlogsData, and the other receives a privilege message
 * string named error.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.QQBlogsData;

public interface QQBlogsView extends BaseView {
    void loadQQBlogsResult(QQBlogsData result);

    void loadShowPrivilege(String error);
}
