/*
 * Drives an account screen: it mirrors stored user and config values in the views, runs the
 * check-in, and carries a first-charge purchase from offer dialog to payment result. refreshView
 * reads the "_User" and "_Config" stores through SPUtils and starts an async first-charge query
 * whose answer shows or hides the offer row and caches its figures. Check-in and payment results
 * end in userInfoPresenter.userinfo(), whose answer is written back to "_User" and announced with
 * a RefreshEvent that runs refreshView again. Views and pending first-charge queries live from
 * onCreateView to onDestroyView.
 */
package com.zenroro.beautify.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenroro.beautify.R;
import com.zenroro.beautify.event.LoginClickEvent;
import com.zenroro.beautify.event.RefreshEvent;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.QzoneUserInfo;
import com.zenroro.beautify.mvp.data.AttendanceData;
import com.zenroro.beautify.mvp.data.FirstChargeData;
import com.zenroro.beautify.mvp.data.QueryFistChargeData;
import com.zenroro.beautify.mvp.data.RechargeResultData;
import com.zenroro.beautify.mvp.presenter.AttendancePresenter;
import com.zenroro.beautify.mvp.presenter.QueryFirstChargePresenter;
import com.zenroro.beautify.mvp.presenter.UpdatePresenter;
import com.zenroro.beautify.mvp.presenter.UserInfoPresenter;
import com.zenroro.beautify.mvp.presenter.impl.AttendancePresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.QueryFirstChargePresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.UpdatePresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.UserInfoPresenterImpl;
import com.zenroro.beautify.mvp.view.AttendanceView;
import com.zenroro.beautify.mvp.view.QueryFirstChargeView;
import com.zenroro.beautify.mvp.view.UpdateView;
import com.zenroro.beautify.mvp.view.UserInfoView;
import com.zenroro.beautify.ui.BaseFragment;
import com.zenroro.beautify.ui.activity.love.BuyIntegralActivity;
import com.zenroro.beautify.ui.activity.love.BuyRecordActivity;
import com.zenroro.beautify.ui.activity.love.EarnIntegralActivity;
import com.zenroro.beautify.util.HftUtils;
import com.zenroro.beautify.util.IntentUtils;
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.util.SPUtils;
import com.zenroro.beautify.util.SignUtils;
import com.zenroro.beautify.util.YouPayUtils;
import com.zenroro.beautify.widget.dialog.ChooseDialog;
import com.zenroro.beautify.widget.dialog.FirstChargeDialog;
import com.zenroro.beautify.widget.dialog.PayDialog;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

import main.air.com.youpay.util.ToastUtil;
import main.air.com.youpay.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment implements AttendanceView, UserInfoView, FirstChargeDialog.OnToRechargeListener, UpdateView, QueryFirstChargeView {


    AttendancePresenter attendancePresenter;
    UserInfoPresenter userInfoPresenter;


    @BindView(R.id.iv_go)
    ImageView mIvGo;
    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_sign)
    TextView mTvSign;
    @BindView(R.id.iv_bind)
    ImageView mIvBind;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.iv_vip_avatar)
    ImageView mIvVipAvatar;
    @BindView(R.id.rl_buy_vip)
    RelativeLayout mRlBuyVip;
    @BindView(R.id.iv_first_avatar)
    ImageView mIvFirstAvatar;
    @BindView(R.id.rl_first_buy)
    RelativeLayout mRlFirstBuy;
    @BindView(R.id.iv_integral_avatar)
    ImageView mIvIntegralAvatar;
    @BindView(R.id.rl_buy_integral)
    RelativeLayout mRlBuyIntegral;
    @BindView(R.id.iv_record_avatar)
    ImageView mIvRecordAvatar;
    @BindView(R.id.rl_buy_record)
    RelativeLayout mRlBuyRecord;
    @BindView(R.id.iv_get_avatar)
    ImageView mIvGetAvatar;
    @BindView(R.id.rl_get_integral)
    RelativeLayout mRlGetIntegral;
    @BindView(R.id.iv_service_avatar)
    ImageView mIvServiceAvatar;
    @BindView(R.id.rl_service)
    RelativeLayout mRlService;
    @BindView(R.id.rl_exit)
    RelativeLayout mRlExit;
    Unbinder unbinder;
    /** The first-charge queries in flight; their answers use the views, so they end with them. */
    private final CompositeDisposable mFirstChargeQueries = new CompositeDisposable();
    /**
     * Copies of the "_User" values, re-read on every refreshView call; a missing key reads as an
     * empty string.
     */
    private String accessToken;
    private String nickName;
    private String avatar;
    private String vipDeadline;
    private String scores;
    private String qq;
    /**
     * Check-in reward text shown after a successful check-in; fixed by setSign when the view is
     * created.
     */
    private String integralSign;
    UpdatePresenter updatePresenter;
    private QueryFirstChargePresenter mQueryFirstChargePresenter;
    /**
     * Set to "ali" or "wx" by the pay dialog; on the non-"71pay" path loadFirstChargeResult
     * overwrites it with "12" or "11".
     */
    private String payType;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mine, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Each presenter gets this fragment as its view, so results come back through the load…
        // callbacks below.
        attendancePresenter = new AttendancePresenterImpl(this);
        updatePresenter = new UpdatePresenterImpl(this);
        userInfoPresenter = new UserInfoPresenterImpl(this);
        mQueryFirstChargePresenter = new QueryFirstChargePresenterImpl(this);
        // refreshView must follow bind because it sets visibility on bound views; setSign only
        // reads preferences.
        setSign();
        refreshView();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing pending first-charge queries before unbinding keeps onNext and onError from
        // touching mRlFirstBuy after it is unbound; clear(), unlike dispose(), leaves the
        // container usable for the next view.
        mFirstChargeQueries.clear();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_login, R.id.rl_buy_vip, R.id.rl_first_buy, R.id.rl_buy_integral, R.id.rl_buy_record, R.id.rl_get_integral, R.id.tv_sign, R.id.civ_avatar, R.id.rl_service, R.id.rl_exit, R.id.iv_bind})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            // The avatar and the bind icon fall through to the same bind screen.
            case R.id.civ_avatar:
            case R.id.iv_bind:
                IntentUtils.toBindQQ(getContext());
                break;
            case R.id.tv_sign:
                // Check-in, VIP purchase and the three integral screens proceed only when
                // LogicUtils.isLoginDialog returns true; login, the first-charge row and service
                // are not gated this way.
                if (LogicUtils.isLoginDialog(getContext())) {
                    attendancePresenter.attendance();
                }
                break;
            case R.id.tv_login:
                // Login is not handled here: the click is posted as a LoginClickEvent for
                // whichever subscriber handles it.
                EventBus.getDefault().post(new LoginClickEvent());
                break;
            case R.id.rl_buy_vip:
                if (LogicUtils.isLoginDialog(getContext())) {
                    IntentUtils.toBuyVip(getContext());
                }
                break;
            case R.id.rl_first_buy:
                // The dialog is kept in a field so onToRecharge can dismiss it. Its figures come
                // from the "_Config" values cached by the last successful first-charge query;
                // before one, each shows 0.
                firstChargeDialog = new FirstChargeDialog(getContext());
                firstChargeDialog.setOnToRechargeListener(this);
                firstChargeDialog.setIntegral(SPUtils.get(getContext(), "_Config", "_scores", 0) + "积分");
                firstChargeDialog.setAttach(SPUtils.get(getContext(), "_Config", "attach", 0) + "积分");
                firstChargeDialog.setNumber(String.valueOf(SPUtils.get(getContext(), "_Config", "amount", 0)));
                firstChargeDialog.setVip("VIP" + SPUtils.get(getContext(), "_Config", "vip", 0) + "/天");
                // money is stored in hundredths and divided by 100 as a double: 990 gives 9.9 and
                // the price reads "¥ 9.9"; 1000 reads "¥ 10.0".
                Double money = Double.valueOf((Integer) SPUtils.get(getContext(), "_Config", "money", 0)) / 100;
                firstChargeDialog.setPrice("¥ " + money);
                firstChargeDialog.show();

                break;
            case R.id.rl_buy_integral:
                if (LogicUtils.isLoginDialog(getContext())) {
                    startActivity(new Intent(getContext(), BuyIntegralActivity.class));
                }
                break;
            case R.id.rl_buy_record:
                if (LogicUtils.isLoginDialog(getContext())) {
                    startActivity(new Intent(getContext(), BuyRecordActivity.class));
                }
                break;
            case R.id.rl_get_integral:
                if (LogicUtils.isLoginDialog(getContext())) {
                    startActivity(new Intent(getContext(), EarnIntegralActivity.class));
                }
                break;
            case R.id.rl_service:
                // An exception from IntentUtils.startQQ is logged and its message shown as a toast
                // instead of ending the click handler.
                try {
                    IntentUtils.startQQ(getContext());
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                    ToastUtils.showToast(getContext(), e.getMessage());
                }
                break;
            case R.id.rl_exit:
                final ChooseDialog chooseDialog = new ChooseDialog(getContext());
                chooseDialog.setMessage("确定退出登录吗？");
                chooseDialog.setTitle("退出登录");
                chooseDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
                    @Override
                    public void onCancel() {
                        chooseDialog.dismiss();
                    }

                    @Override
                    public void onConfirm() {
                        chooseDialog.dismiss();
                        // Clearing the whole "_User" store drops every user value refreshView
                        // reads, so each reads back as its empty default before the views are
                        // redrawn.
                        SPUtils.clear(getContext(), "_User");
                        refreshView();
                    }
                });
                chooseDialog.setCancel("取消");
                chooseDialog.setConfirm("退出");
                chooseDialog.show();
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void refresh(RefreshEvent refreshEvent) {
        refreshView();
    }

    /**
     * Re-reads storage each time instead of keeping state, so it serves creation, logout and
     * user-info updates alike. Each feature row shows only when its "_Config" flag equals "1", and
     * a missing flag defaults to "1", so rows stay visible until config turns them off.
     */
    private void refreshView() {
        accessToken = (String) SPUtils.get(getContext(), "_User", "accessToken", "");
        vipDeadline = (String) SPUtils.get(getContext(), "_User", "vipDeadline", "");
        qq = (String) SPUtils.get(getContext(), "_User", "qq", "");
        avatar = (String) SPUtils.get(getContext(), "_User", "avatar", "");
        nickName = (String) SPUtils.get(getContext(), "_User", "nickName", "");
        scores = (String) SPUtils.get(getContext(), "_User", "scores", "");
        String buy_vip = (String) SPUtils.get(getContext(), "_Config", "buy_vip", "1");
        String my_record = (String) SPUtils.get(getContext(), "_Config", "my_record", "1");
        String get_integral = (String) SPUtils.get(getContext(), "_Config", "get_integral", "1");
        String buy_integral = (String) SPUtils.get(getContext(), "_Config", "buy_integral", "1");
        mRlBuyVip.setVisibility(buy_vip.equals("1") ? View.VISIBLE : View.GONE);
        mRlBuyIntegral.setVisibility(buy_integral.equals("1") ? View.VISIBLE : View.GONE);
        mRlBuyRecord.setVisibility(my_record.equals("1") ? View.VISIBLE : View.GONE);
        mRlGetIntegral.setVisibility(get_integral.equals("1") ? View.VISIBLE : View.GONE);
        // Logged out shows only the login entry; logged in hides it and fills avatar, name and
        // integral text from the values just read.
        if (!LogicUtils.isLogin(getContext())) {
            mTvLogin.setVisibility(View.VISIBLE);
            mTvIntegral.setVisibility(View.GONE);
            mTvName.setVisibility(View.GONE);
            mTvSign.setVisibility(View.GONE);
            mCivAvatar.setVisibility(View.GONE);
            mRlExit.setVisibility(View.GONE);
            mIvBind.setVisibility(View.GONE);

        } else {
            mTvLogin.setVisibility(View.GONE);
            mTvIntegral.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.VISIBLE);
            mTvSign.setVisibility(View.VISIBLE);
            mCivAvatar.setVisibility(View.VISIBLE);
            mRlExit.setVisibility(View.VISIBLE);
            mIvBind.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(avatar).into(mCivAvatar);
            mTvName.setText(nickName);
            mTvIntegral.setText(getString(R.string.integral) + scores);
        }
        // Runs on the io scheduler and answers on the main thread because onNext and onError
        // change view visibility; the Disposable is collected so onDestroyView can cancel it.
        ApiServiceManager.queryFirstCharge()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QueryFistChargeData>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mFirstChargeQueries.add(d);
                    }

                    @Override
                    public void onNext(QueryFistChargeData value) {
                        // Kept for loadFirstChargeResult, which derives the payment amount from
                        // its money.
                        mQueryFistChargeData = value;
                        // error_code 0 shows the row only if "first_gift" also equals "1" (default
                        // "1"), and caches the offer figures under the keys the rl_first_buy click
                        // reads; any other code or an error hides the row.
                        if (value.getError_code() == 0) {
                            String first_gift = (String) SPUtils.get(getContext(), "_Config", "first_gift", "1");
                            mRlFirstBuy.setVisibility(first_gift.equals("1") ? View.VISIBLE : View.GONE);
                            SPUtils.put(getContext(), "_Config", "_scores", value.getResult().getScores());
                            SPUtils.put(getContext(), "_Config", "attach", value.getResult().getAttach());
                            SPUtils.put(getContext(), "_Config", "amount", value.getResult().getPeople_amount());
                            SPUtils.put(getContext(), "_Config", "vip", value.getResult().getVip());
                            SPUtils.put(getContext(), "_Config", "money", value.getResult().getMoney());
                        } else {
                            mRlFirstBuy.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRlFirstBuy.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void onStart() {
        super.onStart();
        register();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregister();
    }

    @Override
    public void loadAttendanceResult(AttendanceData result) {
        SignUtils.showSignDialog(getContext(), integralSign);
        userInfoPresenter.userinfo();
    }

    @Override
    public void loadUserInfoResult(QzoneUserInfo result) {
        // Writes the server values to "_User" and posts RefreshEvent rather than touching views,
        // so subscribers redraw from storage.
        SPUtils.put(getContext(), "_User", "vipDeadline", result.getVip_deadline());
        SPUtils.put(getContext(), "_User", "scores", result.getScores());
        SPUtils.put(getContext(), "_User", "inviteCount", result.getInvite_count());
        SPUtils.put(getContext(), "_User", "inviteScores", result.getInvite_scores());
        EventBus.getDefault().post(new RefreshEvent());
    }

    private void setSign() {
        // VIP users get the VIP reward setting, others the common one; an empty or missing value
        // falls back to "50".
        if (LogicUtils.isVip(getContext())) {
            integralSign = (String) SPUtils.get(getContext(), "_Config", "vip_user_attendance_scores", "");
        } else {
            integralSign = (String) SPUtils.get(getContext(), "_Config", "common_user_attendance_scores", "");
        }
        if (TextUtils.isEmpty(integralSign)) {
            integralSign = "50";
        }
    }


    @Override
    public void onToRecharge() {
        firstChargeDialog.dismiss();
        pay();
    }

    private void pay() {
        final PayDialog payDialog = new PayDialog(getContext());
        // Either payment choice records the method in payType before asking the presenter to
        // create the order; the reply arrives in loadFirstChargeResult, which reads payType.
        // Cancel only closes the dialog.
        payDialog.setChoosePayListener(new PayDialog.OnChoosePayListener() {
            @Override
            public void onAliPay() {
                Logger.i("ali");
                setPayType("ali");
                payDialog.dismiss();
                mQueryFirstChargePresenter.firstCharge();
            }

            @Override
            public void onWxPay() {
                Logger.i("wx");
                setPayType("wx");
                payDialog.dismiss();
                mQueryFirstChargePresenter.firstCharge();
            }

            @Override
            public void onCancel() {
                Logger.i("cancel");
                payDialog.dismiss();
            }
        });
        payDialog.show();
    }

    /**
     * Set on each rl_first_buy click and dismissed in onToRecharge.
     */
    private FirstChargeDialog firstChargeDialog = null;

    /**
     * Shared end of a successful payment: the stored orderId is removed and user info is fetched
     * again so new scores and VIP deadline reach the screen.
     */
    private void paySuccess() {
        toast("支付成功");
        SPUtils.remove(getContext(), "_User", "orderId");
        userInfoPresenter.userinfo();

    }

    @Override
    public void loadRechargeResultResult(RechargeResultData.RechargeResultResult result) {
        // Status "1" means paid; any other status still clears orderId and refreshes user info,
        // but reports failure.
        if (result.getStatus().equals("1")) {
            paySuccess();
        } else {
            SPUtils.remove(getContext(), "_User", "orderId");
            ToastUtil.show(getContext(), "支付失败");
            userInfoPresenter.userinfo();
        }
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * Last first-charge query answer from refreshView, stored even when its error_code is nonzero.
     */
    private QueryFistChargeData mQueryFistChargeData;

    @Override
    public void loadFirstChargeResult(FirstChargeData firstChargeData) {
        toast("下单成功，请支付");
        SPUtils.put(getContext(), "_User", "rid", firstChargeData.getResult().getId());
        final String type = firstChargeData.getResult().getPay().getType();
        String callback_url = firstChargeData.getResult().getPay().getCallback_url();
        String back_url = firstChargeData.getResult().getPay().getBack_url();
        String channel_id = firstChargeData.getResult().getChannel().getId();
        String channel_key = firstChargeData.getResult().getChannel().getKey();
        String order_id = firstChargeData.getResult().getId();
        String cpparam = firstChargeData.getResult().getPay().getCpparam();
        String title = "首充大礼包";
        String desc = "首充大礼包";
        // For "71pay", the HftUtils.getVIPMoney amount is divided by 100 and printed with two
        // decimals, e.g. "990" gives "9.90". Success calls paySuccess and sends the order id to
        // updatePresenter; a query result only sends the update.
        if (type.equals("71pay")) {
            String amountFen = HftUtils.getVIPMoney(getContext(), String.valueOf(mQueryFistChargeData.getResult().getMoney()));
            final DecimalFormat df = new DecimalFormat("0.00");
            String amountYuan = df.format((Float.parseFloat(amountFen) / 100));
            // This local shadows the field, so on this path the field keeps "ali" or "wx"; the
            // local maps ali to "2" and anything else to "1".
            String payType;
            if (getPayType().equals("ali")) {
                payType = "2";
            } else {
                payType = "1";
            }

            HftUtils.hftPay(getContext(), this.getActivity(), amountYuan, title, desc, payType, order_id, back_url, callback_url, channel_id, channel_key, new HftUtils.OnPayResultListener() {
                @Override
                public void onSuccess(String orderId) {
                    paySuccess();
                    updatePresenter.update(orderId, orderId);
                }

                @Override
                public void onQuery(String orderId) {
                    updatePresenter.update(orderId, orderId);
                }
            });

        } else {
            // Here the amount is passed unconverted, and the field is overwritten with "12" or
            // "11"; getPayType() then returns that code, so youPay receives it rather than "ali"
            // or "wx". A query result asks for the recharge status, which returns through
            // loadRechargeResultResult.
            String amount = YouPayUtils.getVIPMoney(getContext(), String.valueOf(mQueryFistChargeData.getResult().getMoney()));
            if (getPayType().equals("ali")) {
                payType = "12";
            } else {
                payType = "11";
            }

            YouPayUtils.youPay(getContext(), order_id, callback_url, cpparam, back_url, title, desc, amount, getPayType(), new YouPayUtils.OnPayResultListener() {
                @Override
                public void onSuccess(String orderId) {
                    paySuccess();
                }

                @Override
                public void onQuery(String orderId) {
                    userInfoPresenter.queryRechargeResult(orderId);
                }
            });
        }
    }

    @Override
    public void loadUpdateResult(String result) {

        Logger.e(result);
    }
}
