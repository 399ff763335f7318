package com.zenroro.beautify.mvp.base;

/**
 * Base of the data classes; each subclass adds its own result.
 */
public class BaseData extends BaseResponse {

    public BaseData() {
    }
}
