/*
 * Pairs a QQProduct with an Integer resId; both stay null until set.
 */
package com.zenroro.beautify.mvp.bean;

public class ItemLove {
    QQProduct qqProduct;
    Integer resId;
    public Integer getResId() {
        return resId;
    }

    public void setResId(Integer resId) {
        this.resId = resId;
    }

    public QQProduct getQqProduct() {
        return qqProduct;
    }

    public void setQqProduct(QQProduct qqProduct) {
        this.qqProduct = qqProduct;
    }


}
