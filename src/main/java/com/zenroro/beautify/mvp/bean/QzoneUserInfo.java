package com.zenroro.beautify.mvp.bean;

public class QzoneUserInfo {

    String qq;
    String nickname;
    String avatar;
    String scores;
    String vip_deadline;
    String invite_count;
    String invite_scores;

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getVip_deadline() {
        return vip_deadline;
    }

    public void setVip_deadline(String vip_deadline) {
        this.vip_deadline = vip_deadline;
    }

    public String getInvite_count() {
        return invite_count;
    }

    public void setInvite_count(String invite_count) {
        this.invite_count = invite_count;
    }

    public String getInvite_scores() {
        return invite_scores;
    }

    public void setInvite_scores(String invite_scores) {
        this.invite_scores = invite_scores;
    }
}
