/*
 * Shows a centered, untitled confirmation dialog whose title, message and two button labels are
 * filled in by setters after construction. The constructor inflates the layout, looks up the four
 * text views and sizes the window; each setter then stores its string and writes it into the
 * matching view at once. Taps on the cancel or confirm text go through onClick to the matching
 * OnChooseListener callback, so a listener must be set before the user can tap.
 */
package com.zenroro.beautify.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenroro.beautify.R;

public class ChooseDialog extends Dialog implements View.OnClickListener {
   /**
    * Receives the cancel and confirm callbacks; it stays null until setChooseListener is called,
    * and onClick calls it directly.
    */
   OnChooseListener chooseListener;
   TextView tvCancel;
   TextView tvConfirm;
   TextView tvTitle;
   TextView tvMessage;

    public void setChooseListener(OnChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }

    public ChooseDialog(Context context) {
        super(context);
        // Has to run before setContentView, because Android only accepts window features requested
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_choose, null);
        setContentView(inflate);
        tvCancel = ButterKnife.findById(inflate, R.id.tv_cancel);
        tvConfirm = ButterKnife.findById(inflate, R.id.tv_confirm);
        tvTitle = ButterKnife.findById(inflate, R.id.tv_title);
        tvMessage = ButterKnife.findById(inflate, R.id.tv_message);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        tvMessage.setOnClickListener(this);
        // Wrap-content size with center gravity keeps the dialog at its layout's own size in the
        // middle of the screen, drawn over the shape_sign_bg background.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setBackgroundDrawableResource(R.drawable.shape_sign_bg);
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onClick(View view) {
        // Only the cancel and confirm ids have cases; taps on the title or message also arrive
        // here but match no case and do nothing.
        switch (view.getId()) {
            case R.id.tv_cancel:
                chooseListener.onCancel();
                break;
            case R.id.tv_confirm:
                chooseListener.onConfirm();
                break;
        }
    }

    /**
     * Last values passed to the setters below; nothing in this class reads them back.
     */
    String title;
    String message;
    String cancel;
    String confirm;

    public void setTitle(String title) {
        this.title = title;
        this.tvTitle.setText(title);
    }

    public void setMessage(String message) {
        this.message = message;
        this.tvMessage.setText(message);
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
        this.tvCancel.setText(cancel);
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
        tvConfirm.setText(confirm);
    }

    /**
     * The dialog does not dismiss itself on either tap, so the implementer decides whether to
     * close it after onCancel or onConfirm.
     */
    public interface OnChooseListener {
        void onCancel();

        void onConfirm();
    }
}
