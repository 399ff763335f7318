package com.zenroro.beautify.event;

/**
 * Posted when a points package is chosen; money is its price in yuan.
 */
public class IntegralEvent {

    double money;

    public IntegralEvent(double money) {
        this.money = money;
    }

    public double getMoney() {
        return money;
    }
}
