/*
 * Shares the extra key that both screens in this package use to pass a picture.
 */
package com.zenroro.beautify.ui.activity.cardbackgraound;

public class CardConfig {
    /**
     * 卡片图片地址
     */
    public static final String CARD_PICTURE = "card";
}
