/*
 * Shows signatures fetched page by page from ApiServiceManager in a SwipeRecyclerView, and copies
 * a tapped one to the clipboard. Pull to refresh resets page to 1 and load more advances it; both
 * go through loadSignatures, whose onNext either replaces or extends mQqsignatures. While one kind
 * of load is running the other gesture is switched off, and both are switched back on when a page
 * arrives. The adapter reads mQqsignatures directly, so that one list is all the state the screen
 * shows.
 */
package com.zenroro.beautify.ui.activity.signature;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.Qqsignature;
import com.zenroro.beautify.mvp.data.QqsignatureData;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.widget.SwipeRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * QQ signatures in pages of COUNT, with refresh and load more like the background lists; a tap
 * copies the signature to the clipboard so that it can be pasted into QQ.
 */
public class SignatureActivity extends BaseActivity {

    SwipeRecyclerView mSrvSignature;

    /**
     * Backs the adapter directly; loadSignatures changes it in place and then notifies the
     * adapter.
     */
    private List<Qqsignature> mQqsignatures = new ArrayList<>();
    /**
     * Created when the first page arrives, so the view has no adapter before then.
     */
    private SignatureAdapter mSignatureAdapter;
    /**
     * Page last asked for: onRefresh resets it to PAGE, and onLoadMore adds PAGE to it.
     */
    private int page = 1;
    /**
     * Page size sent to the server; a page with fewer results is taken as the last one.
     */
    private final int COUNT = 15;
    /**
     * Both the first page number and the step between pages.
     */
    private final int PAGE = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature);
        mSrvSignature = (SwipeRecyclerView) findViewById(R.id.srv_signature);
        mSrvSignature.getRecyclerView().setLayoutManager(new LinearLayoutManager(mContext));
        mSrvSignature.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                page = PAGE;
                // Load more is switched off while the refresh runs, so the two loads do not
                // overlap.
                mSrvSignature.setLoadMoreEnable(false);
                loadSignatures(page, COUNT);
            }

            @Override
            public void onLoadMore() {
                page += PAGE;
                // Refresh is switched off while more is loading; onNext turns it back on.
                mSrvSignature.setRefreshEnable(false);
                loadSignatures(page, COUNT);
            }
        });
        // The first load uses page 1 from the field initialiser.
        loadSignatures(page, COUNT);
    }

    /** Page 1 replaces the list, later pages append; a short page ends load more. */
    public void loadSignatures(final int page, int count) {
        ApiServiceManager.qqsignature(page, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QqsignatureData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QqsignatureData qqsignatureData) {
                        // A page has arrived, so both gestures are turned back on before the
                        // end-of-list check below may turn load more off again.
                        mSrvSignature.setLoadMoreEnable(true);
                        mSrvSignature.setRefreshEnable(true);
                        // Page 1 ends the refresh spinner; any later page ends the load-more
                        // footer.
                        if (page == 1) {
                            mQqsignatures.clear();
                            mSrvSignature.setRefreshing(false);
                        } else {
                            mSrvSignature.stopLoadingMore();
                        }
                        mQqsignatures.addAll(qqsignatureData.getResult());
                        // With COUNT at 15, a page of 9 results calls complete() and disables load
                        // more, so no further page is asked for. A page of exactly 15 keeps load
                        // more on, even if the next page turns out empty.
                        if (qqsignatureData.getResult().size() < COUNT) {
                            mSrvSignature.complete();
                            mSrvSignature.setLoadMoreEnable(false);
                        }
                        // Setting the adapter on the first result and only notifying after that
                        // keeps one adapter on the shared list.
                        if (mSignatureAdapter == null) {
                            mSignatureAdapter = new SignatureAdapter();
                            mSrvSignature.setAdapter(mSignatureAdapter);
                        } else {
                            mSignatureAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both indicators are stopped whichever load failed, and the exception's
                        // message is shown.
                        mSrvSignature.setRefreshing(false);
                        mSrvSignature.stopLoadingMore();
                        mSrvSignature.setRefreshEnable(true);
                        toast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText(R.string.qq_sign);
        mIvLeft.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the clipboard's primary clip with the text under the label "signature".
     */
    private void copy(String content) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("signature", content));
        toast(getString(R.string.sign_copied));
    }

    private class SignatureAdapter extends RecyclerView.Adapter<SignatureHolder> {
        @Override
        public SignatureHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SignatureHolder(LayoutInflater.from(mContext).inflate(R.layout.item_signature, parent, false));
        }

        @Override
        public void onBindViewHolder(SignatureHolder holder, int position) {
            // The content is captured at each bind, so a recycled holder copies the text of the
            // row it shows now.
            final String content = mQqsignatures.get(position).getContent();
            holder.mTvSignature.setText(content);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    copy(content);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mQqsignatures.size();
        }
    }

    /**
     * Static, so a holder keeps no reference to the activity; the text view is looked up once per
     * holder.
     */
    static class SignatureHolder extends RecyclerView.ViewHolder {
        TextView mTvSignature;

        SignatureHolder(View itemView) {
            super(itemView);
            mTvSignature = (TextView) itemView.findViewById(R.id.tv_signature);
        }
    }
}
