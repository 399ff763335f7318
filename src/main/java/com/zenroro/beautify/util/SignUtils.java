package com.zenroro.beautify.util;

import android.content.Context;
import android.content.Intent;

import com.zenroro.beautify.ui.activity.love.BuyRecordActivity;
import com.zenroro.beautify.widget.dialog.SignDialog;

/**
 * The dialog shown after a sign-in: the points it gave, a link to the point records, and close.
 */
public class SignUtils {

    public static void showSignDialog(final Context context, String integral) {
        final SignDialog signDialog = new SignDialog(context);
        signDialog.setIntegral(Integer.valueOf(integral));
        signDialog.setOnSignListener(new SignDialog.OnSignListener() {
            @Override
            public void onToIntegral() {
                signDialog.dismiss();
                context.startActivity(new Intent(context, BuyRecordActivity.class));
            }

            @Override
            public void onClose() {
                signDialog.dismiss();
            }
        });
        signDialog.show();
    }
}
