package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

public class OrderData extends BaseData {

    OrderResult result;

    public OrderResult getResult() {
        return result;
    }

    public void setResult(OrderResult result) {
        this.result = result;
    }

    public class OrderResult {

        String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
