/*
 * Fetches the remote config with the shared request(); after hideProgress, error_code 0 delivers
 * the whole ConfigData to loadConfigResult, and any other code delivers its error text to
 * showFailure.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.ConfigData;
import com.zenroro.beautify.mvp.presenter.ConfigPresenter;
import com.zenroro.beautify.mvp.view.ConfigView;

public class ConfigPresenterImpl extends BasePresenterImpl<ConfigView> implements ConfigPresenter {

    public ConfigPresenterImpl(ConfigView view) {
        super(view);
    }

    @Override
    public void config() {
        request(ApiServiceManager.config(), new Callback<ConfigData>() {
            @Override
            public void call(ConfigData data) {
                view.loadConfigResult(data);
            }
        });
    }
}
