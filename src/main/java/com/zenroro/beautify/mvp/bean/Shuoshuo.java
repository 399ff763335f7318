package com.zenroro.beautify.mvp.bean;

/**
 * A QQ zone post; created_time in unix seconds.
 */
public class Shuoshuo {

    String ssid;
    String content;
    String created_time;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
}
