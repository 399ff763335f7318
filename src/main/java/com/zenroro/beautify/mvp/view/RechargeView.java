/*
 * Recharge callbacks that declare their own progress, error and failure hooks instead of extending
 * BaseView.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.data.RechargeData;

public interface RechargeView {
    void loadRechargeResult(RechargeData result);
    void showPro();
    void hidePro();
    void showErr(Throwable throwable);
    void showFai(String error);
}
