/*
 * Screen-side callback that receives a BannersData result and extends BaseView.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.BannersData;

public interface BannersView extends BaseView {
    void loadBannersResult(BannersData result);
}
