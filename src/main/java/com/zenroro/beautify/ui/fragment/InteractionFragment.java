/*
 * Shows two entries that open InteractionActivity with type 1 or 2, a paged list of the user's
 * feedback, and a box for sending new feedback. ButterKnife binds the views in onCreateView and
 * unbinds them in onDestroyView. Presenter callbacks and events can still arrive after that, so
 * each one first checks mSrvFeedback for null. loadFeedbacks(int) records the page it asks for,
 * and the result callback reads that field to decide between replacing and appending. A
 * RefreshEvent or a successful send reloads the list from page 1.
 */
package com.zenroro.beautify.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenroro.beautify.R;
import com.zenroro.beautify.adapter.FeedBackAdapter;
import com.zenroro.beautify.event.RefreshEvent;
import com.zenroro.beautify.mvp.data.FeedBackData;
import com.zenroro.beautify.mvp.presenter.FeedBackPresenter;
import com.zenroro.beautify.mvp.presenter.impl.FeedBackPresenterImpl;
import com.zenroro.beautify.mvp.view.FeedBackView;
import com.zenroro.beautify.ui.BaseFragment;
import com.zenroro.beautify.ui.activity.interaction.InteractionActivity;
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.widget.SwipeRecyclerView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Interaction tab: opens the two feeds, and lists and sends the logged-in user's feedback.
 */
public class InteractionFragment extends BaseFragment implements FeedBackView {
    /** page is the last page requested; a page shorter than COUNT is the last one. */
    private int page = 1;
    /**
     * Sent as the page size with every request.
     */
    private final int COUNT = 15;
    @BindView(R.id.edt_feedback)
    EditText mEdtFeedback;
    @BindView(R.id.srv_feedback)
    SwipeRecyclerView mSrvFeedback;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;
    private FeedBackPresenter mFeedBackPresenter;
    /**
     * The same list is handed to FeedBackAdapter, so it is changed in place and the adapter is
     * then notified.
     */
    private List<FeedBackData.FeedBack> mFeedBacks = new ArrayList<>();
    private FeedBackAdapter mFeedBackAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_interaction, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        mFeedBackPresenter = new FeedBackPresenterImpl(this);
        mSrvFeedback.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is set once, on the empty list; later loads only change the list.
        mFeedBackAdapter = new FeedBackAdapter(getContext(), mFeedBacks);
        mSrvFeedback.setAdapter(mFeedBackAdapter);
        mSrvFeedback.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                loadFeedbacks(1);
            }

            @Override
            public void onLoadMore() {
                // Asks for the page after the last one requested.
                loadFeedbacks(page + 1);
            }
        });
        // The first load asks for page 1, or empties the list when nobody is logged in.
        loadFeedbacks(1);
        return inflate;
    }

    /** Feedback belongs to a user: logged out, the list is emptied and nothing is asked. */
    private void loadFeedbacks(int page) {
        // In the logged-out case page is not updated and the presenter is not called.
        if (!LogicUtils.isLogin(getContext())) {
            mFeedBacks.clear();
            mFeedBackAdapter.notifyDataSetChanged();
            mSrvFeedback.setRefreshing(false);
            return;
        }
        // Stored before the request, because the result callback gets no page of its own and reads
        // this field.
        this.page = page;
        mFeedBackPresenter.feedbacks(page, COUNT);
    }

    @OnClick({R.id.tv_friends, R.id.tv_notice, R.id.tv_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_friends:
                // The extra type tells InteractionActivity which of the two entries was tapped: 1
                // here, 2 below.
                startActivity(new Intent(getContext(), InteractionActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_notice:
                startActivity(new Intent(getContext(), InteractionActivity.class).putExtra("type", 2));
                break;
            case R.id.tv_feedback:
                if (!LogicUtils.isLogin(getContext())) {
                    toast("请先登录");
                    return;
                }
                // Trimmed, so whitespace-only input counts as empty.
                String content = mEdtFeedback.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    toast("请输入内容");
                    return;
                }
                // The dialog is shown just before the send request goes to the presenter.
                showDialog();
                mFeedBackPresenter.feedback(content);
                break;
        }
    }

    @Override
    public void loadFeedbacks(FeedBackData result) {
        // Null once the views are unbound; a result that arrives then is dropped.
        if (mSrvFeedback == null) {
            return;
        }
        // page holds the value set by the last loadFeedbacks(int) call: 1 clears the list and ends
        // the refresh, and a higher page appends to it.
        if (page == 1) {
            mFeedBacks.clear();
            mSrvFeedback.setRefreshing(false);
        }
        mFeedBacks.addAll(result.getResult());
        mSrvFeedback.setLoadMoreEnable(true);
        mSrvFeedback.stopLoadingMore();
        // With COUNT at 15, a result of 15 keeps load more on; 14 or fewer marks the list complete
        // and turns load more off.
        if (result.getResult().size() < COUNT) {
            mSrvFeedback.complete();
            mSrvFeedback.setLoadMoreEnable(false);
        }
        mFeedBackAdapter.notifyDataSetChanged();
    }

    /** The text is cleared only once it has been taken; the list then shows it first. */
    @Override
    public void feedbackSuccess(String result) {
        toast(result);
        // The toast shows either way; the text is cleared and the list reloaded only while the
        // views are bound.
        if (mSrvFeedback != null) {
            mEdtFeedback.setText("");
            loadFeedbacks(1);
        }
    }

    @Override
    public void showFailure(String failure) {
        super.showFailure(failure);
        toast(failure);
        // Failures and errors stop both indicators, whichever load was running.
        stopLoading();
    }

    @Override
    public void showError(Throwable t) {
        super.showError(t);
        toast(t.getMessage());
        stopLoading();
    }

    private void stopLoading() {
        if (mSrvFeedback != null) {
            mSrvFeedback.setRefreshing(false);
            mSrvFeedback.stopLoadingMore();
        }
    }

    /** Login and logout post RefreshEvent: the list follows the user. */
    @Subscribe
    public void refresh(RefreshEvent refreshEvent) {
        // Events can arrive after onDestroyView, so the reload runs only while the views are
        // bound.
        if (mSrvFeedback != null) {
            loadFeedbacks(1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered only in onDestroy, so events also arrive in the
        // window after onDestroyView.
        register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; the null checks on mSrvFeedback above depend on this.
        unbinder.unbind();
    }
}
