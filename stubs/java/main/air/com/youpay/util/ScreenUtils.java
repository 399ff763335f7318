/*
 * Stand-in for the YouPay payment SDK's ScreenUtils (not served): dp to pixels.
 */
package main.air.com.youpay.util;

import android.content.Context;

public class ScreenUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
