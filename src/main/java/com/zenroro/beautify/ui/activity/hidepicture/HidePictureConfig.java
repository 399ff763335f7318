/*
 * Shared map keys naming the foreground and background image of each pair.
 */
package com.zenroro.beautify.ui.activity.hidepicture;

public class HidePictureConfig {
    public static final String FOREGROUND_PICTURE = "foreground";
    public static final String BACKGROUND_PICTURE = "background";

}
