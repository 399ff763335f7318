/*
 * Startup screen: on creation it asks ConfigPresenterImpl for configuration and stores each
 * returned key/value pair in the "_Config" preferences. One second after storing them, it opens
 * MainActivity and finishes itself. If the request errors or fails, it shows the message as a
 * toast and does not navigate, so the user stays on this screen.
 */
package com.zenroro.beautify.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.bean.Config;
import com.zenroro.beautify.mvp.data.ConfigData;
import com.zenroro.beautify.mvp.presenter.ConfigPresenter;
import com.zenroro.beautify.mvp.presenter.impl.ConfigPresenterImpl;
import com.zenroro.beautify.mvp.view.ConfigView;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.SPUtils;
import com.orhanobut.logger.Logger;

public class FlashActivity extends BaseActivity implements ConfigView{

    ConfigPresenter configPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);

        configPresenter = new ConfigPresenterImpl(this);
        configPresenter.config();
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        // Hides the toolbar that the base activity provides, on this screen only.
        mToolBar.setVisibility(View.GONE);
    }

    @Override
    public void loadConfigResult(ConfigData result) {
        // Each entry is written under its own key, so if a key appears twice, the later value
        // overwrites the earlier one. The loop needs getResult() to be non-null; an empty list
        // stores nothing but still navigates.
        for (Config config : result.getResult()) {
            Logger.e(config.getValue());
            SPUtils.put(mContext, "_Config", config.getKey(), config.getValue());
        }

        // The 1000 ms delay is scheduled only after every config value has been written. finish()
        // then removes this screen, so pressing back from MainActivity does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(mContext, MainActivity.class));
                finish();
            }
        }, 1000);
    }

    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        toast(throwable.getMessage());
    }

    @Override
    public void showFailure(String error) {
        super.showFailure(error);
        toast(error);
    }
}
