/*
 * A screen where the user types a post and sends it to the server. onCreate inflates the layout
 * and binds mEdtContent. toolBarSettings shows the back icon, a title and a send text, and the
 * send text's click handler checks the input, then calls ApiServiceManager.thread. Success shows a
 * toast and closes the screen. An error re-enables send and shows the error message. The request's
 * Disposable is kept in mDisposables, which onDestroy disposes.
 */
package com.zenroro.beautify.ui.activity.interaction;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.ThreadData;
import com.zenroro.beautify.ui.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PublishPostActivity extends BaseActivity {
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    /** The publish request, disposed with the screen so no answer reaches a destroyed screen. */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_post);
        // Binding has to follow setContentView, because the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Disposing cuts the request off so that none of its callbacks touch the screen after it
        // is destroyed.
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText("发布");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("发送");
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = mEdtContent.getText().toString();
                // Only "" is rejected here, so text made only of spaces still gets sent.
                if (TextUtils.isEmpty(content)){
                    toast("请输入内容");
                }else {
                    // The request runs on the io scheduler and delivers on the main thread, so
                    // toast and finish run on the UI thread. Send is off while it runs, so a
                    // second tap does not publish the post again.
                    mTvRight.setEnabled(false);
                    ApiServiceManager.thread(content)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ThreadData>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    // If the composite was already disposed, CompositeDisposable
                                    // disposes d at once instead of keeping it.
                                    mDisposables.add(d);
                                }

                                @Override
                                public void onNext(ThreadData threadData) {
                                    // The screen closes on the first result. Send stays disabled,
                                    // so nothing more is published from it.
                                    toast("留言成功，等待审核！");
                                    PublishPostActivity.this.finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // Turning send back on lets the user retry after a failure.
                                    mTvRight.setEnabled(true);
                                    toast(e.getMessage());
                                }

                                // Completion needs no handling, because closing the screen is done
                                // in onNext.
                                @Override
                                public void onComplete() {

                                }
                            });
                }
            }
        });
    }
}
