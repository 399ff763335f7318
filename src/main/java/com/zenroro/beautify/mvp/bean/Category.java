/*
 * A category pair. cate_id is what the qqheadimgs and qqwallpapers endpoints take.
 */
package com.zenroro.beautify.mvp.bean;

public class Category {

    String cate_id;
    String name;

    public String getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }
}
