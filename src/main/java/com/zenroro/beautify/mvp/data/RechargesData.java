package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

import java.util.List;

public class RechargesData extends BaseData {

    List<Recharge> result;

    public List<Recharge> getResult() {
        return result;
    }

    public void setResult(List<Recharge> result) {
        this.result = result;
    }

    public class Recharge {

        String id;
        String product_id;
        String money;
        String status;
        String created_at;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
