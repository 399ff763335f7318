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

    public void setResult(RechargeResultResult result) {
        this.result = result;
    }

    public class RechargeResultResult {

        String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
