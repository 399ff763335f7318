/*
 * Screen-side callback that receives a ScoresData result and extends BaseView.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.ScoresData;

public interface ScoresView extends BaseView {
    void loadScoresResult(ScoresData result);
}
