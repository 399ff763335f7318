/*
 * Screen-side callback that receives a QQProductsData result and extends BaseView.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.QQProductsData;

public interface QQProductsView extends BaseView {
    void loadQQProductsResult(QQProductsData result);
}
