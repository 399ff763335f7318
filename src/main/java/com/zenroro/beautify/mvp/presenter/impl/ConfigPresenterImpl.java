package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.presenter.ConfigPresenter;
import com.zenroro.beautify.mvp.view.ConfigView;

public class ConfigPresenterImpl extends BasePresenterImpl<ConfigView> implements ConfigPresenter {

    public ConfigPresenterImpl(ConfigView view) {
        super(view);
    }

    @Override
    public void config() {
        request(ApiServiceManager.config(), view::loadConfigResult);
    }
}
