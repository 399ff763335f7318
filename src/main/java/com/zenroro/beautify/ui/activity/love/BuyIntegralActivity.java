/*
 * Screen for buying points: it loads a product list and a scrolling broadcast notice, lets the
 * user pick a product in a grid and a payment method, then places an order and hands it to one of
 * two payment helpers. Control runs from onClick to pay (payment dialog), then dianzanyunOrder
 * (fixes product, title, desc and money), the recharge presenter and loadRechargeResult, which
 * uses HftUtils when the order's pay type is "71pay" and YouPayUtils otherwise. Those fields are
 * shared between the steps, so loadRechargeResult relies on dianzanyunOrder having run first. A
 * successful payment clears the saved order id and reloads user info, which is written to
 * preferences and announced with a RefreshEvent.
 */
package com.zenroro.beautify.ui.activity.love;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.adapter.BuyIntegralAdapter;
import com.zenroro.beautify.event.IntegralEvent;
import com.zenroro.beautify.event.RefreshEvent;
import com.zenroro.beautify.mvp.bean.Product;
import com.zenroro.beautify.mvp.bean.QzoneUserInfo;
import com.zenroro.beautify.mvp.data.BroadcastsData;
import com.zenroro.beautify.mvp.data.ProductsData;
import com.zenroro.beautify.mvp.data.RechargeData;
import com.zenroro.beautify.mvp.data.RechargeResultData;
import com.zenroro.beautify.mvp.presenter.BroadcastsPresenter;
import com.zenroro.beautify.mvp.presenter.ProductsPresenter;
import com.zenroro.beautify.mvp.presenter.RechargePresenter;
import com.zenroro.beautify.mvp.presenter.UpdatePresenter;
import com.zenroro.beautify.mvp.presenter.UserInfoPresenter;
import com.zenroro.beautify.mvp.presenter.impl.BroadcastsPresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.ProductsPresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.RechargePresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.UpdatePresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.UserInfoPresenterImpl;
import com.zenroro.beautify.mvp.view.BroadcastsView;
import com.zenroro.beautify.mvp.view.ProductsView;
import com.zenroro.beautify.mvp.view.RechargeView;
import com.zenroro.beautify.mvp.view.UpdateView;
import com.zenroro.beautify.mvp.view.UserInfoView;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.HftUtils;
import com.zenroro.beautify.util.IntentUtils;
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.util.SPUtils;
import com.zenroro.beautify.util.YouPayUtils;
import com.zenroro.beautify.widget.dialog.PayDialog;
import com.orhanobut.logger.Logger;

import ezy.ui.view.NoticeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import main.air.com.youpay.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BuyIntegralActivity extends BaseActivity implements ProductsView, RechargeView, UserInfoView, BroadcastsView, UpdateView {

    ProductsPresenter productsPresenter;
    RechargePresenter rechargePresenter;
    UserInfoPresenter userInfoPresenter;
    /**
     * A second UserInfoPresenterImpl; the YouPay query path and the failed-payment path use it,
     * while paySuccess uses userInfoPresenter.
     */
    UserInfoPresenter mUserInfoPresenter;
    UpdatePresenter updatePresenter;
    BroadcastsPresenter broadcastsPresenter;
    @BindView(R.id.gv_integral)
    GridView gvIntegral;
    BuyIntegralAdapter buyIntegralAdapter;
    /**
     * Holds only products of type 1, filled by loadProductsResult; the grid adapter is built on
     * this same list.
     */
    List<Product> products = new ArrayList<>();
    /**
     * Set by dianzanyunOrder and read later by loadRechargeResult when the payment helper is
     * started.
     */
    String desc, product_id, title;
    double money;
    Product product;
    @BindView(R.id.nv_buy_integral)
    NoticeView nvBuyIntegral;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_money_integral)
    TextView tvMoneyIntegral;
    /**
     * Payment method picked in the dialog, "ali" or "wx"; the non-71pay branch of
     * loadRechargeResult replaces it with a channel code.
     */
    private String payType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_integral);
        ButterKnife.bind(this);
        // Progress dialog shown before the first requests; hidePro is the callback that closes it.
        showDialog();
        productsPresenter = new ProductsPresenterImpl(this);
        productsPresenter.products();
        rechargePresenter = new RechargePresenterImpl(this);
        userInfoPresenter = new UserInfoPresenterImpl(this);
        updatePresenter = new UpdatePresenterImpl(this);
        broadcastsPresenter = new BroadcastsPresenterImpl(this);
        broadcastsPresenter.broadcasts(getString(R.string.broadcasts_number));
        mUserInfoPresenter = new UserInfoPresenterImpl(this);
        // Sets the VIP label once, from LogicUtils.isVip at creation time.
        vip();
        // Paired with unregister() in onDestroy; chooseIntegral is an EventBus subscriber and only
        // receives events while registered.
        register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregister();
    }

    @Subscribe
    public void chooseIntegral(IntegralEvent integralEvent) {
        // Shows the event's money followed by the yuan sign, e.g. money 30 gives "30元".
        tvMoneyIntegral.setText(integralEvent.getMoney() + "元");
    }

    private void vip() {
        if (LogicUtils.isVip(mContext)) {
            tvVip.setText("已开通");
        } else tvVip.setText("未开通");
    }

    @OnClick({R.id.rl_vip, R.id.tv_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_vip:
                IntentUtils.toBuyVip(mContext);
                break;
            case R.id.tv_pay:
                pay();

                break;
        }
    }


    private void dianzanyunOrder() {
        // A non-empty list means loadProductsResult has already created buyIntegralAdapter in the
        // same call, so the selected index can be read.
        if (products.size() == 0) {
            toast("暂无购买选项");
        } else {
            product = products.get(buyIntegralAdapter.getSelectedIndex());
            title = getString(R.string.buy_integral) + product.getAmount() + "积分" + product.getMoney() + "分";
            desc = (String) SPUtils.get(mContext, "_User", "openId", "");
            money = LogicUtils.getPayMoney(mContext, product);
            product_id = product.getId();

            // The amount is sent as a whole number of hundredths: the int cast drops any remaining
            // fraction, so a money of 12.5 is sent as "1250".
            rechargePresenter.recharge(product_id, (int) (money * 100) + "");
        }

    }

    @Override
    public void loadProductsResult(ProductsData productsData) {
        // Appends to the existing list without clearing it, so a repeated result would add its
        // type-1 products again.
        for (Product p : productsData.getResult()) {
            if (p.getType() == 1) {
                products.add(p);
            }
        }
        buyIntegralAdapter = new BuyIntegralAdapter(this, products);
        gvIntegral.setAdapter(buyIntegralAdapter);
    }

    private void pay() {
        final PayDialog payDialog = new PayDialog(this);
        // Both payment choices record the method, close the dialog and then place the order;
        // cancel only closes it, so no order is created.
        payDialog.setChoosePayListener(new PayDialog.OnChoosePayListener() {
            @Override
            public void onAliPay() {
                Logger.i("ali");
                setPayType("ali");
                payDialog.dismiss();
                dianzanyunOrder();
            }

            @Override
            public void onWxPay() {
                Logger.i("wx");
                setPayType("wx");
                payDialog.dismiss();
                dianzanyunOrder();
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
     * Removes the saved "orderId" and asks for fresh user info, which loadUserInfoResult stores.
     */
    private void paySuccess() {
        toast("支付成功");
        SPUtils.remove(mContext, "_User", "orderId");
        userInfoPresenter.userinfo();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void loadRechargeResult(RechargeData result) {
        toast("下单成功，请支付");
        // Stores the order id under "rid"; the same value is used as order_id below.
        SPUtils.put(mContext, "_User", "rid", result.getResult().getId());
        String type = result.getResult().getPay().getType();
        String callback_url = result.getResult().getPay().getCallback_url();
        String back_url = result.getResult().getPay().getBack_url();
        String channel_id = result.getResult().getChannel().getId();
        String channel_key = result.getResult().getChannel().getKey();
        String order_id = result.getResult().getId();
        String cpparam = result.getResult().getPay().getCpparam();

        // The pay type returned with the order picks the helper: "71pay" goes to HftUtils,
        // anything else to YouPayUtils. type is dereferenced directly, so a null type throws here.
        if (type.equals("71pay")) {
            // The helper's string is divided by 100 and formatted with two decimals, e.g. "990"
            // becomes 9.9 and then "9.90".
            String amountFen = HftUtils.getVIPMoney(mContext, product.getMoney());
            DecimalFormat df = new DecimalFormat("0.00");//格式化小数
            String amountYuan = df.format(Float.parseFloat(amountFen) / 100);//返回的是String类型的
            // This local shadows the field: the code "2" for ali or "1" otherwise goes only to
            // hftPay, and the field keeps "ali" or "wx".
            String payType;
            if (getPayType().equals("ali")) {
                payType = "2";
            } else payType = "1";
            HftUtils.hftPay(mContext, this, amountYuan, title, desc, payType,
                    order_id, back_url, callback_url, channel_id, channel_key,
                    new HftUtils.OnPayResultListener() {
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
            String amount = YouPayUtils.getVIPMoney(mContext, product.getMoney());
            // Unlike the branch above, this assigns the field itself, so getPayType() passed to
            // youPay returns "12" or "11" rather than "ali" or "wx".
            if (getPayType().equals("ali")) {
                payType = "12";
            } else payType = "11";
            YouPayUtils.youPay(mContext, order_id, callback_url,
                    cpparam,
                    back_url, title, desc, amount, getPayType(),
                    new YouPayUtils.OnPayResultListener() {
                        @Override
                        public void onSuccess(String orderId) {
                            paySuccess();
                        }

                        @Override
                        public void onQuery(String orderId) {
                            // A non-final YouPay outcome is resolved by asking for the order's
                            // recharge status through the second user-info presenter.
                            mUserInfoPresenter.queryRechargeResult(orderId);
                        }


                    });

        }


    }

    @Override
    public void showErr(Throwable throwable) {
        // Any reported error gets the order-failure prefix, whichever request raised it.
        toast("下单失败：" + throwable.getMessage());

    }

    @Override
    public void showFai(String error) {
        toast("下单失败：" + error);

    }

    @Override
    public void showPro() {
        showDialog();

    }

    @Override
    public void hidePro() {
        hideDialog();

    }

    @Override
    public void loadUserInfoResult(QzoneUserInfo result) {
        // Account fields are stored in "_User" preferences before RefreshEvent is posted, so the
        // new values are already in place when it goes out.
        SPUtils.put(mContext, "_User", "vipDeadline", result.getVip_deadline());
        SPUtils.put(mContext, "_User", "scores", result.getScores());
        SPUtils.put(mContext, "_User", "inviteCount", result.getInvite_count());
        SPUtils.put(mContext, "_User", "inviteScores", result.getInvite_scores());
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void loadRechargeResultResult(RechargeResultData.RechargeResultResult result) {
        // Status "1" counts as paid; any other status clears the saved order id, shows a failure
        // toast and still reloads user info.
        if (result.getStatus().equals("1")) {
            paySuccess();

        } else {
            SPUtils.remove(mContext, "_User", "orderId");
            ToastUtil.show(this, "支付失败");
            mUserInfoPresenter.userinfo();

        }
    }


    @Override
    public void onLoadBroadcastsResult(BroadcastsData result) {
        // Starts the notice view scrolling through the broadcast entries.
        nvBuyIntegral.start(result.getResult());

    }

    @Override
    public void loadUpdateResult(String result) {
        // The update result is only logged, at error level.
        Logger.e(result);

    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    protected void toolBarSettings() {
        // Shows the back icon and titles the bar with the buy-points text.
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.buy_integral));
    }
}
