/*
 * Screen-side callback in which loadOrdersView receives the whole OrdersData result.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.OrdersData;

public interface OrdersView extends BaseView {
    void loadOrdersView(OrdersData result);
}
