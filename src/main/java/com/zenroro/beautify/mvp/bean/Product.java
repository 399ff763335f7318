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

    public void setId(String id) {
        this.id = id;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }
}
