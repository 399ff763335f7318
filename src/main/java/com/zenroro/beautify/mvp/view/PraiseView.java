/*
 * Screen-side callback that receives a PraiseData result and extends BaseView.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.PraiseData;

public interface PraiseView extends BaseView {
    void loadPraiseResult(PraiseData result);
}
