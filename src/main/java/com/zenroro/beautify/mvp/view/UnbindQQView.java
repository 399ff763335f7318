/*
 * Screen-side callback that receives an UnbindQQData result and extends BaseView.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.UnbindQQData;

public interface UnbindQQView extends BaseView {
    void loadUnbindQQResult(UnbindQQData result);
}
