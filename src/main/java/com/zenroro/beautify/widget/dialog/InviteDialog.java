/*
 * Shows a full-width bottom sheet with five invite choices, wx, circle, qq, qzone and cancel, and
 * reports the chosen one to an OnInviteLinstener. The constructor inflates the layout, binds the
 * five text views, makes this dialog their click listener and pins the window to the bottom at
 * full width. onClick turns the tapped view's id into the matching callback. The dialog itself
 * never dismisses, so closing is up to the listener, including after cancel.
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

public class InviteDialog extends Dialog implements View.OnClickListener {
    TextView tvShareCancel;
    TextView tvShareWx;
    TextView tvShareCircle;
    TextView tvShareQq;
    TextView tvShareQzone;
    /**
     * Null until setOnInviteLinstener is called; every tap calls it directly, so it has to be set
     * before the dialog is shown.
     */
    OnInviteLinstener onInviteLinstener;

    public void setOnInviteLinstener(OnInviteLinstener onInviteLinstener) {
        this.onInviteLinstener = onInviteLinstener;
    }

    public InviteDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_invite, null);
        setContentView(inflate);
        tvShareCancel = ((TextView) inflate.findViewById(R.id.tv_share_cancel));
        tvShareWx = ((TextView) inflate.findViewById(R.id.tv_share_wx));
        tvShareCircle = ((TextView) inflate.findViewById(R.id.tv_share_circle));
        tvShareQq = ((TextView) inflate.findViewById(R.id.tv_share_qq));
        tvShareQzone = ((TextView) inflate.findViewById(R.id.tv_share_qzone));
        // All five views share this one listener, so onClick tells them apart by id alone; a new
        // option needs both a listener here and a case in onClick.
        tvShareCancel.setOnClickListener(this);
        tvShareWx.setOnClickListener(this);
        tvShareCircle.setOnClickListener(this);
        tvShareQq.setOnClickListener(this);
        tvShareQzone.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width with bottom gravity gives a panel anchored along the bottom edge of the
        // screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.tv_share_cancel, R.id.tv_share_wx, R.id.tv_share_circle, R.id.tv_share_qq, R.id.tv_share_qzone})
    public void onClick(View view) {
        // The ids are distinct, so the order of the cases does not matter; an id with no case is
        // ignored.
        switch (view.getId()) {
            case R.id.tv_share_wx:
                onInviteLinstener.OnWx();
                break;
            case R.id.tv_share_circle:
                onInviteLinstener.OnCircle();
                break;
            case R.id.tv_share_qq:
                onInviteLinstener.OnQQ();
                break;
            case R.id.tv_share_qzone:
                onInviteLinstener.OnQzone();
                break;
            case R.id.tv_share_cancel:
                onInviteLinstener.OnCancel();
                break;
        }
    }

    /**
     * 回调方法
     */
    public interface OnInviteLinstener {
        void OnWx();

        void OnCircle();

        void OnQQ();

        void OnQzone();

        void OnCancel();
    }
}
