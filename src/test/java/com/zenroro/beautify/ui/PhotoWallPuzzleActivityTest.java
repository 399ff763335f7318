/*
 * Checks that the photo-wall screen cuts a picked picture into nine saved tiles that match it
 * pixel for pixel. The test writes a lossless PNG with a distinct colour pattern, feeds its path
 * back as the result of the picker, then saves. Each saved tile is compared with its 30 x 30 cell
 * of the picture's centred 90 x 90 square.
 */
package com.zenroro.beautify.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.zenroro.beautify.BackendTestBase;
import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.activity.photowall.PhotoWallPuzzleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode gives real pixel storage, so the colours set here can be read back from the
 * decoded tiles.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoWallPuzzleActivityTest extends BackendTestBase {

    @Test
    public void nineSavedTilesMakeThePickedPicture() throws Exception {
        // Both storage permissions are granted in advance, so the screen can read the picked file
        // and write the tiles.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // 90 x 120: the centred 90 x 90 square is cut into tiles of 30 x 30
        Bitmap picture = Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 90; x++) {
            for (int y = 0; y < 120; y++) {
                // Red follows x and green follows y, each stepping by 2 up to 178 and 238, so a
                // tile taken from the wrong place would show different colours.
                picture.setPixel(x, y, Color.rgb(x * 2, y * 2, (x * 7 + y * 3) % 256));
            }
        }
        // PNG at quality 100 is lossless, which the exact pixel comparison below relies on.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoWallPuzzleActivity activity = Robolectric.buildActivity(PhotoWallPuzzleActivity.class).setup().get();

        activity.findViewById(R.id.tv_pick).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The result carries the picture's path under "select_result", the key the screen reads
        // for the picked images.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(picked.getPath()))));
        activity.findViewById(R.id.base_right_text).performClick();

        File folder = new File(Environment.getExternalStorageDirectory(), "QQ美化");
        // Saving runs off the main thread, so the test waits for the toast that reports the nine
        // saved images.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("九张图片已保存"));
        String[] names = folder.list();
        // Sorting by name is taken to give row-by-row order, so that the file at index i is the
        // tile for cell i.
        Arrays.sort(names);
        assertEquals(9, names.length);
        for (int i = 0; i < 9; i++) {
            Bitmap tile = BitmapFactory.decodeFile(new File(folder, names[i]).getPath());
            assertEquals(30, tile.getWidth());
            assertEquals(30, tile.getHeight());
            for (int x = 0; x < 30; x++) {
                for (int y = 0; y < 30; y++) {
                    // Tile i sits in column i % 3 and row i / 3, shifted down by 15 = (120 - 90) /
                    // 2; tile 4, for example, starts at x = 30, y = 15 + 30 = 45.
                    assertEquals(picture.getPixel(i % 3 * 30 + x, 15 + i / 3 * 30 + y), tile.getPixel(x, y));
                }
            }
        }
    }
}
