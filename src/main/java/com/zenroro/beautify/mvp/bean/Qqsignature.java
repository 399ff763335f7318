/*
 * Holds one signature's text; the element type of QqsignatureData's list.
 */
package com.zenroro.beautify.mvp.bean;

public class Qqsignature {
    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
