/*
 * Screen-side callback that receives a QQProductListData body and extends BaseView like the
 * others.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.QQProductListData;

public interface QQProductListView extends BaseView {
    void loadQQProductListResult(QQProductListData body);
}
