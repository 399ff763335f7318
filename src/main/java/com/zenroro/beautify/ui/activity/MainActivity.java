/*
 * Main screen that hosts four tab fragments behind a bottom navigation bar and handles QQ sign-in.
 * Selecting a tab sets the toolbar title and visibility, then swaps fragments through
 * switchFragment, which adds each fragment once and afterwards only hides and shows it. A
 * LoginClickEvent, received only between onStart and onStop, starts a chain: QQ SSO login, then a
 * QQ profile fetch, then a server login through LoginPresenterImpl. loadLoginResult stores the
 * returned profile under "_User" and posts a RefreshEvent. A user-info request is also sent on
 * creation.
 */
package com.zenroro.beautify.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.liulishuo.share.OAuthUserInfo;
import com.liulishuo.share.ShareLoginSDK;
import com.liulishuo.share.SsoLoginManager;
import com.liulishuo.share.SsoUserInfoManager;
import com.zenroro.beautify.R;
import com.zenroro.beautify.event.LoginClickEvent;
import com.zenroro.beautify.event.RefreshEvent;
import com.zenroro.beautify.mvp.bean.QzoneUserInfo;
import com.zenroro.beautify.mvp.data.LoginData;
import com.zenroro.beautify.mvp.data.QueryFistChargeData;
import com.zenroro.beautify.mvp.data.RechargeResultData;
import com.zenroro.beautify.mvp.presenter.LoginPresenter;
import com.zenroro.beautify.mvp.presenter.UserInfoPresenter;
import com.zenroro.beautify.mvp.presenter.impl.LoginPresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.UserInfoPresenterImpl;
import com.zenroro.beautify.mvp.view.LoginView;
import com.zenroro.beautify.mvp.view.UserInfoView;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.ui.fragment.BeautifyFragment;
import com.zenroro.beautify.ui.fragment.HomeFragment;
import com.zenroro.beautify.ui.fragment.InteractionFragment;
import com.zenroro.beautify.ui.fragment.MineFragment;
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.util.SPUtils;
import com.zenroro.beautify.widget.dialog.FirstChargeDialog;
import com.ss.bottomnavigation.BottomNavigation;
import com.ss.bottomnavigation.events.OnSelectedItemChangeListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements LoginView, UserInfoView{

    LoginPresenter loginPresenter;
    UserInfoPresenter mUserInfoPresenter;

    private QueryFistChargeData mQueryFistChargeData;
    private FirstChargeDialog firstChargeDialog;

    @BindView(R.id.bottom_navigation)
    BottomNavigation mBottomNavigation;

    /**
     * Each tab's fragment is created once in bottomNavigationSettings and reused afterwards, so
     * its state is kept across tab switches.
     */
    private HomeFragment mHomeFragment = null;
    private BeautifyFragment mBeautifyFragment = null;
    private InteractionFragment mInteractionFragment = null;
    private MineFragment mMineFragment = null;
    /**
     * The fragment currently shown; it stays null until the first switchFragment call adds one.
     */
    private Fragment mCurrentFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before bottomNavigationSettings, which uses the mBottomNavigation view that is
        // injected here.
        ButterKnife.bind(this);

        bottomNavigationSettings();

        mUserInfoPresenter = new UserInfoPresenterImpl(this);
        // The result of this request is delivered to loadUserInfoResult below.
        mUserInfoPresenter.userinfo();

    }

    /**
     * 底部导航栏
     */
    private void bottomNavigationSettings() {
        // All four fragments are built up front. switchFragment compares fragments by reference,
        // so these same instances must be passed on every switch.
        mHomeFragment = new HomeFragment();
        mBeautifyFragment = new BeautifyFragment();
        mInteractionFragment = new InteractionFragment();
        mMineFragment = new MineFragment();

        mBottomNavigation.setOnSelectedItemChangeListener(new OnSelectedItemChangeListener() {
            @Override
            public void onSelectedItemChanged(int itemId) {
                // A tab id that matches no case leaves the title, toolbar and fragment unchanged.
                // Only the mine tab hides the toolbar.
                switch (itemId) {
                    case R.id.tab_home:
                        mTvTitle.setText(R.string.home);
                        mToolBar.setVisibility(View.VISIBLE);
                        switchFragment(mHomeFragment);
                        break;
                    case R.id.tab_beautify:
                        mTvTitle.setText(R.string.beautify);
                        mToolBar.setVisibility(View.VISIBLE);
                        switchFragment(mBeautifyFragment);
                        break;
                    case R.id.tab_interaction:
                        mTvTitle.setText((R.string.interaction));
                        mToolBar.setVisibility(View.VISIBLE);
                        switchFragment(mInteractionFragment);
                        break;
                    case R.id.tab_mine:
                        mTvTitle.setText(R.string.mine);
                        mToolBar.setVisibility(View.GONE);
                        switchFragment(mMineFragment);
                        break;
                }

            }
        });
    }

    /**
     * Fragment切换
     */
    public void switchFragment(Fragment to) {
        // from keeps a reference to the previous fragment so it can still be hidden after
        // mCurrentFragment is reassigned.
        Fragment from = mCurrentFragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // First switch: there is nothing to hide yet, so the fragment is simply added to the
        // container.
        if (mCurrentFragment == null) {
            transaction.add(R.id.container, to).commit();
            mCurrentFragment = to;

        } else if (mCurrentFragment != to) {
            // Choosing the fragment that is already shown does nothing. Otherwise, the new
            // fragment becomes current before the transaction is built.
            mCurrentFragment = to;

            // A fragment is added only the first time it is shown; later switches only hide and
            // show, so its views are not recreated. Example: home, then beautify, adds beautify
            // and hides home; going back to home shows home and hides beautify.
            if (!to.isAdded()) {
                if (from.isAdded()) {
                    transaction.hide(from).add(R.id.container, to).commit();
                } else {
                    // If from is not attached, hide() is skipped and only the new fragment is
                    // added.
                    transaction.add(R.id.container, to).commit();
                }

            } else {
                transaction.hide(from).show(to).commit();
            }
        }
    }

    /**
     * QQ登录
     */
    public void toLogin() {
        // Login needs the QQ app installed; without it, only a toast is shown and no dialog opens.
        if (!ShareLoginSDK.isQQInstalled(mContext)) {
            toast("请先安装QQ，再进行登录");
        } else {
            // The dialog is hidden in the callbacks below.
            showDialog();

            // SSO login returns the token and uid, those are used to fetch the QQ profile, and
            // only then is the server login sent.
            SsoLoginManager.login(this, "QQ", new SsoLoginManager.LoginListener() {
                @Override
                public void onSuccess(String accessToken, final String uId, long expiresIn, @Nullable String wholeData) {
                    // uId is final so this inner listener can use it for both the server login and
                    // the stored openId.
                    SsoUserInfoManager.getUserInfo(mContext, "QQ", accessToken, uId, new SsoUserInfoManager.UserInfoListener() {
                        @Override
                        public void onSuccess(@NonNull OAuthUserInfo userInfo) {
                            toast("QQ用户昵称：" + userInfo.nickName);
                            hideDialog();

                            // A new presenter is created for each successful profile fetch; its
                            // result arrives in loadLoginResult.
                            loginPresenter = new LoginPresenterImpl(MainActivity.this);
                            loginPresenter.login(uId, userInfo.nickName, userInfo.headImgUrl);

                            // The openId is stored as soon as the QQ profile is fetched, without
                            // waiting for loadLoginResult.
                            SPUtils.put(mContext, "_User", "openId", uId);
                        }

                        @Override
                        public void onError(String errorMsg) {
                            toast("获取QQ用户信息失败：" + errorMsg);
                            hideDialog();
                        }
                    });
                }

                @Override
                public void onError(String msg) {
                    hideDialog();
                    toast("QQ登录失败：" + msg);
                }

                @Override
                public void onCancel() {
                    hideDialog();
                    toast("已经取消QQ登录");
                }
            });
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here pairs with registering in onStart, so login click events are not
        // delivered while the screen is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread because toLogin shows toasts and a dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginClickEvent event) {
        toLogin();
    }

    @Override
    public void loadLoginResult(LoginData.LoginResult result) {
        toast("登录成功");
        // Each profile field is written to the "_User" preferences under its own key, and a later
        // login overwrites these values.
        SPUtils.put(this, "_User", "qq", result.getQq());
        SPUtils.put(this, "_User", "scores", result.getScores());
        SPUtils.put(this, "_User", "nickName", result.getNickname());
        SPUtils.put(this, "_User", "avatar", result.getAvatar());
        SPUtils.put(this, "_User", "vipDeadline", result.getVip_deadline());
        SPUtils.put(this, "_User", "accessToken", result.getAccess_token());
        SPUtils.put(this, "_User", "uid", result.getId());
        SPUtils.put(this, "_User", "invitedId", result.getInviter());

        // Runs only after all profile fields have been written; the RefreshEvent below is posted
        // last.
        LogicUtils.isBindDialog(this);

        // Subscribers receive RefreshEvent only after the new profile has been saved.
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void loadUserInfoResult(QzoneUserInfo result) {
    }

    @Override
    public void loadRechargeResultResult(RechargeResultData.RechargeResultResult result) {
    }
}
