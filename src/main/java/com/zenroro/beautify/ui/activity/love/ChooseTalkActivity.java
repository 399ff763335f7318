/*
 * Follows the same flow as the log picker but for ShuoshuoPresenter results. onCreate reads the
 * task ID and title extras, logs the ID, shows the dialog and requests the list, and the presenter
 * answers through laodShuoshuoResult or showError. A non-empty result gets a fresh
 * ChooseTalkAdapter that carries the task ID and title. An error turns tvEmpty into a
 * tap-to-reload label that repeats the request.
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
import com.zenroro.beautify.adapter.ChooseTalkAdapter;
import com.zenroro.beautify.mvp.data.ShuoshuoData;
import com.zenroro.beautify.mvp.presenter.ShuoshuoPresenter;
import com.zenroro.beautify.mvp.presenter.impl.ShuoshuoPresenterImpl;
import com.zenroro.beautify.mvp.view.ShuoshuoView;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.IntentUtils;
import com.zenroro.beautify.util.LogicUtils;
import com.orhanobut.logger.Logger;

public class ChooseTalkActivity extends BaseActivity implements ShuoshuoView{

    @BindView(R.id.lv_talk)
    ListView lvTalk;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    ShuoshuoPresenter shuoshuoPresenter;
    ChooseTalkAdapter chooseTalkAdapter;

    /**
     * Replaced in onCreate by the "cheat_id" extra, which is null if the Intent lacks it.
     */
    private String cheat_id = "";//任务ID
    private String title = "";//任务标题

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_talk);
        ButterKnife.bind(this);

        //获取页面参数
        cheat_id = getIntent().getStringExtra("cheat_id");
        title = getIntent().getStringExtra("title");
        Logger.i(cheat_id);

        showDialog();
        shuoshuoPresenter = new ShuoshuoPresenterImpl(this);
        // The first load starts as soon as the screen is created, with the dialog already showing.
        shuoshuoPresenter.shuoshuo();

        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                shuoshuoPresenter.shuoshuo();
            }
        });
    }

    @Override
    public void laodShuoshuoResult(ShuoshuoData result) {

        // This branch does not reset the label text or its clickability, so after an earlier error
        // tvEmpty keeps whatever text and click state showError left.
        if (result.getResult().size() == 0) {
            tvEmpty.setVisibility(View.VISIBLE);
            lvTalk.setVisibility(View.GONE);
        } else {
            tvEmpty.setVisibility(View.GONE);
            lvTalk.setVisibility(View.VISIBLE);
            // A new adapter for each result, so a reload replaces the rows.
            chooseTalkAdapter = new ChooseTalkAdapter(mContext, result.getResult());
            chooseTalkAdapter.setCheat_id(cheat_id);
            chooseTalkAdapter.setTitle(title);
            lvTalk.setAdapter(chooseTalkAdapter);
        }
    }


    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        // The title reuses the choose_log string resource.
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
     * The error state hides the list and makes tvEmpty a clickable reload prompt wired to shuoshuo
     * in onCreate.
     */
    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        tvEmpty.setVisibility(View.VISIBLE);
        lvTalk.setVisibility(View.GONE);
        tvEmpty.setText("点击重新加载");
        tvEmpty.setClickable(true);
    }
}
