package com.zenroro.beautify.util.youpay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The payment helpers' message dialog. With an OnDialogClickListener set, its buttons are
 * "查询" (onSaveClick) and "取消" (onCancelClick); without one, a single "确定" closes it.
 */
public class DialogManager {
    private OnDialogClickListener mListener;

    public void setOnSaveClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    /** Shows the message; the title defaults to "提示". */
    public void mySetting(Context context, String message, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title == null ? "提示" : title)
                .setMessage(message)
                .setCancelable(false);
        if (mListener == null) {
            builder.setPositiveButton("确定", null);
        } else {
            builder.setPositiveButton("查询", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mListener.onSaveClick();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    mListener.onCancelClick();
                }
            });
        }
        builder.show();
    }
}
