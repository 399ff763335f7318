/*
 * Shows a list of log entries loaded by a QQBlogsPresenter, and passes the task ID and title from
 * the launching Intent to the list adapter so each row carries them. onCreate reads the extras,
 * shows the progress dialog and starts the first load. The presenter answers through
 * loadQQBlogsResult or showError. tvEmpty serves as the empty-state label and, after an error, as
 * a tap-to-reload button that repeats the same request.
 */
package com.zenroro.beautify.ui.activity.love;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenroro.beautify.R;
import com.zenroro.beautify.adapter.ChooseLogAdapter;
import com.zenroro.beautify.mvp.data.QQBlogsData;
import com.zenroro.beautify.mvp.presenter.QQBlogsPresenter;
import com.zenroro.beautify.mvp.presenter.impl.QQBlogsPresenterImpl;
import com.zenroro.beautify.mvp.view.QQBlogsView;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.IntentUtils;
import com.zenroro.beautify.util.LogicUtils;

public class ChooseLogActivity extends BaseActivity implements QQBlogsView {

    @BindView(R.id.lv_log)
    ListView lvLog;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    QQBlogsPresenter qqBlogsPresenter;
    ChooseLogAdapter chooseLogAdapter;

    /**
     * Replaced in onCreate by the "cheat_id" extra; getStringExtra returns null when the extra is
     * absent, so the empty-string default does not survive a launch without it.
     */
    private String cheat_id = "";//任务ID
    private String title = "";//任务标题

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_log);
        // Binding must run before anything touches lvLog or tvEmpty, including the click listener
        // set below.
        ButterKnife.bind(this);

        //获取页面参数
        cheat_id = getIntent().getStringExtra("cheat_id");
        title = getIntent().getStringExtra("title");

        showDialog();
        // The presenter gets this activity as its view, so results come back through the callbacks
        // below.
        qqBlogsPresenter = new QQBlogsPresenterImpl(this);
        qqBlogsPresenter.qqBlogs();

        // This listener only fires after showError has made the label clickable, because a
        // successful load turns clicking off again.
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                qqBlogsPresenter.qqBlogs();
            }
        });
    }

    @Override
    public void loadQQBlogsResult(QQBlogsData result) {
        // Clicks are disabled first so the "no logs" label cannot trigger a reload.
        tvEmpty.setClickable(false);
        if (result.getResult().size() == 0) {
            // A failure may have left the reload prompt here.
            tvEmpty.setText("暂无日志");
            tvEmpty.setVisibility(View.VISIBLE);
            lvLog.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            lvLog.setVisibility(View.VISIBLE);
            // A new adapter is built for each result, so a reload replaces the rows instead of
            // appending to them.
            chooseLogAdapter = new ChooseLogAdapter(mContext, result.getResult());
            chooseLogAdapter.setCheat_id(cheat_id);
            chooseLogAdapter.setTitle(title);
            lvLog.setAdapter(chooseLogAdapter);
        }
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.choose_log));
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.ic_d_bangzhu);
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转到帮助页
                IntentUtils.toHelp(mContext);
            }
        });
    }

    @Override
    public void loadShowPrivilege(String error) {
        LogicUtils.isPrivilege(mContext, this, error);
    }

    /**
     * In the error state the list is hidden, and tvEmpty shows the reload prompt and accepts taps,
     * which re-run qqBlogs through the listener set in onCreate.
     */
    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        tvEmpty.setVisibility(View.VISIBLE);
        lvLog.setVisibility(View.GONE);
        tvEmpty.setText("点击重新加载");
        tvEmpty.setClickable(true);
    }
}
