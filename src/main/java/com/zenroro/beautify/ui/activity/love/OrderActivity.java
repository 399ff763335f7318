/*
 * Shows an order form for one product group, lets the user pick a product and submits the order
 * through a presenter. onCreate reads the Intent extras and shows the input fields for the type.
 * It then starts loading the product list and the user balance, and each result comes back through
 * a view callback. A link typed into the work-link field is parsed into the ID fields. After an
 * order succeeds the balance is reloaded, and for TYPE_LAQUANQUAN a GET request also runs on a
 * background thread, its reply logged through LqqHandler.
 */
package com.zenroro.beautify.ui.activity.love;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;
import com.zenroro.beautify.adapter.OrderAdapter;
import com.zenroro.beautify.event.RefreshEvent;
import com.zenroro.beautify.mvp.bean.QQSonProduct;
import com.zenroro.beautify.mvp.bean.QzoneUserInfo;
import com.zenroro.beautify.mvp.data.OrderData;
import com.zenroro.beautify.mvp.data.QQProductListData;
import com.zenroro.beautify.mvp.data.RechargeResultData;
import com.zenroro.beautify.mvp.presenter.OrderPresenter;
import com.zenroro.beautify.mvp.presenter.QQProductListPresenter;
import com.zenroro.beautify.mvp.presenter.UserInfoPresenter;
import com.zenroro.beautify.mvp.presenter.impl.OrderPresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.QQProductListPresenterImpl;
import com.zenroro.beautify.mvp.presenter.impl.UserInfoPresenterImpl;
import com.zenroro.beautify.mvp.view.OrderView;
import com.zenroro.beautify.mvp.view.QQProductListView;
import com.zenroro.beautify.mvp.view.UserInfoView;
import com.zenroro.beautify.ui.BaseActivity;
import com.zenroro.beautify.util.IntentUtils;
import com.zenroro.beautify.util.SPUtils;
import com.zenroro.beautify.widget.dialog.ChooseDialog;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import main.air.com.youpay.util.ToastUtil;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view for three presenters, so each presenter calls one of the load...Result methods
 * below when its request finishes.
 */
public class OrderActivity extends BaseActivity implements QQProductListView, OrderView, UserInfoView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left_integral)
    TextView tvLeftIntegral;
    @BindView(R.id.gv_order)
    GridView gvOrder;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_help)
    TextView mTvHelp;
    @BindView(R.id.edt_ksid)
    EditText mEdtKsid;
    @BindView(R.id.edt_zpid)
    EditText mEdtZpid;
    @BindView(R.id.edt_zplj)
    EditText mEdtZplj;
    /**
     * Stays null until loadQQProductListResult runs; the commit handler reads its selected index.
     */
    OrderAdapter orderAdapter;

    QQProductListPresenter qqProductListPresenter;
    UserInfoPresenter userInfoPresenter;
    OrderPresenter orderPresenter;
    @BindView(R.id.tv_attention)
    TextView tvAttention;


    /**
     * Starts empty and is replaced by the loaded list. The commit handler treats an empty list as
     * "not loaded yet".
     */
    List<QQSonProduct> qqSonProducts = new ArrayList<>();
    /**
     * These four values come only from Intent extras. They are sent unchanged in every order map,
     * and are empty strings when the extra is absent.
     */
    private String ssid = "";
    private String ssnr = "";
    private String rzid = "";
    private String rznr = "";
    private String channel = "";
    private String cheat_id = "";
    private String title = "";
    /**
     * Selects the fields, the validation and the confirmation step. It stays 0 when the Intent has
     * no "type" extra, and 0 matches none of the constants below.
     */
    private Integer type = 0;

    //说说,日志,其他ID
    public static final int TYPE_SHUOSHUO = 0x01;
    public static final int TYPE_RIZHI = 0x02;
    public static final int TYPE_QQ_OTHER = 0x03;
    /**
     * The checks `type > TYPE_LAQUANQUAN` split the values into 1 to 4, which have no help link
     * and no confirmation, and anything above 4, which shows help and asks for confirmation before
     * ordering.
     */
    public static final int TYPE_LAQUANQUAN = 0x04;
    //快手粉丝
    public static final int TYPE_KS_FANS = 0x05;
    //快手 作品id
    public static final int TYPE_KS_OTHER = 0x06;
    public static final int TYPE_KG = 0x07;
    public static final int TYPE_OTHER = 0x07;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        final Intent intent = getIntent();
        // Read without a hasExtra check, so it is null when the extra is missing. It is passed
        // as-is to the product list request.
        cheat_id = intent.getStringExtra("cheat_id");
        if (intent.hasExtra("ssid")) {
            ssid = intent.getStringExtra("ssid");
        }
        if (intent.hasExtra("ssnr")) {
            ssnr = intent.getStringExtra("ssnr");
        }
        if (intent.hasExtra("rzid")) {
            rzid = intent.getStringExtra("rzid");
        }
        if (intent.hasExtra("rznr")) {
            rznr = intent.getStringExtra("rznr");
        }

        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        if (intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 0);
        }

        // For example, type 5 shows the help link and the ID attention text, while type 1 hides
        // the help link.
        if (type > TYPE_LAQUANQUAN) {
            tvAttention.setText(R.string.id_attention);
            mTvHelp.setVisibility(View.VISIBLE);
        } else {
            mTvHelp.setVisibility(View.GONE);
            tvAttention.setText(R.string.order_attention);
        }
        // The ID and link fields are shown only here, so types other than these three never show
        // them. Their text is still read at commit, but validated only for these types.
        switch (type) {
            case TYPE_KS_FANS:
                mEdtKsid.setVisibility(View.VISIBLE);
                break;
            case TYPE_KS_OTHER:
                mEdtKsid.setVisibility(View.VISIBLE);
                mEdtZplj.setVisibility(View.VISIBLE);
                mEdtZpid.setVisibility(View.VISIBLE);
                break;
            case TYPE_KG:
                mEdtZplj.setVisibility(View.VISIBLE);
                mEdtZpid.setVisibility(View.VISIBLE);
                break;
        }
        // A progress dialog is shown before the two requests start.
        showDialog();
        qqProductListPresenter = new QQProductListPresenterImpl(this);
        qqProductListPresenter.qqProductList(cheat_id);
        userInfoPresenter = new UserInfoPresenterImpl(this);
        orderPresenter = new OrderPresenterImpl(this);
        userInfoPresenter.userinfo();
        // Created on the main thread, so it uses the main looper and handleMessage runs on the UI
        // thread.
        lqqHandler = new LqqHandler();

        setTitle();


        // Extract the IDs from a pasted work link
        mEdtZplj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every edit, so each keystroke or paste parses the whole text again. A
            // successful parse overwrites whatever the user typed into the ID fields.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String lj = s.toString();

                if (!TextUtils.isEmpty(lj)) {
                    if (type == TYPE_KS_OTHER) {
                        try {
                            // Example: "...userId=123&photoId=456&timestamp=789" puts "123" into
                            // the ID field and, below, "456" into the work ID field.
                            String name = "userId=";
                            // The user ID is the text between "userId=" and "&photoId=". When
                            // either marker is missing, the index is -1 and substring throws. That
                            // is caught, and the ID field is left as it was.
                            String userId = lj.substring(lj.indexOf(name) < 0 ? -1 : lj.indexOf(name) + name.length(), lj.indexOf("&photoId="));
                            mEdtKsid.setText(userId);
                        } catch (StringIndexOutOfBoundsException ex) {
                            Logger.e("userId:" + ex.getMessage());
                        }

                        try {
                            String name = "&photoId=";
                            // The work ID normally ends at "&timestamp=". If that marker is
                            // absent, the fallback below takes everything after "&photoId=" to the
                            // end of the link. Without "&photoId=" both throw and the field stays.
                            String pid = lj.substring(lj.indexOf(name) < 0 ? -1 : lj.indexOf(name) + name.length(), lj.indexOf("&timestamp="));
                            mEdtZpid.setText(pid);
                        } catch (StringIndexOutOfBoundsException ex) {
                            Logger.e("pid1:" + ex.getMessage());
                            try {
                                String name = "&photoId=";
                                // Example: "...userId=123&photoId=456" has no "&timestamp=", so
                                // the first attempt throws and this one sets the work ID to "456".
                                String pid = lj.substring(lj.indexOf(name) < 0 ? -1 : lj.indexOf(name) + name.length(), lj.length());
                                mEdtZpid.setText(pid);
                            } catch (StringIndexOutOfBoundsException ex2) {
                                Logger.e("pid2:" + ex2.getMessage());
                            }
                        }
                    } else if (type == TYPE_KG) {
                        // Example: "...?s=abc&shareuid=9" sets the work ID field to "abc".
                        try {
                            String name = "?s=";
                            // For TYPE_KG the work ID is the text between "?s=" and "&shareuid=";
                            // a missing marker makes substring throw, and the field stays.
                            String pid = lj.substring(lj.indexOf(name) < 0 ? -1 : lj.indexOf(name) + name.length(), lj.indexOf("&shareuid="));
                            mEdtZpid.setText(pid);
                        } catch (StringIndexOutOfBoundsException ex) {
                            Logger.e("pid:" + ex.getMessage());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setTitle() {
        // getStringExtra can return null even when hasExtra is true, so the title is set only when
        // a value is present.
        if (title != null) {
            tvTitle.setText(title);
        }
    }


    @OnClick({R.id.tv_help, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_help:
                // For other types the help link is hidden in onCreate, and this branch does
                // nothing.
                if (type == TYPE_KS_OTHER || type == TYPE_KS_FANS) {
                    startActivity(new Intent(mContext, KSHelpActivity.class));
                } else if (type == TYPE_KG) {
                    startActivity(new Intent(mContext, KGHelpActivity.class));
                }
                break;
            case R.id.tv_commit:
                // Stops a commit before the product list has arrived; otherwise get() below would
                // throw on the empty list.
                if (qqSonProducts.size() == 0) {
                    toast("正在加载下单类型，请稍后！");
                    return;
                }
                final Map<String, String> map = new HashMap<>();
                // The product is the adapter's selected grid position, mapped to an ID in
                // qqSonProducts. Both are replaced together in loadQQProductListResult, so the
                // index refers to the same list.
                map.put("cpid", qqSonProducts.get(orderAdapter.getSelectedIndex()).getId());
                map.put("channel", channel);
                map.put("ssid", ssid);
                map.put("ssnr", ssnr);
                map.put("rzid", rzid);
                map.put("rznr", rznr);

                // The trimmed texts are only checked here; the values put into the map are read
                // from the fields again.
                String tmpZplj =  mEdtZplj.getText().toString().trim();
                String tmpKsid = mEdtKsid.getText().toString().trim();
                String tmpZpid = mEdtZpid.getText().toString().trim();


                // Each type check returns early with a toast on the first empty required field, so
                // no request is sent. TYPE_KS_OTHER needs all three fields, TYPE_KG needs the link
                // and work ID, and TYPE_KS_FANS needs only the ID.
                if (type == TYPE_KS_FANS) {
                    if (TextUtils.isEmpty(tmpKsid)) {
                        ToastUtil.show(mContext, "请输入快手ID");
                        return;
                    }
                    map.put("ksid", mEdtKsid.getText().toString().trim());
                }
                if (type == TYPE_KS_OTHER) {
                    if (TextUtils.isEmpty(tmpZplj)) {
                        ToastUtil.show(mContext, "请输入作品链接");
                        return;
                    }

                    if (TextUtils.isEmpty(tmpKsid)) {
                        ToastUtil.show(mContext, "请输入快手ID");
                        return;
                    }

                    if (TextUtils.isEmpty(tmpZpid)) {
                        ToastUtil.show(mContext, "请输入作品ID");
                        return;
                    }
                    map.put("ksid", mEdtKsid.getText().toString().trim());
                    map.put("zpid", mEdtZpid.getText().toString().trim());
                }
                if (type == TYPE_KG) {
                    if (TextUtils.isEmpty(tmpZplj)) {
                        ToastUtil.show(mContext, "请输入作品链接");
                        return;
                    }
                    if (TextUtils.isEmpty(tmpZpid)) {
                        ToastUtil.show(mContext, "请输入作品ID");
                        return;
                    }
                    map.put("qmkg_gqid", mEdtZpid.getText().toString().trim());
                }

                // Types above 4 require a confirmation first. Cancel only closes the dialog, and
                // the order is sent from onConfirm. Lower types send it at once. The map is final
                // so the listener can use it.
                if (type > TYPE_LAQUANQUAN) {
                    final ChooseDialog chooseDialog = new ChooseDialog(mContext);
                    chooseDialog.setTitle("是否确认下单？");
                    chooseDialog.setCancel("再检查一下ID");
                    chooseDialog.setConfirm("确定下单");
                    chooseDialog.setMessage("请确认您输入的ID是否正确，且上一个订单未完成时请不要重复下单！");
                    chooseDialog.setChooseListener(new ChooseDialog.OnChooseListener() {
                        @Override
                        public void onCancel() {
                            chooseDialog.dismiss();
                        }

                        @Override
                        public void onConfirm() {
                            chooseDialog.dismiss();

                            showDialog();
                            orderPresenter.order(map);
                        }
                    });
                    chooseDialog.show();
                } else {
                    showDialog();
                    orderPresenter.order(map);
                }

                break;
        }
    }

    /**
     * Builds a new adapter on every result, which resets the selection the adapter keeps.
     */
    @Override
    public void loadQQProductListResult(QQProductListData result) {
        qqSonProducts = result.getResult();
        orderAdapter = new OrderAdapter(this, result.getResult(), type);
        gvOrder.setAdapter(orderAdapter);
    }


    @Override
    public void loadOrderResult(OrderData.OrderResult result) {
        // Reloads user info so the balance shown reflects the order; loadUserInfoResult then
        // stores the new values.
        IntentUtils.showOrderSuccessDialog(mContext);
        userInfoPresenter.userinfo();
        // The URL is the stored config value with the stored user value appended, each read as an
        // empty string when missing. Example: "base/" and "42" give "base/42".
        if (type == TYPE_LAQUANQUAN) {
            String url = (String) SPUtils.get(mContext, "_Config", "lqq_url", "");
            String qq = (String) SPUtils.get(mContext, "_User", "qq", "");
            url += qq;
            Logger.d(url);
            execute(url);
        }
    }


    @Override
    public void loadUserInfoResult(QzoneUserInfo result) {
        Logger.i(result.getScores());
        tvLeftIntegral.setText("当前余额" + result.getScores() + "积分");
        SPUtils.put(mContext, "_User", "vipDeadline", result.getVip_deadline());
        SPUtils.put(mContext, "_User", "scores", result.getScores());
        EventBus.getDefault().post(new RefreshEvent());
    }

    @Override
    public void loadRechargeResultResult(RechargeResultData.RechargeResultResult result) {

    }

    private LqqHandler lqqHandler;

    /**
     * Runs the blocking call on a new thread, because Android does not allow network calls on the
     * main thread. The reply reaches the UI thread through lqqHandler.
     */
    public void execute(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A new client is built for each call; nothing is shared between requests.
                OkHttpClient client = new OkHttpClient();
                final Request request = new Request.Builder()
                        .url(url)
                        .build();
                Message msg = new Message();
                try {
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        // Both branches read the body the same way, so msg.obj holds the body text
                        // whatever the status code. It holds the exception message when the call
                        // throws an IOException.
                        String res = response.body().string();
                        msg.obj = res;
                        Logger.d(response.code() + "--" + res);
                    } else {
                        String res = response.body().string();
                        msg.obj = res;
                        Logger.d(response.code() + "--" + res);
                    }
                } catch (IOException e) {
                    msg.obj = e.getMessage();
                    Logger.e(e.getMessage());
                }
                // Sent in every outcome, so the handler always receives one message per call.
                lqqHandler.sendMessage(msg);
            }
        }).start();
    }

    class LqqHandler extends Handler {

        public LqqHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String s = (String) msg.obj;
            Logger.d(s);
        }
    }

    /**
     * The toolbar views come from BaseActivity. The right icon opens HelpActivity for every type,
     * while tv_help opens a type-specific page.
     */
    @Override
    protected void toolBarSettings() {
        super.toolBarSettings();
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(getString(R.string.app_name));
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.ic_d_bangzhu);
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OrderActivity.this, HelpActivity.class));
            }
        });
    }

}
