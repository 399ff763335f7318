/*
 * Wraps the pay-state reply for one order; result holds only the status, which stays a string, so
 * a check against "1" must compare text.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

/**
 * Pay state of an order: status "1" = paid.
 */
public class RechargeResultData extends BaseData {

    RechargeResultResult result;

    public RechargeResultResult getResult() {
        return result;
    }

    public class RechargeResultResult {

        String status;

        public String getStatus() {
            return status;
        }
    }
}
