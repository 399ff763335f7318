/*
 * Runs the app under Robolectric from its launch intent. It opens the launcher activity and
 * advances the main looper in 100 ms steps until that activity starts another one, then opens the
 * next one and lets it settle. Finally it prints every visible non-empty text and saves a PNG of
 * the decor view. The backend setup comes from BackendTestBase.
 */
package com.zenroro.beautify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: Robolectric is the app's host. Starts the backend replacement, launches
 * the manifest's LAUNCHER activity, lets the main looper run until the next screen shows, prints the
 * texts on screen and writes target/screen.png. Excluded from the test run; started by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends BackendTestBase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager resolves the manifest's LAUNCHER entry into an explicit intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = open(launch);
        Intent next = null;
        // Allows at most 200 rounds, which is 20 s of looper time. The 20 ms real sleep gives
        // background threads time to post their answers, and the loop stops as soon as a started
        // intent appears.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(20);
        }
        if (next == null) {
            throw new AssertionError("the splash screen did not move on");
        }
        Activity main = open(next);
        // A fixed 50 rounds, or 5 s of looper time, lets the next screen's asynchronous loads
        // arrive before the capture.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        System.out.println("== " + main.getClass().getName());
        View root = main.getWindow().getDecorView();
        printTexts(root);
        // The size comes from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so the file lands in the target folder under the working
        // directory, and that folder must already exist.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void printTexts(View view) {
        // Hidden or gone subtrees are skipped whole, so texts print depth-first and only from
        // visible views.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
