/*
 * Wraps one page of the user's orders as a list of Order.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.Order;

import java.util.List;

public class OrdersData extends BaseData {

    List<Order> result;

    public List<Order> getResult() {
        return result;
    }
}
