/*
 * Screen-side callbacks: laodShuoshuoResult receives ShuoshuoData, and loadShowPrivilege receives
 * a message string named error.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.ShuoshuoData;

public interface ShuoshuoView extends BaseView {
    void laodShuoshuoResult(ShuoshuoData result);

    void loadShowPrivilege(String error);
}
