/*
 * Screen-side callback that receives a FirstChargeData result and extends BaseView.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.FirstChargeData;

public interface QueryFirstChargeView extends BaseView {
    void loadFirstChargeResult(FirstChargeData result);
}
