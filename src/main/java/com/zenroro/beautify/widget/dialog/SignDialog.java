/*
 * Shows a centered sign-in result dialog with the awarded integral and two actions, one leading to
 * integral and one closing. Unlike the other dialogs, it uses anonymous click listeners created in
 * the constructor. Each of them fetches the listener through getOnSignListener at tap time, so
 * setOnSignListener may be called at any point before the first tap. Close does not dismiss here;
 * it only calls onClose.
 */
package com.zenroro.beautify.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenroro.beautify.R;

public class SignDialog extends Dialog {
    private TextView tvSignIntegral;
    private TextView tvToIntegral;
    private ImageView ivClose;
    /**
     * Stored as an Integer, so setIntegral accepts whatever boxed value is passed and builds the
     * text from it.
     */
    private Integer integral;
    private OnSignListener mOnSignListener;

    public SignDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_sign, null);
        setContentView(inflate);
        tvSignIntegral = ((TextView) inflate.findViewById(R.id.tv_sign_integral));
        tvToIntegral = ((TextView) inflate.findViewById(R.id.tv_to_integral));
        ivClose = ((ImageView) inflate.findViewById(R.id.iv_close));
        // Centers the integral text inside its own view.
        tvSignIntegral.setGravity(Gravity.CENTER);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setBackgroundDrawableResource(R.drawable.shape_sign_bg);
        dialogWindow.setAttributes(lp);
        // The listener is read when the tap happens, not captured here, so a later
        // setOnSignListener call still takes effect.
        tvToIntegral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnSignListener().onToIntegral();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Close only reports to the listener; the dialog stays visible unless the listener
                // dismisses it.
                getOnSignListener().onClose();
            }
        });
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
        // Builds the text by string concatenation with a plus prefix, so 5 shows as +5 and 0 as
        // +0.
        tvSignIntegral.setText("+" + integral);
    }

    public OnSignListener getOnSignListener() {
        return mOnSignListener;
    }

    public void setOnSignListener(OnSignListener onSignListener) {
        mOnSignListener = onSignListener;
    }

    public interface OnSignListener {
        void onToIntegral();

        void onClose();
    }


}
