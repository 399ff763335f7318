/*
 * Response for shuoshuo; Gson fills result with Shuoshuo items, leaving it null when the JSON
 * lacks that field.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.Shuoshuo;

import java.util.List;

public class ShuoshuoData extends BaseData {


    List<Shuoshuo> result;

    public List<Shuoshuo> getResult() {
        return result;
    }

    public void setResult(List<Shuoshuo> result) {
        this.result = result;
    }
}
