/*
 * Screen-side callbacks for a QzoneUserInfo result and a nested recharge result; MainActivity
 * implements both with empty bodies.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.bean.QzoneUserInfo;
import com.zenroro.beautify.mvp.data.RechargeResultData;

public interface UserInfoView extends BaseView {
    void loadUserInfoResult(QzoneUserInfo result);
    void loadRechargeResultResult(RechargeResultData.RechargeResultResult result);
}
