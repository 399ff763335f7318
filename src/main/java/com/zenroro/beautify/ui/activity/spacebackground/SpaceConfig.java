/*
 * Holds the Intent extra key that SpaceBackgroundActivity uses to pass a picture to
 * SpacePictureActivity, which reads it back.
 */
package com.zenroro.beautify.ui.activity.spacebackground;

public class SpaceConfig {
    /**
     * 图片地址
     */
    public static final String SPACE_PICTURE = "space";
}
