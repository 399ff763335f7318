/*
 * Screen-side callback for a ConfigData result, implemented by FlashActivity at startup.
 */
package com.zenroro.beautify.mvp.view;

import com.zenroro.beautify.mvp.base.BaseView;
import com.zenroro.beautify.mvp.data.ConfigData;

public interface ConfigView extends BaseView {
    void loadConfigResult(ConfigData result);
}
