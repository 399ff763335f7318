package com.zenroro.beautify.event;

/**
 * Posted when a picture is tapped; picture is its URL.
 */
public class SpaceItemClickEvent {

    String picture;

    public SpaceItemClickEvent(String picture) {
        this.picture = picture;
    }

    public String getPicture() {
        return picture;
    }
}
