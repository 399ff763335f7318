/*
 * Response for the paged qqcardimgs endpoint; result holds the Qqcardimgs items for the requested
 * page and count.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.Qqcardimgs;

import java.util.List;

public class QqcardimgsData extends BaseData {


    List<Qqcardimgs> result;

    public List<Qqcardimgs> getResult() {
        return result;
    }

    public void setResult(List<Qqcardimgs> result) {
        this.result = result;
    }


}
