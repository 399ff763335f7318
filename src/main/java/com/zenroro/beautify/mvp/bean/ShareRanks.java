/*
 * One ranking row: avatar, QQ number and score, all strings returned unchanged by the getters.
 */
package com.zenroro.beautify.mvp.bean;

public class ShareRanks {

    String avatar;
    String qq;
    String scores;

    public String getAvatar() {
        return avatar;
    }

    public String getQq() {
        return qq;
    }

    public String getScores() {
        return scores;
    }
}
