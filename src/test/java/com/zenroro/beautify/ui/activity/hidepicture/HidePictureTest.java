/*
 * Drives the hide-picture screens end to end under Robolectric: the gallery, the word and picture
 * modes, the half-hide mode, the image picker and the refused-permission path. setUp puts a red
 * and a blue PNG into the MediaStore so the picker has device images to list, and runs RxJava io
 * work on the trampoline so the results wait on the main looper until it is idled. The helpers
 * chain the flows: click idles the looper after each tap, pick runs the picker the caller started,
 * taps a tile and returns its answer, and assertSavedGif follows the share intent to the written
 * file and parses it as a GIF. Each test builds its activities fresh and reads their started
 * intents from the shadows in order.
 */
package com.zenroro.beautify.ui.activity.hidepicture;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.zenroro.beautify.R;
import com.zenroro.imageselector.ImageSelectorConfig;
import com.zenroro.imageselector.MultiImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static com.zenroro.beautify.BackendTestBase.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Images are put into the device's MediaStore; io work runs in place so the main looper delivers the answers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HidePictureTest {
    /**
     * Absolute path that the MediaStore gave the red image in setUp.
     */
    private String mRed;
    /**
     * Path of the blue image; in the picture-mode test, picker tile 1 is expected to yield this
     * path as the foreground.
     */
    private String mBlue;

    @Before
    public void setUp() throws Exception {
        // The trampoline runs each io task on the calling thread, so work the activities put on
        // Schedulers.io() finishes inside the call; tearDown resets the handler so it does not
        // carry over to other test classes.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // FileProvider caches its roots statically; each test has its own storage folders.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private, so reflection opens it; get(null) reads it as a static.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Lets the picker query the MediaStore without a prompt; refusedPermissionOpensNoPicker
        // denies it again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Each image is a solid 120x80 PNG (see writePng).
        mRed = putImage("red.png", Color.RED);
        mBlue = putImage("blue.png", Color.BLUE);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void galleryMarksTheShownPageAndOpensItsMode() {
        // setup() carries the activity through create, start, resume and visible, so its views and
        // listeners exist.
        HidePictureActivity a = Robolectric.buildActivity(HidePictureActivity.class).setup().get();
        LinearLayout dots = a.findViewById(R.id.ll_dot);
        // Child i of the dot row is selected while pager page i is shown; page 0 is shown at
        // start.
        assertTrue(dots.getChildAt(0).isSelected());
        a.mVpHidePicture.setCurrentItem(2);
        assertTrue(dots.getChildAt(2).isSelected() && !dots.getChildAt(0).isSelected());
        // Page 2's make button opens the half-hide mode; below, page 1's image button opens the
        // foreground-picture mode.
        click(a, R.id.tv_make);
        assertEquals(HalfHideActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.mVpHidePicture.setCurrentItem(1);
        click(a, R.id.iv_make);
        assertEquals(ForegroundPictureActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wordModeRefusesAnEmptyWordThenFlipsAndSavesBothWords() throws Exception {
        ForegroundWordActivity fore = Robolectric.buildActivity(ForegroundWordActivity.class).setup().get();
        // With the text still empty, the press may only show the toast and must start nothing.
        click(fore, R.id.base_right_text);
        assertEquals("请输入前景文字", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(fore).getNextStartedActivity());
        ((EditText) fore.findViewById(R.id.edt_foreground)).setText("我一直在你身边");
        click(fore, R.id.base_right_text);
        // Each screen is built from the intent the previous one started, so the words reach the
        // effect screen through its extras.
        BackgroundWordActivity back = Robolectric.buildActivity(BackgroundWordActivity.class,
                shadowOf(fore).getNextStartedActivity()).setup().get();
        ((EditText) back.findViewById(R.id.edt_background)).setText("里");
        click(back, R.id.base_right_text);
        EffectWordActivity effect = Robolectric.buildActivity(EffectWordActivity.class,
                shadowOf(back).getNextStartedActivity()).setup().get();
        Bitmap shown = shown(effect, R.id.iv_effect);
        // the whole word is drawn: its ink (40dp a character) clears both edges of the frame
        int left = shown.getWidth(), right = 0;
        for (int x = 0; x < shown.getWidth(); x++) {
            for (int y = 0; y < shown.getHeight(); y++) {
                if (Color.red(shown.getPixel(x, y)) < 128) {
                    left = Math.min(left, x);
                    right = x;
                }
            }
        }
        // The word has seven characters at 40dp each, so its ink must span more than six of them,
        // 240 pixels, without touching the first or last column.
        assertTrue(left > 0 && right < shown.getWidth() - 1 && right - left > 6 * 40);
        // A tap flips to the other frame, so a different Bitmap object must be shown.
        click(effect, R.id.iv_effect);
        assertNotSame(shown, shown(effect, R.id.iv_effect));
        click(effect, R.id.tv_save);
        assertSavedGif(effect);
    }

    @Test
    public void pictureModeRefusesPreviewWithoutBackgroundThenSavesThePickedPair() throws Exception {
        ForegroundPictureActivity fore = Robolectric.buildActivity(ForegroundPictureActivity.class).setup().get();
        // The tap starts the picker for a result; pick runs it and takes tile 1.
        click(fore, R.id.tv_foreground);
        pick(fore, 1);
        click(fore, R.id.base_right_text);
        Intent toBack = shadowOf(fore).getNextStartedActivity();
        assertEquals(mBlue, toBack.getStringExtra("foreground"));
        BackgroundPictureActivity back = Robolectric.buildActivity(BackgroundPictureActivity.class, toBack).setup().get();
        // Without a background the next button only shows the toast and starts nothing.
        click(back, R.id.base_right_text);
        assertEquals("你还没选择后景图呢", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(back).getNextStartedActivity());
        click(back, R.id.tv_background);
        pick(back, 2);
        click(back, R.id.base_right_text);
        EffectPictureActivity effect = Robolectric.buildActivity(EffectPictureActivity.class,
                shadowOf(back).getNextStartedActivity()).setup().get();
        // Lets the effect screen's work post its result before save is pressed.
        ShadowLooper.idleMainLooper();
        click(effect, R.id.tv_save);
        assertSavedGif(effect);
    }

    @Test
    public void halfHideMakesTwoHalvesOfThePickedPictureAndSavesThem() throws Exception {
        HalfHideActivity half = Robolectric.buildActivity(HalfHideActivity.class).setup().get();
        // Opens the picker for the picture to split.
        click(half, R.id.tv_switch);
        pick(half, 1);
        ImageView picture = half.findViewById(R.id.iv_picture);
        await(() -> picture.getDrawable() != null); // the picked picture is shown first
        click(half, R.id.tv_make);
        // After make, the first half shows blue at its top-left and white at its top-right corner;
        // tapping the picture then shows the other half, white at top-left.
        Bitmap left = shown(half, R.id.iv_picture);
        assertEquals(Color.BLUE, left.getPixel(0, 0));
        assertEquals(Color.WHITE, left.getPixel(left.getWidth() - 1, 0));
        click(half, R.id.iv_picture);
        assertEquals(Color.WHITE, shown(half, R.id.iv_picture).getPixel(0, 0));
        click(half, R.id.tv_save);
        assertSavedGif(half);
    }

    @Test
    public void pickerListsDeviceImagesTakesPhotosAndReturnsNothingOnBack() throws Exception {
        // show_camera puts a camera tile ahead of the images, so the grid holds 3 tiles: the
        // camera and the two images from setUp.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MultiImageSelectorActivity.class)
                .putExtra("show_camera", true);
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, open).setup().get();
        ShadowLooper.idleMainLooper();
        GridView grid = picker.findViewById(R.id.gv_image);
        assertEquals(3, grid.getAdapter().getCount());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Tile 0 starts image capture; CAMERA is granted first so no permission prompt comes
        // between.
        grid.performItemClick(null, 0, 0);
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The output URI comes from the picker's FileProvider; its last segment names the file
        // under the app's external Pictures folder, so the test writes the photo there as the
        // camera would.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(ImageSelectorConfig.FILE_PROVIDER, output.getAuthority());
        File photo = new File(picker.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        writePng(photo, Color.GREEN);
        // Answers the capture request with RESULT_OK; the picker then finishes with the photo's
        // path as the first entry of select_result.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(photo.getAbsolutePath(), shadowOf(picker).getResultIntent().getStringArrayListExtra("select_result").get(0));

        // A fresh picker closed by back must cancel and return no data.
        MultiImageSelectorActivity again = Robolectric.buildActivity(MultiImageSelectorActivity.class, open).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
        assertNull(shadowOf(again).getResultIntent());
    }

    @Test
    public void refusedPermissionOpensNoPicker() {
        // Overrides the grant made in setUp.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ForegroundPictureActivity fore = Robolectric.buildActivity(ForegroundPictureActivity.class).setup().get();
        click(fore, R.id.tv_foreground);
        ShadowActivity.PermissionsRequest request = shadowOf(fore).getLastRequestedPermission();
        // Answers the recorded request as refused, as the system dialog would.
        fore.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("您拒绝了此次的权限申请，此后将不再提示权限申请", ShadowToast.getTextOfLatestToast());
        // The permission request is the only started intent; the null that follows shows no picker
        // was opened.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(fore).getNextStartedActivity().getAction());
        assertNull(shadowOf(fore).getNextStartedActivity());
    }

    /** Clicks and lets the main looper run (the click debouncer re-arms there). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Bitmap shown(Activity a, int id) {
        // Assumes the ImageView holds a BitmapDrawable; any other drawable throws
        // ClassCastException here.
        return ((BitmapDrawable) ((ImageView) a.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Runs the picker the caller opened, taps a tile and hands its answer back. */
    private static void pick(Activity caller, int position) {
        ShadowActivity.IntentForResult open = shadowOf(caller).getNextStartedActivityForResult();
        // The picker start is also queued among plain started activities, so it is popped there
        // too; the caller's next getNextStartedActivity then returns what it starts after the
        // pick.
        shadowOf(caller).getNextStartedActivity();
        MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, open.intent).setup().get();
        ShadowLooper.idleMainLooper();
        ((GridView) picker.findViewById(R.id.gv_image)).performItemClick(null, position, position);
        // Delivers the picker's answer to the caller's onActivityResult under the original
        // request.
        shadowOf(caller).receiveResult(open.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The share chooser carries a content URI of a real two-frame 500x500 GIF file. */
    private static void assertSavedGif(Activity a) throws Exception {
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The started activity is a chooser; the share intent sits in its EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(ImageSelectorConfig.FILE_PROVIDER, uri.getAuthority());
        // The file is found by the URI's last segment, so the saved GIF must sit directly in the
        // external Pictures folder.
        byte[] gif = Files.readAllBytes(new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                uri.getLastPathSegment()).toPath());
        // A GIF89a file begins with these six ASCII bytes.
        assertEquals("GIF89a", new String(gif, 0, 6, "US-ASCII"));
        // Glide's parser reads the header and counts the frames without decoding them.
        GifHeader header = new GifHeaderParser().setData(gif).parseHeader();
        assertEquals(2, header.getNumFrames());
        assertEquals(500, header.getWidth());
        assertEquals(500, header.getHeight());
    }

    /** Inserts an image into MediaStore and writes the PNG where it says the file lives. */
    private static String putImage(String name, int color) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // insert gives the new row's URI; the DATA column is queried next for the path the store
        // assigned.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            // The result of moveToFirst is not checked; the test relies on the inserted row being
            // found.
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            writePng(file, color);
            return file.getPath();
        }
    }

    private static void writePng(File file, int color) throws Exception {
        // Creates the parent folders, which may not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
