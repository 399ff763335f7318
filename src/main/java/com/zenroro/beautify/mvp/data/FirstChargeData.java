package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

/**
 * The first-charge order; same shape as a recharge order.
 */
public class FirstChargeData extends BaseData {

    RechargeData.RechargeResult result;

    public RechargeData.RechargeResult getResult() {
        return result;
    }
}
