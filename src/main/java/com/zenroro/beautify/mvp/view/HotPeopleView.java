/*
 * Screen-side callback that receives a HotPeopleData result and extends BaseView.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.HotPeopleData;

public interface HotPeopleView extends BaseView {
    void loadHotPeopleResult(HotPeopleData result);
}
