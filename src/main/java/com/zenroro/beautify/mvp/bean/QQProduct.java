package com.zenroro.beautify.mvp.bean;

/**
 * A QQ service; vip 1 = VIP only; type picks the order form (5/6 Kuaishou, 7 K-song).
 */
public class QQProduct {

    String cheat_id;
    String title;
    String icon;
    Integer vip;
    Integer type;

    public String getCheat_id() {
        return cheat_id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public Integer getVip() {
        return vip;
    }

    public Integer getType() {
        return type;
    }
}
