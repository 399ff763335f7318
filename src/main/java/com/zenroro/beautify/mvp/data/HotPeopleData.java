/*
 * Response for hotPeople: Gson fills result with HotPeople entries, leaving it null when that
 * field is absent.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.HotPeople;

import java.util.List;

public class HotPeopleData extends BaseData{

    List<HotPeople> result;

    public List<HotPeople> getResult() {
        return result;
    }

    public void setResult(List<HotPeople> result) {
        this.result = result;
    }
}
