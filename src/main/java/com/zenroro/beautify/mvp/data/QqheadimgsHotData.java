/*
 * Response type shared by the paged qqheadimgsHot and qqwallpapersHot calls; result holds
 * QqheadimgsHot items and is null if absent.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.QqheadimgsHot;

import java.util.List;

public class QqheadimgsHotData extends BaseData {


    List<QqheadimgsHot> result;

    public List<QqheadimgsHot> getResult() {
        return result;
    }

    public void setResult(List<QqheadimgsHot> result) {
        this.result = result;
    }

}
