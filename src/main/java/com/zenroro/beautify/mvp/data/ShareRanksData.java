/*
 * Response for shareRanks; result lists the ShareRanks entries in the order the server sends them.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.ShareRanks;

import java.util.List;

public class ShareRanksData extends BaseData {


    List<ShareRanks> result;

    public List<ShareRanks> getResult() {
        return result;
    }

    public void setResult(List<ShareRanks> result) {
        this.result = result;
    }
}
