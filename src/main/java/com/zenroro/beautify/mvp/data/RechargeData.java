package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

/**
 * A placed recharge order: its id becomes the pay order id; pay.type "71pay" picks HftUtils, else YouPayUtils.
 */
public class RechargeData extends BaseData {

    RechargeResult result;

    public RechargeResult getResult() {
        return result;
    }

    public void setResult(RechargeResult result) {
        this.result = result;
    }

    public class RechargeResult {

        String id;
        Pay pay;
        Channel channel;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Pay getPay() {
            return pay;
        }

        public void setPay(Pay pay) {
            this.pay = pay;
        }

        public Channel getChannel() {
            return channel;
        }

        public void setChannel(Channel channel) {
            this.channel = channel;
        }
    }

    public class Pay {

        String type;
        String callback_url;
        String back_url;
        String cpparam;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCallback_url() {
            return callback_url;
        }

        public void setCallback_url(String callback_url) {
            this.callback_url = callback_url;
        }

        public String getBack_url() {
            return back_url;
        }

        public void setBack_url(String back_url) {
            this.back_url = back_url;
        }

        public String getCpparam() {
            return cpparam;
        }

        public void setCpparam(String cpparam) {
            this.cpparam = cpparam;
        }
    }

    public class Channel {

        String id;
        String key;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }
    }
}
