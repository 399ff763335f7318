/*
 * Tests the QQ card and QQ space background lists and their picture screens, reusing AvatarTest's
 * list helpers against the same test backend. pageAndTap checks the shared paging shape, 15 rows
 * and then 20 after one scroll to the end, and returns the activity started by tapping the third
 * row. saved waits for the save toast, checks it names the expected file, and returns that file
 * for a size check.
 */
package com.zenroro.beautify.ui.activity.cardbackgraound;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.zenroro.beautify.App;
import com.zenroro.beautify.BackendTestBase;
import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.LoginData;
import com.zenroro.beautify.ui.activity.spacebackground.SpaceBackgroundActivity;
import com.zenroro.beautify.ui.activity.spacebackground.SpaceConfig;
import com.zenroro.beautify.ui.activity.spacebackground.SpacePictureActivity;
import com.zenroro.beautify.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.zenroro.beautify.ui.activity.avatar.AvatarTest.failThenEmpty;
import static com.zenroro.beautify.ui.activity.avatar.AvatarTest.list;
import static com.zenroro.beautify.ui.activity.avatar.AvatarTest.rows;
import static com.zenroro.beautify.ui.activity.avatar.AvatarTest.scrollToEnd;
import static com.zenroro.beautify.ui.activity.avatar.AvatarTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackgroundsTest extends BackendTestBase {

    /** Shows the first page, taps its third row, loads the last page; returns the started screen. */
    static Intent pageAndTap(Activity a, int listId) {
        final RecyclerView rv = list(a.getWindow().getDecorView(), listId);
        // Row position 2 is the third item, which is why the expected URLs end in card-3 and
        // zone-3.
        await(() -> rows(rv) == 15);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        scrollToEnd(rv);
        await(() -> rows(rv) == 20);
        // The started intent is read after paging; the earlier tap already recorded it.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Saves with the permission held and returns the saved file. */
    static File saved(String name) {
        // Saved pictures go into QQ美化 under external storage, and the toast gives the full path.
        final File file = new File(Environment.getExternalStorageDirectory(), "QQ美化/" + name);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片已保存至" + file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        return file;
    }

    @Test
    public void cardListPagesAndATapOpensThePicture() {
        Activity a = Robolectric.buildActivity(CardBackgroundActivity.class).setup().get();
        assertEquals("QQ名片背景", title(a));
        Intent started = pageAndTap(a, R.id.srv_card);
        assertEquals(CardPictureActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://api.example/img/card-3.png", started.getStringExtra(CardConfig.CARD_PICTURE));
    }

    @Test
    public void failedAndEmptyPagesLeaveTheListsUsable() throws Exception {
        // Both lists page 15 and then 20, so failThenEmpty expects the same counts on their
        // endpoints.
        failThenEmpty(Robolectric.buildActivity(CardBackgroundActivity.class).setup().get().getWindow().getDecorView(),
                R.id.srv_card, "qqcardimgs", 15, 20);
        failThenEmpty(Robolectric.buildActivity(SpaceBackgroundActivity.class).setup().get().getWindow().getDecorView(),
                R.id.srv_space, "qzonebackgrounds", 15, 20);
    }

    @Test
    public void cardPictureShowsTheUsersAvatarSharesAndSaves() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Logs in directly through ApiServiceManager, using blockingFirst, and stores the token
        // and avatar in _User so the screen has a user avatar to load.
        LoginData.LoginResult login = ApiServiceManager.login("openid-card", "card",
                "http://api.example/img/avatar-card.png").blockingFirst().getResult();
        SPUtils.put(App.getContext(), "_User", "accessToken", login.getAccess_token());
        SPUtils.put(App.getContext(), "_User", "avatar", login.getAvatar());
        String url = "http://api.example/img/card-3.png";
        Activity a = Robolectric.buildActivity(CardPictureActivity.class,
                new Intent().putExtra(CardConfig.CARD_PICTURE, url)).setup().get();
        final ImageView picture = a.findViewById(R.id.iv_picture);
        final ImageView avatar = a.findViewById(R.id.civ_avatar);
        // Both the card picture and the user's avatar must get a drawable.
        await(() -> picture.getDrawable() != null && avatar.getDrawable() != null);

        a.findViewById(R.id.base_right).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith(url));

        a.findViewById(R.id.iv_save).performClick();
        // The card file name is card followed by the URL's last segment, card-3.png.
        assertTrue(saved("cardcard-3.png").length() > 0);
    }

    @Test
    public void spaceListPagesAndATapOpensThePicture() {
        Activity a = Robolectric.buildActivity(SpaceBackgroundActivity.class).setup().get();
        assertEquals("QQ空间背景", title(a));
        Intent started = pageAndTap(a, R.id.srv_space);
        assertEquals(SpacePictureActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://api.example/img/zone-3.png", started.getStringExtra(SpaceConfig.SPACE_PICTURE));
    }

    @Test
    public void tappingTheSpacePictureSavesIt() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = Robolectric.buildActivity(SpacePictureActivity.class,
                new Intent().putExtra(SpaceConfig.SPACE_PICTURE, "http://api.example/img/zone-3.png")).setup().get();
        // On this screen, tapping the picture itself saves it, under zone- followed by the URL's
        // last segment.
        a.findViewById(R.id.iv_picture).performClick();
        assertTrue(saved("zone-zone-3.png").length() > 0);
    }
}
