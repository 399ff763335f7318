/*
 * Holds one picture URL, readable only through getUrl.
 */
package com.zenroro.beautify.mvp.bean;

public class Image {

    String url;

    public String getUrl() {
        return url;
    }
}
