/*
 * Response for qqProducts, queried by channel and version; result is a list of SectionProduct
 * entries deserialised by Gson.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.SectionProduct;

import java.util.List;

public class QQProductsData extends BaseData {

    List<SectionProduct> result;


    public List<SectionProduct> getResult() {
        return result;
    }

    public void setResult(List<SectionProduct> result) {
        this.result = result;
    }


}
