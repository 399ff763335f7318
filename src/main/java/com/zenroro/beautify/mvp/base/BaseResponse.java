package com.zenroro.beautify.mvp.base;

/**
 * The fields every response body carries: error_code 0 = success, 599 = the access-token has expired.
 */
public class BaseResponse {

    int error_code;
    String error;

    public BaseResponse() {
    }

    public int getError_code() {
        return error_code;
    }

    public String getError() {
        return error;
    }
}
