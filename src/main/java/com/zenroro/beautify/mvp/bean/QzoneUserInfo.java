/*
 * Holds a user's QQ number, score, VIP deadline, invite count and invite score, each kept as a
 * string and returned unchanged by its getter.
 */
package com.zenroro.beautify.mvp.bean;

public class QzoneUserInfo {

    String qq;
    String scores;
    String vip_deadline;
    String invite_count;
    String invite_scores;

    public String getQq() {
        return qq;
    }

    public String getScores() {
        return scores;
    }

    public String getVip_deadline() {
        return vip_deadline;
    }

    public String getInvite_count() {
        return invite_count;
    }

    public String getInvite_scores() {
        return invite_scores;
    }
}
