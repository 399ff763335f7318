/*
 * Stand-in for the YouPay payment SDK's ToastUtils (not served): shows a short toast.
 */
package main.air.com.youpay.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
