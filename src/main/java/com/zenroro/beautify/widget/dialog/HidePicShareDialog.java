/*
 * Slides a full-width sheet to the bottom of the screen with friend and zone share entries plus a
 * cancel entry. The constructor inflates the layout, binds the three text views with findViewById
 * and makes this dialog their click listener. onClick maps each view id to one OnShareLinstener
 * method. No background drawable is set here, and the dialog never dismisses itself, so closing is
 * up to the listener.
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

import butterknife.OnClick;

import com.zenroro.beautify.R;

public class HidePicShareDialog extends Dialog implements View.OnClickListener {
    TextView tvShareCancel;
    TextView tvShareFriend;
    TextView tvShareZone;
    /**
     * Null until setShareLinstener is called; each tap calls it directly, so set it before showing
     * the dialog.
     */
    OnShareLinstener shareLinstener;

    public void setShareLinstener(OnShareLinstener shareLinstener) {
        this.shareLinstener = shareLinstener;
    }

    public HidePicShareDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_share_hide_pic, null);
        setContentView(inflate);
        tvShareCancel = ((TextView) inflate.findViewById(R.id.tv_share_cancel));
        tvShareFriend = ((TextView) inflate.findViewById(R.id.tv_share_qq_friend));
        tvShareZone = ((TextView) inflate.findViewById(R.id.tv_share_qq_zone));
        tvShareCancel.setOnClickListener(this);
        tvShareFriend.setOnClickListener(this);
        tvShareZone.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width with bottom gravity makes a panel anchored along the bottom edge of the
        // screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.tv_share_cancel, R.id.tv_share_qq_friend, R.id.tv_share_qq_zone})
    public void onClick(View view) {
        // Each of the three ids maps to exactly one callback; cancel goes to OnCancel rather than
        // calling dismiss.
        switch (view.getId()) {
            case R.id.tv_share_cancel:
                shareLinstener.OnCancel();
                break;
            case R.id.tv_share_qq_friend:
                shareLinstener.OnFriend();
                break;
            case R.id.tv_share_qq_zone:
                shareLinstener.OnZone();
                break;
        }
    }

    /**
     * 回调方法
     */
    public interface OnShareLinstener {
        void OnFriend();

        void OnZone();
        void OnCancel();
    }
}
