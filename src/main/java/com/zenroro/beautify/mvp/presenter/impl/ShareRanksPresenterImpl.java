/*
 * Requests the share ranking, which takes no arguments, and passes the whole ShareRanksData to the
 * view's loadShareRanksResult. Only the success callback is given, so every other outcome is left
 * to the base presenter's request.
 */
package com.zenroro.beautify.mvp.presenter.impl;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.ShareRanksData;
import com.zenroro.beautify.mvp.presenter.ShareRanksPresenter;
import com.zenroro.beautify.mvp.view.ShareRanksView;

public class ShareRanksPresenterImpl extends BasePresenterImpl<ShareRanksView>
        implements ShareRanksPresenter {

    public ShareRanksPresenterImpl(ShareRanksView view) {
        super(view);
    }

    @Override
    public void shareRanks() {
        request(ApiServiceManager.shareRanks(), new Callback<ShareRanksData>() {
            @Override
            public void call(ShareRanksData data) {
                view.loadShareRanksResult(data);
            }
        });
    }
}
