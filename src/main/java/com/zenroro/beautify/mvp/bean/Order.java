/*
 * A read-only order record. Every field is a string, so status is compared as text, such as "1",
 * not as a number.
 */
package com.zenroro.beautify.mvp.bean;

public class Order {

    String title;
    String scores;
    String status;
    String created_at;

    public String getTitle() {
        return title;
    }

    public String getScores() {
        return scores;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }
}
