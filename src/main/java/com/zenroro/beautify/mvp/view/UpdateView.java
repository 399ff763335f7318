/*
 * Screen-side callback that receives the update result as a plain string.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;

public interface UpdateView extends BaseView {
    void loadUpdateResult(String result);
}
