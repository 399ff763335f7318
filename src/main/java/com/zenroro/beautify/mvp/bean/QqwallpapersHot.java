package com.zenroro.beautify.mvp.bean;

import java.util.List;

public class QqwallpapersHot {

    String category;
    List<String> data;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
