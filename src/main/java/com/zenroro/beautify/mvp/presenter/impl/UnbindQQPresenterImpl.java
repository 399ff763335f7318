/*
 * Asks the API to unbind the QQ account and passes the whole UnbindQQData to the view's
 * loadUnbindQQResult. No argument is sent, and only the success callback is given, so other
 * outcomes are left to the base presenter.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.UnbindQQData;
import com.zenroro.beautify.mvp.presenter.UnbindQQPresenter;
import com.zenroro.beautify.mvp.view.UnbindQQView;

public class UnbindQQPresenterImpl extends BasePresenterImpl<UnbindQQView>
        implements UnbindQQPresenter {

    public UnbindQQPresenterImpl(UnbindQQView view) {
        super(view);
    }

    @Override
    public void unbindQQ() {
        // The request carries no account id; whatever identifies the user is left to
        // ApiServiceManager.unbindQQ.
        request(ApiServiceManager.unbindQQ(), new Callback<UnbindQQData>() {
            @Override
            public void call(UnbindQQData data) {
                view.loadUnbindQQResult(data);
            }
        });
    }
}
