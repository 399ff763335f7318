/*
 * One score record: a title, a score amount and a creation time, all kept as strings.
 */
package com.zenroro.beautify.mvp.bean;

public class Score {

    String title;
    String scores;
    String created_at;

    public String getTitle() {
        return title;
    }

    public String getScores() {
        return scores;
    }

    public String getCreated_at() {
        return created_at;
    }
}
