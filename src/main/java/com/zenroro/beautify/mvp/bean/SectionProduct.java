/*
 * Groups a list of QQProduct entries under one section title, both returned as stored.
 */
package com.zenroro.beautify.mvp.bean;

import java.util.List;

public class SectionProduct {

    String title;
    List<QQProduct> products;

    public String getTitle() {
        return title;
    }

    public List<QQProduct> getProducts() {
        return products;
    }
}
