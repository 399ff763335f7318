/*
 * Response for queryFirstCharge, whose result is a nested object with five numeric fields plus a
 * free-form extra string.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;

public class QueryFistChargeData extends BaseData {

    QueryFistChargeResult result;

    public QueryFistChargeResult getResult() {
        return result;
    }

    public void setResult(QueryFistChargeResult result) {
        this.result = result;
    }

    /**
     * Every field is a boxed Integer or a String, so a field missing from the JSON stays null
     * rather than 0. Callers that unbox money, scores, attach, vip or people_amount must check for
     * null first.
     */
    public class QueryFistChargeResult {

        Integer money;
        Integer scores;
        Integer attach;
        Integer vip;
        Integer people_amount;
        String extra;

    public Integer getMoney() {
        return money;
    }

    public void setMoney(Integer money) {
        this.money = money;
    }

    public Integer getScores() {
        return scores;
    }

    public void setScores(Integer scores) {
        this.scores = scores;
    }

    public Integer getAttach() {
        return attach;
    }

    public void setAttach(Integer attach) {
        this.attach = attach;
    }

    public Integer getVip() {
        return vip;
    }

    public void setVip(Integer vip) {
        this.vip = vip;
    }

    public Integer getPeople_amount() {
        return people_amount;
    }

    public void setPeople_amount(Integer people_amount) {
        this.people_amount = people_amount;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
}
