/*
 * Screen-side callback that receives the QQ binding result as a plain string.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;

public interface BindQQView extends BaseView {
    void loadBindQQResult(String result);
}
