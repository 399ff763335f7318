/*
 * Read-only holder of a banner's title and image string.
 */
package com.zenroro.beautify.mvp.bean;

public class Banner {

    String title;
    String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
