/*
 * Screen-side callback that receives a ShareRanksData result and extends BaseView.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.ShareRanksData;

public interface ShareRanksView extends BaseView {
    void loadShareRanksResult(ShareRanksData result);
}
