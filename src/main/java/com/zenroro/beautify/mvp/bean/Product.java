package com.zenroro.beautify.mvp.bean;

/**
 * type 1 = points, 2 = VIP; money in fen; amount = points or months.
 */
public class Product {

    String id;
    Integer type;
    String money;
    Integer amount;

    public String getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getMoney() {
        return money;
    }

    public Integer getAmount() {
        return amount;
    }
}
