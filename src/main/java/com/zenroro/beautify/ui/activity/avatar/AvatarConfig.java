/*
 * Holds the intent extra keys that AvatarImageActivity reads: the list of image URLs and the index
 * to show first.
 */
package com.zenroro.beautify.ui.activity.avatar;

public class AvatarConfig {
  /**
   * 启动AvatarImageActivity的Intent需要携带的参数 List类型的url
   */
  public static final String AVATAR_URLS = "avatar_urls";

  /**
   * 启动AvatarImageActivity的Intent需要携带的参数 头像索引
   */
  public static final String AVATAR_INDEX= "avatar_index";
}
