/*
 * Lists the ways to earn points with the reward for each, and runs the sign-in and comment
 * actions. setSign reads the reward amounts from the "_Config" preferences when the screen opens.
 * A sign-in click calls the attendance presenter; on success it shows the sign dialog and asks the
 * user-info presenter for fresh data, and a praise result does the same. loadUserInfoResult caches
 * the returned VIP deadline, scores and invite figures under "_User" and posts a RefreshEvent on
 * EventBus so subscribers can redraw.
 */
package com.zenroro.beautify.ui.activity.love;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.event.RefreshEvent;
import com.zenroro.beautify.mvp.bean.QzoneUserInfo;
import com.zenroro.beautify.mvp.data.AttendanceData;
import com.zenroro.beautify.mvp.data.PraiseData;
import com.zenroro.beautify.mvp.data.RechargeResultData;
import com.zenroro.beautify.mvp.presenter.AttendancePresenter;
import com.zenroro.beautify.mvp.presenter.UserInfoPresenter;
import com.zenroro.beautify.mvp.presenter.impl.AttendancePresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.PraisePresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.UserInfoPresenterImpl;
import com.zenroro.beautify.mvp.view.AttendanceView;
import com.zenroro.beautify.mvp.view.PraiseView;
import com.zenroro.beautify.mvp.view.UserInfoView;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.util.SPUtils;
import com.zenroro.beautify.util.SignUtils;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class EarnIntegralActivity extends BaseActivity implements AttendanceView, UserInfoView, PraiseView {

    AttendancePresenter attendancePresenter;
    UserInfoPresenter userInfoPresenter;
    private PraisePresenterImpl praisePresenter;

    @BindView(R.id.tv_integral_sign)
    TextView tvIntegralSign;
    @BindView(R.id.tv_integral_comment)
    TextView tvIntegralComment;
    @BindView(R.id.tv_integral_invite)
    TextView tvIntegralInvite;
    @BindView(R.id.tv_integral_invited)
    TextView tvIntegralInvited;


    /**
     * Reward amounts kept as display strings; integralSign is also passed to the sign dialog after
     * a successful attendance call.
     */
    private String integralSign;
    private String integralInvite;
    private String integralInvited;
    private String integralComment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earn_integral);
        ButterKnife.bind(this);
        // All three presenters are created before setSign runs and before any click can arrive.
        attendancePresenter = new AttendancePresenterImpl(this);
        userInfoPresenter = new UserInfoPresenterImpl(this);
        praisePresenter = new PraisePresenterImpl(this);

        setSign();
    }

    private void setSign() {
        // VIP status decides which configured sign-in amount applies.
        if (LogicUtils.isVip(mContext)) {
            integralSign = (String) SPUtils.get(mContext, "_Config", "vip_user_attendance_scores", "");
        } else {
            integralSign = (String) SPUtils.get(mContext, "_Config", "common_user_attendance_scores", "");
        }
        integralInvite = (String) SPUtils.get(mContext, "_Config", "invite_friend", "");
        integralInvited = (String) SPUtils.get(mContext, "_Config", "invited_friend", "");
        integralComment = (String) SPUtils.get(mContext, "_Config", "five_comment", "");
        // Any amount that is missing or empty in the config falls back to "50", so with an empty
        // config every row shows +50积分.
        if (TextUtils.isEmpty(integralSign)) {
            integralSign = "50";
        }
        if (TextUtils.isEmpty(integralInvite)) {
            integralInvite = "50";
        }
        if (TextUtils.isEmpty(integralInvited)) {
            integralInvited = "50";
        }
        if (TextUtils.isEmpty(integralComment)) {
            integralComment = "50";
        }

        // For example, a stored value of "30" is displayed as +30积分.
        tvIntegralSign.setText("+" + integralSign + "积分");
        tvIntegralComment.setText("+" + integralComment + "积分");
        tvIntegralInvite.setText("+" + integralInvite + "积分");
        tvIntegralInvited.setText("+" + integralInvited + "积分");
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.get_integral));
    }

    @OnClick({R.id.rl_sign, R.id.rl_invite, R.id.rl_invited, R.id.rl_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sign:
                sign();
                break;
            case R.id.rl_invite://邀请好友
                startActivity(new Intent(mContext, InviteActivity.class));
                break;
            case R.id.rl_invited://绑定邀请码
                startActivity(new Intent(mContext, InvitedActivity.class));
                break;
            case R.id.rl_comment:
                //去评论
				LogicUtils.comment(mContext);
                praisePresenter.praise();
                break;
            default:
                break;
        }
    }

    private void sign() {
        attendancePresenter.attendance();
    }

    @Override
    public void loadAttendanceResult(AttendanceData result) {
        // The dialog shows the amount read in setSign, not a figure taken from the attendance
        // response.
        SignUtils.showSignDialog(mContext, integralSign);
        userInfoPresenter.userinfo();
    }

    @Override
    public void loadUserInfoResult(QzoneUserInfo result) {
        // The refreshed figures are stored before RefreshEvent is posted, so a subscriber that
        // reads these "_User" keys when the event arrives sees the new values.
        SPUtils.put(mContext, "_User", "vipDeadline", result.getVip_deadline());
        SPUtils.put(mContext, "_User", "scores", result.getScores());
        SPUtils.put(mContext, "_User", "inviteCount", result.getInvite_count());
        SPUtils.put(mContext, "_User", "inviteScores", result.getInvite_scores());
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Required by UserInfoView; this screen does nothing with recharge results.
     */
    @Override
    public void loadRechargeResultResult(RechargeResultData.RechargeResultResult result) {

    }

    @Override
    public void loadPraiseResult(PraiseData result) {
        // After a praise result the user info is refetched, which leads back to loadUserInfoResult
        // and the RefreshEvent.
        Logger.d(result);
        userInfoPresenter.userinfo();
    }
}
