/*
 * Holds one QQ zone blog entry as read from a reply; QQBlogsData carries a list of them, and each
 * getter returns its field unchanged.
 */
package com.zenroro.beautify.mvp.bean;

/**
 * A QQ zone blog; created_time in unix seconds.
 */
public class QQBlog {

    String rzid;
    String title;
    String content;
    String created_time;

    public String getRzid() {
        return rzid;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_time() {
        return created_time;
    }
}
