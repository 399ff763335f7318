/*
 * Wraps a reply whose result is a list of Banner; BaseData supplies the error code and message.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.Banner;

import java.util.List;

public class BannersData extends BaseData {

    List<Banner> result;

    public List<Banner> getResult() {
        return result;
    }
}
