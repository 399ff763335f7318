/*
 * Screen-side callback that receives a BindInviterData result and extends BaseView.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.BindInviterData;

public interface BindInviterView extends BaseView {
    void loadBindInviterResult(BindInviterData result);
}
