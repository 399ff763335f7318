/*
 * Stand-in for the Alipay SDK's H5PayResultModel: the result code of an H5 payment
 * ("9000" paid, "8000" pending, "4000"/"5000"/"6001" failed).
 */
package com.alipay.sdk.util;

public class H5PayResultModel {
    private final String resultCode;

    public H5PayResultModel(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultCode() {
        return resultCode;
    }
}
