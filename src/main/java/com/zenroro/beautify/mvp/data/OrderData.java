/*
 * Wraps the order reply; OrderResult declares no fields, so result carries no values.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

public class OrderData extends BaseData {

    OrderResult result;

    public OrderResult getResult() {
        return result;
    }

    public class OrderResult {
    }
}
