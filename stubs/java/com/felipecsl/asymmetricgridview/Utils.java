/*
 * Stand-in for the AsymmetricGridView library's Utils (served only under another package).
 */
package com.felipecsl.asymmetricgridview;

import android.content.Context;
import android.util.TypedValue;

public class Utils {

    public static int dpToPx(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }
}
