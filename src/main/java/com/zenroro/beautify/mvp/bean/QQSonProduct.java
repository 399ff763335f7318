package com.zenroro.beautify.mvp.bean;

/**
 * One package of a QQ service: num units for integral points.
 */
public class QQSonProduct {

    String id;
    int num;
    int integral;

    public String getId() {
        return id;
    }

    public int getNum() {
        return num;
    }

    public int getIntegral() {
        return integral;
    }
}
