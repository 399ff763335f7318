/*
 * Draws a string centred on a mutable ARGB_8888 copy of a bitmap, so the input bitmap is left
 * unchanged.
 */
package com.zenroro.gifmake.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class ImageUtil {

    /** A copy of the bitmap with the text drawn in its middle; size is in dp. */
    public static Bitmap drawTextToCenter(Context context, Bitmap bitmap, String text, int size, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        // The size is given in dp and scaled by display density, so 20 at density 2 gives 40 px
        // text.
        paint.setTextSize(size * context.getResources().getDisplayMetrics().density);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The x offset removes the glyph's left bearing. The y offset puts the baseline so the
        // glyph box sits centred. For example, with height 100 and bounds top -16 and bottom 4,
        // the baseline is at 56 and the glyphs span 40 to 60.
        new Canvas(result).drawText(text, (result.getWidth() - bounds.width()) / 2f - bounds.left,
                (result.getHeight() + bounds.height()) / 2f - bounds.bottom, paint);
        return result;
    }
}
