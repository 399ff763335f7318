/*
 * Holds one image url, returned unchanged by its getter.
 */
package com.zenroro.beautify.mvp.bean;

public class Qqcardimgs {

    String url;

    public String getUrl() {
        return url;
    }
}
