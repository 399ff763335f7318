/*
 * Response for the paged qqsignature endpoint; it has no superclass, so result is the only field
 * Gson maps.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.bean.Qqsignature;

import java.util.List;

public class QqsignatureData {

    private List<Qqsignature> result;

    public List<Qqsignature> getResult() {
        return result;
    }

    public void setResult(List<Qqsignature> result) {
        this.result = result;
    }


}
