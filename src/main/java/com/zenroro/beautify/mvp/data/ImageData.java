/*
 * Wraps a reply whose result is a list of Image entries, plus BaseData's error code and message.
 */
package com.zenroro.beautify.mvp.data;

import com.zenroro.beautify.mvp.base.BaseData;
import com.zenroro.beautify.mvp.bean.Image;

import java.util.List;

public class ImageData extends BaseData {

    List<Image> result;

    public List<Image> getResult() {
        return result;
    }
}
