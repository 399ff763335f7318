/*
 * Lets the user bind an inviter code once and afterwards shows the bound code. initView chooses
 * between the input form and the bound-code view based on the "invitedId" value in the "_User"
 * preferences. Confirming calls invited, which sends the typed code. On success
 * loadBindInviterResult stores the code, redraws through initView and fetches user info, whose
 * scores and invite figures are cached and announced with a RefreshEvent.
 */
package com.zenroro.beautify.ui.activity.love;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.event.RefreshEvent;
import com.zenroro.beautify.mvp.bean.QzoneUserInfo;
import com.zenroro.beautify.mvp.data.BindInviterData;
import com.zenroro.beautify.mvp.data.RechargeResultData;
import com.zenroro.beautify.mvp.presenter.BindInviterPresenter;
import com.zenroro.beautify.mvp.presenter.UserInfoPresenter;
import com.zenroro.beautify.mvp.presenter.impl.BindInviterPresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.UserInfoPresenterImpl;
import com.zenroro.beautify.mvp.view.BindInviterView;
import com.zenroro.beautify.mvp.view.UserInfoView;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class InvitedActivity extends BaseActivity implements BindInviterView, UserInfoView {

    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.ll_invited)
    LinearLayout llInvited;
    @BindView(R.id.edt_invited)
    EditText edtInvited;
    @BindView(R.id.tv_invited)
    TextView tvInvited;

    BindInviterPresenter bindInviterPresenter;
    UserInfoPresenter userInfoPresenter;

    /**
     * invitedId mirrors the stored code; id holds the code typed at the last confirm and is the
     * value saved on success.
     */
    String invitedId = "";
    String id = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invited);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        invitedId = (String) SPUtils.get(mContext, "_User", "invitedId", "");
        // An empty value and "0" both count as not bound, so the edit box and confirm button show.
        // Any other value, for example "12345", hides them and is displayed instead.
        if (TextUtils.isEmpty(invitedId) || invitedId.equals("0")) {
            edtInvited.setVisibility(View.VISIBLE);
            tvInvited.setVisibility(View.VISIBLE);
            llInvited.setVisibility(View.GONE);
        } else {
            edtInvited.setVisibility(View.GONE);
            tvInvited.setVisibility(View.GONE);
            llInvited.setVisibility(View.VISIBLE);
            tvQq.setText(invitedId);
        }
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText("绑定邀请码");
        mIvLeft.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_invited)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invited:
                //确认绑定邀请码
                invited();
                break;
            default:
                break;
        }
    }

    private void invited() {
        id = edtInvited.getText().toString();
        // A blank field only shows a toast and sends no request.
        if (id == null || TextUtils.isEmpty(id)) {
            toast("请输入邀请码");
        } else {
            // Both presenters are created here, not in onCreate; userInfoPresenter is assigned in
            // the same call that sends the bind request, and loadBindInviterResult relies on it
            // being set.
            bindInviterPresenter = new BindInviterPresenterImpl(this);
            bindInviterPresenter.bindInviter(id);
            userInfoPresenter = new UserInfoPresenterImpl(this);
        }
    }

    @Override
    public void loadBindInviterResult(BindInviterData result) {
        // The code saved is the one the user typed, not a value from the response; initView then
        // switches to the bound view.
        SPUtils.put(mContext, "_User", "invitedId", id);
        initView();
        userInfoPresenter.userinfo();
    }

    /**
     * Unlike the points screen, this handler does not write the VIP deadline.
     */
    @Override
    public void loadUserInfoResult(QzoneUserInfo result) {
        SPUtils.put(mContext, "_User", "scores", result.getScores());
        SPUtils.put(mContext, "_User", "inviteCount", result.getInvite_count());
        SPUtils.put(mContext, "_User", "inviteScores", result.getInvite_scores());
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Required by UserInfoView; unused here.
     */
    @Override
    public void loadRechargeResultResult(RechargeResultData.RechargeResultResult result) {

    }
}
