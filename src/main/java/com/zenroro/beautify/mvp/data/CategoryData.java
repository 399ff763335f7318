/*
 * Wraps a reply whose result is a list of Category; error code and message come from BaseData.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.Category;

import java.util.List;

public class CategoryData extends BaseData {

    List<Category> result;

    public List<Category> getResult() {
        return result;
    }
}
