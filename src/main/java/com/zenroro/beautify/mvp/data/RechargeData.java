/*
 * Wraps the reply to a recharge order. RechargeResult ties the order id to a Pay block, holding
 * the pay type, callback and back urls and a cpparam string, and to a Channel block holding an id
 * and key; FirstChargeData reuses RechargeResult for its own reply.
 */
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

    /**
     * A non-static inner class of RechargeData, so FirstChargeData refers to it as
     * RechargeData.RechargeResult.
     */
    public class RechargeResult {

        String id;
        Pay pay;
        Channel channel;

        public String getId() {
            return id;
        }

        public Pay getPay() {
            return pay;
        }

        public Channel getChannel() {
            return channel;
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

        public String getCallback_url() {
            return callback_url;
        }

        public String getBack_url() {
            return back_url;
        }

        public String getCpparam() {
            return cpparam;
        }
    }

    public class Channel {

        String id;
        String key;

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }
    }
}
