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

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
