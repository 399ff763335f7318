/*
 * Groups a list of string entries under one category name, both returned as stored.
 */
package com.zenroro.beautify.mvp.bean;

import java.util.List;

public class QqheadimgsHot {

    String category;
    List<String> data;

    public String getCategory() {
        return category;
    }

    public List<String> getData() {
        return data;
    }
}
