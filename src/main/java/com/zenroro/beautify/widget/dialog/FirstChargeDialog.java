/*
 * Builds a centered first-recharge dialog that shows integral, vip, number, price and attach text
 * supplied through setters. The constructor inflates the layout, finds the views, wires two of
 * them to this click handler and sizes the window. Each setter stores its string and pushes it
 * into its view straight away, and each getter returns the stored string, which is null until its
 * setter runs. The price button forwards to OnToRechargeListener, while the close icon dismisses
 * the dialog directly with no callback.
 */
package com.zenroro.beautify.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenroro.beautify.R;

public class FirstChargeDialog extends Dialog implements View.OnClickListener {
  private TextView tvIntegral;
    private TextView tvVip;
    private ImageView ivClose;
    private TextView tvNumber;
    private LinearLayout llDialog;
    private Button btnPrice;
    private TextView tvAttach;
    private String integral,vip,number,price;
    /**
     * Called when the price button is tapped; set it through setOnToRechargeListener before the
     * dialog is shown, since onClick calls it directly.
     */
    OnToRechargeListener mOnToRechargeListener;

    public void setOnToRechargeListener(OnToRechargeListener onToRechargeListener) {
        mOnToRechargeListener = onToRechargeListener;
    }

    public FirstChargeDialog(@NonNull Context context) {
        super(context);
        // Must come before setContentView, because window features are only accepted before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
      View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_firstcharge, null);
        setContentView(inflate);
        tvIntegral = ButterKnife.findById(inflate, R.id.tv_integral);
        tvVip = ButterKnife.findById(inflate, R.id.tv_vip);
        ivClose = ButterKnife.findById(inflate, R.id.iv_close);
        tvNumber = ButterKnife.findById(inflate, R.id.tv_number);
        llDialog = ButterKnife.findById(inflate, R.id.ll_dialog_first_recharge);
        btnPrice = ButterKnife.findById(inflate, R.id.btn_price);
        tvAttach = ButterKnife.findById(inflate, R.id.tv_attach);
        // Only the price button and the close icon get click listeners; the text views are
        // display-only.
        btnPrice.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Wrap-content size with center gravity keeps the dialog at its layout's own size in the
        // middle of the screen.
        lp.gravity = Gravity.CENTER;
        dialogWindow.setBackgroundDrawableResource(R.drawable.shape_sign_bg);
        dialogWindow.setAttributes(lp);
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
        this.tvAttach.setText(attach);
    }

    /**
     * Declared after its accessors; Java field order has no effect, so setAttach works like the
     * other setters.
     */
    private String attach;

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
        this.tvIntegral.setText(integral);
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
        this.tvVip.setText(vip);
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
        this.tvNumber.setText(number);
    }

    public String getPrice() {
        return price;
    }

    /**
     * The price text becomes the button's own label, so the control tapped to recharge is the one
     * showing the price.
     */
    public void setPrice(String price) {
        this.price = price;
        this.btnPrice.setText(price);

    }

    @Override
    public void onClick(View view) {
        // Close is handled inside the dialog with dismiss, while the recharge path is left to the
        // listener, which also decides whether the dialog closes.
        switch (view.getId()){
            case R.id.btn_price:
                mOnToRechargeListener.onToRecharge();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }



    /**
     * Single callback for the price button; the close icon never reaches it.
     */
    public interface OnToRechargeListener{
        void onToRecharge();
    }
}
