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

    public String getContent() {
        return content;
    }

    public String getCreated_time() {
        return created_time;
    }
}
