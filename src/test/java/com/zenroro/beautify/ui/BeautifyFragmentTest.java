/*
 * Hosts BeautifyFragment in a bare FragmentActivity and clicks each of its six entries in turn,
 * checking which activity starts and what "type" extra it carries.
 */
package com.zenroro.beautify.ui;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.zenroro.beautify.BackendTestBase;
import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.activity.avatar.AvatarActivity;
import com.zenroro.beautify.ui.activity.cardbackgraound.CardBackgroundActivity;
import com.zenroro.beautify.ui.activity.photowall.PhotoWallPuzzleActivity;
import com.zenroro.beautify.ui.activity.signature.SignatureActivity;
import com.zenroro.beautify.ui.activity.spacebackground.SpaceBackgroundActivity;
import com.zenroro.beautify.ui.fragment.BeautifyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on Robolectric with the same test backend as the other screen tests.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautifyFragmentTest extends BackendTestBase {

    @Test
    public void eachEntryOpensItsScreen() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views can be found right after this
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BeautifyFragment()).commitNow();
        // The three arrays are read in step by index: entry i must open screens[i] with the "type"
        // extra types[i].
        int[] ids = {R.id.tv_qq_photo_wall, R.id.tv_qq_card_bg, R.id.tv_qq_avatar, R.id.tv_qq_wallpaper, R.id.tv_qq_zone_bg, R.id.tv_qq_sign};
        Class<?>[] screens = {PhotoWallPuzzleActivity.class, CardBackgroundActivity.class, AvatarActivity.class,
                AvatarActivity.class, SpaceBackgroundActivity.class, SignatureActivity.class};
        // The avatar and wallpaper entries share AvatarActivity and are told apart only by "type"
        // "1" or "2"; the other entries pass no type, so getStringExtra returns null.
        String[] types = {null, null, "1", "2", null, null};
        for (int i = 0; i < ids.length; i++) {
            host.findViewById(ids[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // the click debouncer lets the next click through
            Intent started = shadowOf(host).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(types[i], started.getStringExtra("type"));
        }
    }
}
