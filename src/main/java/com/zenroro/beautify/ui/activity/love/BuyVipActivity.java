/*
 * Lists the VIP products and privileges and runs a VIP purchase. The pay button opens a dialog to
 * choose a payment method, and dianzanyunOrder places a recharge order for the selected product.
 * loadRechargeResult passes that order to one of two payment helpers, chosen by the pay type the
 * server returns. A success from a helper, or status "1" from a queried recharge result, leads to
 * paySuccess, which reloads the user info; loadUserInfoResult stores it, posts a RefreshEvent and
 * redraws the VIP row. The product, money, title, desc and payType fields are set while ordering
 * and read when the order answer arrives, so the order must be placed first.
 */
package com.zenroro.beautify.ui.activity.love;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.adapter.BuyVipAdapter;
import com.zenroro.beautify.adapter.VipPrivilegeAdapter;
import com.zenroro.beautify.event.RefreshEvent;
import com.zenroro.beautify.mvp.bean.Privilege;
import com.zenroro.beautify.mvp.bean.Product;
import com.zenroro.beautify.mvp.bean.QzoneUserInfo;
import com.zenroro.beautify.mvp.data.ProductsData;
import com.zenroro.beautify.mvp.data.RechargeData;
import com.zenroro.beautify.mvp.data.RechargeResultData;
import com.zenroro.beautify.mvp.presenter.ProductsPresenter;
import com.zenroro.beautify.mvp.presenter.RechargePresenter;
import com.zenroro.beautify.mvp.presenter.UpdatePresenter;
import com.zenroro.beautify.mvp.presenter.UserInfoPresenter;
import com.zenroro.beautify.mvp.presenter.impl.ProductsPresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.RechargePresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.UpdatePresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.UserInfoPresenterImpl;
import com.zenroro.beautify.mvp.view.ProductsView;
import com.zenroro.beautify.mvp.view.RechargeView;
import com.zenroro.beautify.mvp.view.UpdateView;
import com.zenroro.beautify.mvp.view.UserInfoView;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.HftUtils;
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.util.SPUtils;
import com.zenroro.beautify.util.YouPayUtils;
import com.zenroro.beautify.widget.QzoneGridView;
import com.zenroro.beautify.widget.dialog.PayDialog;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import main.air.com.youpay.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class BuyVipActivity extends BaseActivity implements ProductsView, RechargeView,UserInfoView, UpdateView {

    @BindView(R.id.gv_vip)
    QzoneGridView gvVip;
    @BindView(R.id.gv_privilege)
    QzoneGridView gvPrivilege;
    @BindView(R.id.ll_vip_time)
    LinearLayout llVipTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    /**
     * Holds only products of type 2; the grid adapter is built on this list, so its selected index
     * points into it.
     */
    List<Product> products = new ArrayList<>();
    List<Privilege> privileges = new ArrayList<>();
    ProductsPresenter productsPresenter;
    BuyVipAdapter buyVipAdapter;
    VipPrivilegeAdapter vipPrivilegeAdapter;
    RechargePresenter rechargePresenter;
    UserInfoPresenter userInfoPresenter;
    UpdatePresenter updatePresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip);
        ButterKnife.bind(this);
        // Only the product list needs the server at start; refreshView and setPrivilege draw from
        // stored values right away.
        showDialog();
        productsPresenter = new ProductsPresenterImpl(this);
        productsPresenter.products();
        rechargePresenter=new RechargePresenterImpl(this);
        userInfoPresenter=new UserInfoPresenterImpl(this);
        updatePresenter=new UpdatePresenterImpl(this);
        refreshView();
        setPrivilege();
        // A second user-info presenter on this activity; the payment-query path calls this one
        // while paySuccess calls userInfoPresenter.
        mUserInfoPresenter=new UserInfoPresenterImpl(this);
    }

    private void refreshView() {
        // Remaining VIP days are shown as text; the time row and the button label follow isVip,
        // with renewal wording for a VIP and open-VIP wording otherwise.
        tvLeftTime.setText(""+LogicUtils.getVipLeftDay(mContext));
        if (LogicUtils.isVip(mContext)){
            llVipTime.setVisibility(View.VISIBLE);
            tvPay.setText("VIP续费");
        }else{
            llVipTime.setVisibility(View.GONE);
            tvPay.setText("开通VIP");
        }
    }

    private void setPrivilege() {
        Privilege privilege0=new Privilege();
        privilege0.setDesc("享双倍积分特权");
        privilege0.setTitle("签到特权");
        privilege0.setRes(R.mipmap.v_ic_jilu_qiandao_x);
        privileges.add(privilege0);
        // The discount is read as a whole number and divided by 10 with integer division, so the
        // default "50" shows as 5 and "85" shows as 8. An empty value leaves this privilege out,
        // and a non-numeric one makes parseInt throw NumberFormatException.
        String discount = (String) SPUtils.get(mContext, "_Config", "vip_recharge_discount","50");
        if (!TextUtils.isEmpty(discount)){
            Integer discountInt=Integer.parseInt(discount);
            Integer discountNum=discountInt/10;
            Privilege privilege=new Privilege();
            privilege.setDesc("购买积分享"+discountNum+"折优惠");
            privilege.setTitle("购买特权");
            privilege.setRes(R.mipmap.v_ic_vip_a_x);
            privileges.add(privilege);
        }
        Privilege privilege1=new Privilege();
        privilege1.setDesc("普通用户的5倍");
        privilege1.setTitle("完成速度");
        privilege1.setRes(R.mipmap.v_ic_sudu_x);
        privileges.add(privilege1);
        // With no stored value the default is empty, so the text shows no number.
        String present = (String) SPUtils.get(mContext, "_Config", "vip_month_present_scores", "");
        Privilege privilege2=new Privilege();
        privilege2.setDesc("每月送"+present+"积分");
        privilege2.setTitle("积分赠送");
        privilege2.setRes(R.mipmap.v_ic_jifen_1_x);
        privileges.add(privilege2);
        Privilege privilege3=new Privilege();
        privilege3.setDesc("防止广告骚扰");
        privilege3.setTitle("去除广告");
        privilege3.setRes(R.mipmap.v_ic_guanggao_x);
        privileges.add(privilege3);
        Privilege privilege4=new Privilege();
        privilege4.setDesc("空间点赞数");
        privilege4.setTitle("空间点赞");
        privilege4.setRes(R.mipmap.v_ic_kongjian_x);
        privileges.add(privilege4);
        vipPrivilegeAdapter = new VipPrivilegeAdapter(this, privileges);
        gvPrivilege.setAdapter(vipPrivilegeAdapter);
    }

    @OnClick(R.id.tv_pay)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                pay();
                break;
        }
    }

    private void dianzanyunOrder() {
        if (products.size()==0){
            toast("暂无购买选项");
        }else{
            // products is filled only in loadProductsResult, which also builds buyVipAdapter, so
            // the adapter exists whenever this branch runs.
            product = products.get(buyVipAdapter.getSelectedIndex());
            title=getString(R.string.buy_vip) + product.getAmount()+"月"+product.getMoney()+"分";
            desc= (String) SPUtils.get(mContext,"_User","openId","");
            money= LogicUtils.getPayMoney(mContext,product);
            product_id=product.getId();
            // The amount is money times 100 cut to an int, so 12.5 becomes "1250"; the answer
            // arrives in loadRechargeResult.
            rechargePresenter.recharge(product_id,""+(int)( money*100));
        }

    }
    /**
     * Set by dianzanyunOrder and read by loadRechargeResult to price and label the payment, so
     * they describe the last order placed.
     */
    Product product;
    double money;
    String product_id;
    String title;
    String desc;
    private void pay() {
        // Each tap builds a new dialog; either payment method stores its pay type before the order
        // is placed, while cancel only closes the dialog.
        final PayDialog payDialog = new PayDialog(this);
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
    private void paySuccess() {
        toast("支付成功");
        // Clears the stored orderId and reloads the user info, whose answer in loadUserInfoResult
        // updates preferences and the VIP row.
        SPUtils.remove(mContext,"_User","orderId");

        userInfoPresenter.userinfo();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void loadProductsResult(ProductsData productsData) {
        // Keeps only type 2 products and appends them, then builds a new adapter on the list.
        for (Product p:productsData.getResult()){
            if (p.getType()==2){
                products.add(p);
            }
        }
        buyVipAdapter = new BuyVipAdapter(this, products);
        gvVip.setAdapter(buyVipAdapter);

    }

    @Override
    public void loadRechargeResult(RechargeData result) {
        toast("下单成功，请支付");
        // The order id is stored under "rid"; it is the same id passed on to the payment helper.
        SPUtils.put(mContext,"_User","rid",result.getResult().getId());
        String type=result.getResult().getPay().getType();
        String callback_url=result.getResult().getPay().getCallback_url();
        String back_url=result.getResult().getPay().getBack_url();
        String channel_id=result.getResult().getChannel().getId();
        String channel_key=result.getResult().getChannel().getKey();
        String order_id=result.getResult().getId();
        String cpparam=result.getResult().getPay().getCpparam();
        Logger.e("返回金额，不得少于100，单位分："+product.getMoney()+" 分");
        // Type "71pay" goes through HftUtils; any other type goes through YouPayUtils.
        if (type.equals("71pay")){
            String amountFen= HftUtils.getVIPMoney(mContext,product.getMoney());
            DecimalFormat df = new DecimalFormat("0.00");
            // The helper gives the amount as a string that is divided by 100 and formatted with
            // two decimals, so "990" becomes "9.90".
            String amountYuan=df.format(Float.parseFloat(amountFen)/100);
            Logger.e("话付通："+amountYuan+" 元");
            String payType;
            // HftUtils gets "2" for the ali choice and "1" for anything else.
            if (getPayType().equals("ali")){
                payType="2";
            }else{
                payType="1";
            }

            HftUtils.hftPay(mContext,this,amountYuan,title,desc,payType,order_id,back_url,callback_url,channel_id,channel_key,new HftUtils.OnPayResultListener() {


                @Override
                public void onSuccess(String id) {
                    paySuccess();
                    // On success the payment is recorded locally and update is sent with the
                    // payment id as both arguments; onQuery sends only the update.
                    updatePresenter.update(id,id);
                }

                @Override
                public void onQuery(String id) {
                    updatePresenter.update(id,id);
                }
            });
        }else {
            String amount = YouPayUtils.getVIPMoney(mContext, product.getMoney());
            Logger.e("优支付："+amount+" 分");

            // These assign the payType field, not a local, so getPayType() below passes "12" or
            // "11" to youPay, and the field keeps that value until the dialog sets it again.
            if (getPayType().equals("ali")){
                payType="12";
            }else{
                payType="11";
            }
            YouPayUtils.youPay(mContext, order_id, callback_url, cpparam, back_url, title, desc, amount, getPayType(), new YouPayUtils.OnPayResultListener() {
                @Override
                public void onSuccess(String id) {
                    paySuccess();
                }

                @Override
                public void onQuery(String id) {
                    // When the helper asks for a query, the recharge result is fetched and handled
                    // in loadRechargeResultResult.
                    mUserInfoPresenter.queryRechargeResult(id);
                }
            });
        }
    }

    @Override
    public void showErr(Throwable e) {
        // Errors are shown with an order-failed prefix followed by the exception message.
        toast("下单失败："+e.getMessage());
    }

    @Override
    public void showFai(String msg) {
        toast("下单失败："+msg);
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
        // Stores the fresh user fields under "_User", then posts a RefreshEvent for other
        // subscribers and redraws the VIP row.
        SPUtils.put(mContext,"_User","vipDeadline",result.getVip_deadline());
        SPUtils.put(mContext,"_User","scores",result.getScores());
        SPUtils.put(mContext,"_User","inviteCount",result.getInvite_count());
        SPUtils.put(mContext,"_User","inviteScores",result.getInvite_scores());
        EventBus.getDefault().post(new RefreshEvent());
        refreshView();
    }


    @Override
    public void loadRechargeResultResult(RechargeResultData.RechargeResultResult result) {
        // Status "1" counts as paid; any other status clears the stored orderId, shows a failure
        // toast and still reloads the user info.
        if (result.getStatus().equals("1")){
            paySuccess();
        }else{
            SPUtils.remove(mContext,"_User","orderId");
            ToastUtil.show(this,"支付失败");
            mUserInfoPresenter.userinfo();
        }
    }

    UserInfoPresenter mUserInfoPresenter;

    @Override
    public void loadUpdateResult(String result) {
        Logger.e(result);
    }
    private String payType;

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.buy_vip));
    }
}
