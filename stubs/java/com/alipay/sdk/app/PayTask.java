/*
 * Stand-in for the Alipay SDK's PayTask (the served SDK lacks the two-argument h5Pay). It takes no
 * money: no page is taken for an Alipay order, and a payment answers "6001" (cancelled by user).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

public class PayTask {
    private static final String CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    /** The order held by an Alipay H5 pay URL; none here, so the page loads as usual. */
    public String fetchOrderInfoFromH5PayUrl(String url) {
        return null;
    }

    public H5PayResultModel h5Pay(String orderInfo, boolean showLoading) {
        return new H5PayResultModel(CANCELLED);
    }
}
