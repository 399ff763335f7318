/*
 * Offers a bottom sheet for choosing between the ali and wx payment rows or cancelling, and passes
 * the choice to OnChoosePayListener. The constructor inflates the layout, binds the two
 * RelativeLayout rows and the cancel text, and makes this dialog their click listener. Because the
 * rows are whole layouts, a tap anywhere inside a row counts as choosing it. onClick maps the id
 * to onAliPay, onWxPay or onCancel without dismissing the dialog.
 */
package com.zenroro.beautify.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;

public class PayDialog extends Dialog implements View.OnClickListener {
    RelativeLayout rlPayAli;
    RelativeLayout rlPayWx;
    TextView tvCancel;
    /**
     * Null until setChoosePayListener is called; onClick calls it directly, so set it before
     * showing the dialog.
     */
    OnChoosePayListener choosePayListener;

    public void setChoosePayListener(OnChoosePayListener choosePayListener) {
        this.choosePayListener = choosePayListener;
    }

    public PayDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay, null);
        setContentView(inflate);
        rlPayAli = ButterKnife.findById(inflate,R.id.rl_pay_ali);
        rlPayWx = ButterKnife.findById(inflate,R.id.rl_pay_wx);
        tvCancel = ButterKnife.findById(inflate,R.id.tv_cancel);
        rlPayWx.setOnClickListener(this);
        rlPayAli.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width with bottom gravity anchors the payment sheet along the bottom edge of the
        // screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.rl_pay_ali, R.id.rl_pay_wx, R.id.tv_cancel})
    @Override
    public void onClick(View view) {
        // The dialog stays open after any choice, even cancel; the listener must dismiss it if it
        // should close.
        switch (view.getId()) {
            case R.id.tv_cancel:
                choosePayListener.onCancel();
                break;
            case R.id.rl_pay_ali:
                choosePayListener.onAliPay();
                break;
            case R.id.rl_pay_wx:
                choosePayListener.onWxPay();
                break;
        }
    }

    public interface OnChoosePayListener{
        void onWxPay();
        void onAliPay();
        void onCancel();
    }
}
