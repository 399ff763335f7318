/*
 * Screen-side callback that receives the nested OrderData.OrderResult rather than the whole
 * OrderData.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.OrderData;

public interface OrderView extends BaseView {
    void loadOrderResult(OrderData.OrderResult result);
}
