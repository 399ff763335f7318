/*
 * Screen-side callback that receives a BroadcastsData result through onLoadBroadcastsResult.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.BroadcastsData;

public interface BroadcastsView extends BaseView {
    void onLoadBroadcastsResult(BroadcastsData result);
}
