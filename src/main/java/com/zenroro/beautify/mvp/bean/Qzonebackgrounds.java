/*
 * Holds one background image url, returned unchanged by its getter.
 */
package com.zenroro.beautify.mvp.bean;

public class Qzonebackgrounds {

    String url;

    public String getUrl() {
        return url;
    }
}
