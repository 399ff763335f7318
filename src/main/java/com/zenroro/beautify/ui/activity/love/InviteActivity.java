/*
 * Shows the user's invite count and invite points next to a ranking list, and offers an invite
 * action. onCreate sends two independent requests, share ranks and user info. Each result fills
 * only its own views, so they can arrive in either order.
 */
package com.zenroro.beautify.ui.activity.love;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.adapter.InviteCelebrityAdapter;
import com.zenroro.beautify.mvp.bean.QzoneUserInfo;
import com.zenroro.beautify.mvp.bean.ShareRanks;
import com.zenroro.beautify.mvp.data.RechargeResultData;
import com.zenroro.beautify.mvp.data.ShareRanksData;
import com.zenroro.beautify.mvp.presenter.ShareRanksPresenter;
import com.zenroro.beautify.mvp.presenter.UserInfoPresenter;
import com.zenroro.beautify.mvp.presenter.impl.ShareRanksPresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.UserInfoPresenterImpl;
import com.zenroro.beautify.mvp.view.ShareRanksView;
import com.zenroro.beautify.mvp.view.UserInfoView;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.LogicUtils;

import java.util.List;

public class InviteActivity extends BaseActivity implements ShareRanksView, UserInfoView {

    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    @BindView(R.id.tv_invite_integral)
    TextView tvInviteIntegral;
    @BindView(R.id.lv_invite)
    ListView lvInvite;

    ShareRanksPresenter shareRanksPresenter;
    InviteCelebrityAdapter inviteCelebrityAdapter;
    UserInfoPresenter userInfoPresenter;
    /**
     * Holds the latest ranking list, which backs the adapter.
     */
    List<ShareRanks> shareRankses;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        shareRanksPresenter = new ShareRanksPresenterImpl(this);
        // The ranking request goes out before the user-info presenter is even created; neither
        // result depends on the other.
        shareRanksPresenter.shareRanks();
        userInfoPresenter = new UserInfoPresenterImpl(this);
        userInfoPresenter.userinfo();
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mTvTitle.setText("邀请好友");
        mIvLeft.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_invite)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite:
                //跳转到邀请
				LogicUtils.invite(mContext, this);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadShareRanksResult(ShareRanksData result) {
        shareRankses = result.getResult();
        // Each result builds a new adapter, replacing the previous list.
        inviteCelebrityAdapter = new InviteCelebrityAdapter(mContext, shareRankses);
        lvInvite.setAdapter(inviteCelebrityAdapter);
    }

    @Override
    public void loadUserInfoResult(QzoneUserInfo result) {
        // The figures go straight into the views and are not cached in preferences here.
        tvInviteNum.setText(result.getInvite_count());
        tvInviteIntegral.setText(result.getInvite_scores());
    }

    /**
     * Required by UserInfoView; unused on this screen.
     */
    @Override
    public void loadRechargeResultResult(RechargeResultData.RechargeResultResult result) {

    }
}
