/*
 * Stand-in for the Hftpay payment SDK (not served): the outcome of one payment; extras hold
 * "order_id" (and "err_code" on failure).
 */
package com.hftpay.plugin.api;

import java.util.Map;

public interface OnPayFinishedListener {
    void onPaySuccess(Map extras);

    void onPayProcess(Map extras);

    void onPayFail(Map extras);

    void onPayCancel(Map extras);
}
