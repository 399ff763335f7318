/*
 * Wraps a reply whose result is the list of VIP and points Product entries.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.Product;

import java.util.List;

public class ProductsData extends BaseData {

    List<Product> result;

    public List<Product> getResult() {
        return result;
    }
}
