/*
 * A plain mutable holder filled through its setters. title and desc are text, and res is a
 * drawable resource id that VipPrivilegeAdapter shows as the cell's icon.
 */
package com.zenroro.beautify.mvp.bean;

/**
 * A VIP privilege shown on the buy-VIP screen (not JSON).
 */
public class Privilege {

    String title;
    String desc;
    int res;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }
}
