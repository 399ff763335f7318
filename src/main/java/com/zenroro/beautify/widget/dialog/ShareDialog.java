/*
 * Shows a full-width bottom sheet with wx, qq and cancel share entries and reports the tapped one
 * to an OnShareLinstener. The constructor inflates the layout, binds the three text views, makes
 * this dialog their click listener and anchors the window to the bottom. onClick picks the
 * callback by view id. The dialog never dismisses itself, so the listener decides when it closes.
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

public class ShareDialog extends Dialog implements View.OnClickListener {
    TextView tvShareCancel;
    TextView tvShareQq;
    TextView tvShareWx;
    /**
     * Null until setShareLinstener is called; each tap calls it directly, so it must be set before
     * showing.
     */
    OnShareLinstener shareLinstener;

    public void setShareLinstener(OnShareLinstener shareLinstener) {
        this.shareLinstener = shareLinstener;
    }

    public ShareDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        setContentView(inflate);
        tvShareCancel = ((TextView) inflate.findViewById(R.id.tv_share_cancel));
        tvShareQq = ((TextView) inflate.findViewById(R.id.tv_share_qq));
        tvShareWx = ((TextView) inflate.findViewById(R.id.tv_share_wx));
        tvShareCancel.setOnClickListener(this);
        tvShareQq.setOnClickListener(this);
        tvShareWx.setOnClickListener(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width with bottom gravity makes a panel along the bottom edge of the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
    }

    @OnClick({R.id.tv_share_cancel, R.id.tv_share_qq, R.id.tv_share_wx})
    public void onClick(View view) {
        // One case per bound view; cancel reports OnCancel instead of closing the dialog.
        switch (view.getId()) {
            case R.id.tv_share_wx:
                shareLinstener.OnWx();
                break;
            case R.id.tv_share_qq:
                shareLinstener.OnQQ();
                break;
            case R.id.tv_share_cancel:
                shareLinstener.OnCancel();
                break;
        }
    }

    /**
     * 回调方法
     */
    public interface OnShareLinstener {
        void OnWx();

        void OnQQ();
        void OnCancel();
    }
}
