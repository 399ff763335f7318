/*
 * Shared constants for image selection: the file provider authority, and the request codes for
 * image picking, storage reads, storage writes and the camera.
 */
package com.zenroro.imageselector;

public class ImageSelectorConfig {
    public static final String FILE_PROVIDER = "com.zenroro.beautify.fileprovider";

    public static final int REQUEST_CODE_SELECT_IMAGE = 0x0;   //选择图片的
    public static final int REQUEST_READ_EXTERNAL_STORAGE = 0x01; //读取外部存储
    public static final int REQUEST_WRITE_EXTERNAL_STORAGE = 0x02;  //保存到外部存储中
    public static final int REQUEST_CAMERA = 0x03;    //相机
}
