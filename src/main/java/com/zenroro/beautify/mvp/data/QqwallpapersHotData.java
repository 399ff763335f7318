/*
 * Holds a list of QqwallpapersHot items in result; with no superclass, that list is its only data.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.bean.QqwallpapersHot;

import java.util.List;

public class QqwallpapersHotData {

    List<QqwallpapersHot> result;

    public List<QqwallpapersHot> getResult() {
        return result;
    }

    public void setResult(List<QqwallpapersHot> result) {
        this.result = result;
    }


}
