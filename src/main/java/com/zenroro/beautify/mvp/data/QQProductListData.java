/*
 * Response for qqProductList, which is queried by one cheat_id; Gson fills result with the
 * QQSonProduct entries the server returns.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.QQSonProduct;

import java.util.List;

public class QQProductListData extends BaseData {

    List<QQSonProduct> result;


    public List<QQSonProduct> getResult() {
        return result;
    }

    public void setResult(List<QQSonProduct> result) {
        this.result = result;
    }


}
