package com.zenroro.beautify.event;

/**
 * Posted when a picture is tapped; picture is its URL.
 */
public class CardItemClickEvent {

    String picture;

    public CardItemClickEvent(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }
}
