/*
 * Wraps a list of Qzonebackgrounds entries in a BaseData subtype, read and written through a plain
 * getter and setter.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.Qzonebackgrounds;

import java.util.List;

public class QzonebackgroundsData extends BaseData {

    /**
     * Package-private and null until setResult assigns it, so getResult returns null before then.
     */
    List<Qzonebackgrounds> result;

    public List<Qzonebackgrounds> getResult() {
        return result;
    }

    public void setResult(List<Qzonebackgrounds> result) {
        this.result = result;
    }
}
