/*
 * Tests the featured avatar list, the category pager, the image viewer and the wallpaper titles
 * against the backend of BackendTestBase. It also holds static helpers that BackgroundsTest reuses
 * for its SwipeRecyclerView lists. The helpers reach the RecyclerView and SwipeRefreshLayout
 * inside a SwipeRecyclerView, count rows without the footer, scroll to the end to ask for the next
 * page, and call the refresh listener directly. failThenEmpty chains these helpers: it makes a
 * refresh and a load-more fail, pages again, then refreshes into an empty array. Row counts such
 * as 8, 16 and 21 are the page sizes this backend answers with.
 */
package com.zenroro.beautify.ui.activity.avatar;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenroro.beautify.BackendTestBase;
import com.zenroro.beautify.R;
import com.zenroro.beautify.ui.activity.wallpaper.WallPaperActivity;
import com.zenroro.beautify.ui.activity.wallpaper.WallPaperSortActivity;
import com.zenroro.beautify.widget.SwipeRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest extends BackendTestBase {

    /** Rows of a SwipeRecyclerView's list, without its footer. */
    public static int rows(RecyclerView rv) {
        // getItemCount includes the footer, so one is subtracted: 9 items means 8 rows. A list
        // with no adapter yet counts as 0 rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount() - 1;
    }

    public static RecyclerView list(View root, int id) {
        // The tests scroll and count the inner RecyclerView that SwipeRecyclerView holds.
        return ((SwipeRecyclerView) root.findViewById(id)).getRecyclerView();
    }

    /** Scrolls to the end of the list, which asks for the next page. */
    public static void scrollToEnd(RecyclerView rv) {
        // A single 100000 pixel scroll is meant to reach the last row; idling then lets the scroll
        // listener start the next request.
        rv.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Pull to refresh: the SwipeRefreshLayout calls its listener when its spinner's animation ends
     * on a drawn frame. The host draws no frames, so the test makes that call.
     */
    public static void pullToRefresh(View root, int id) throws Exception {
        // The SwipeRefreshLayout is the first child of the SwipeRecyclerView's view.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) ((ViewGroup) root.findViewById(id)).getChildAt(0);
        // mListener is private, so reflection reads the listener the list set on the layout.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is set first so that isRefreshing reports a refresh in progress, as after a
        // real pull.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * A failed refresh and a failed load-more stop their spinners and give the gestures back, the
     * next load-more asks for the page that failed, and an empty refresh empties the list.
     */
    public static void failThenEmpty(View root, int id, String endpoint, int first, int second) throws Exception {
        final RecyclerView rv = list(root, id);
        final SwipeRefreshLayout layout = (SwipeRefreshLayout) ((ViewGroup) root.findViewById(id)).getChildAt(0);
        // The first page must arrive before any answer is scripted, or the scripted answer would
        // hit the first load.
        await(() -> rows(rv) == first);
        // The next request to this endpoint fails, and the refresh below is the one that meets it.
        server.answerNext(endpoint, "");
        pullToRefresh(root, id);
        // The spinner stopping shows that the failed refresh ended.
        await(() -> !layout.isRefreshing());
        server.answerNext(endpoint, "");
        // A second failure is scripted for the load-more; isEnabled turning true is the sign that
        // it ended and gave the pull gesture back.
        scrollToEnd(rv);
        await(layout::isEnabled);
        // Scrolling up and then to the end again starts a new load-more, which must ask for the
        // page that failed; for example, the featured list grows from 8 to 16.
        rv.scrollBy(0, -50);
        scrollToEnd(rv);
        await(() -> rows(rv) == second);
        // An empty JSON array on refresh clears the rows, leaving one child in the RecyclerView.
        server.answerNext(endpoint, "[]");
        pullToRefresh(root, id);
        await(() -> rv.getChildCount() == 1);
    }

    public static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.base_title)).getText().toString();
    }

    @Test
    public void featuredListPagesAndOpensTheViewer() throws Exception {
        // The type extra picks the kind of list: 1 gives the avatar title, and 2 below gives the
        // wallpaper title.
        AvatarActivity a = Robolectric.buildActivity(AvatarActivity.class, new Intent().putExtra("type", "1")).setup().get();
        assertEquals("头像精选", title(a));
        final RecyclerView rv = list(a.getWindow().getDecorView(), R.id.srv_avatar);
        // Each page holds 8 groups, so two scrolls bring 16 and then 20.
        await(() -> rows(rv) == 8);
        scrollToEnd(rv);
        await(() -> rows(rv) == 16);
        // the third page holds 4 of the 20 groups: it ends paging
        scrollToEnd(rv);
        await(() -> rows(rv) == 20);
        // Paging has ended, so one more scroll asks for nothing and the count is still 20 after
        // half a second.
        scrollToEnd(rv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(20, rows(rv));
        // refresh goes back to page 1 and replaces the list
        pullToRefresh(a.getWindow().getDecorView(), R.id.srv_avatar);
        await(() -> rows(rv) == 8);

        // the second group has 6 images; its third cell opens the viewer there
        ViewGroup grid = (ViewGroup) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.agv_image);
        assertEquals(6, grid.getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        // 6 images in 3 columns: each cell takes about a third of the list's width
        assertEquals(rv.getWidth() / 3, grid.getChildAt(2).getWidth(), 10);
        grid.getChildAt(2).performClick();
        // The started intent carries the tapped cell's position and the group's image URLs in
        // order.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(AvatarImageActivity.class.getName(), started.getComponent().getClassName());
        // The third cell has index 2, and the URL at that index belongs to the same cell.
        assertEquals(2, started.getIntExtra(AvatarConfig.AVATAR_INDEX, -1));
        assertEquals("http://api.example/img/headhot-2-3.png", started.getStringArrayListExtra(AvatarConfig.AVATAR_URLS).get(2));

        Activity wall = Robolectric.buildActivity(AvatarActivity.class, new Intent().putExtra("type", "2")).setup().get();
        assertEquals("壁纸精选", title(wall));
    }

    @Test
    public void categoriesBecomeTabsWithLazyPages() {
        AvatarSortActivity a = Robolectric.buildActivity(AvatarSortActivity.class, new Intent().putExtra("type", "1")).setup().get();
        assertEquals("头像分类", title(a));
        final RadioGroup tabs = a.findViewById(R.id.rg_nav_content);
        final ViewPager vp = a.findViewById(R.id.vp);
        // The categories arrive as four radio tabs; the pager creates page views only when needed,
        // so page 0 may be null at first.
        await(() -> tabs.getChildCount() == 4 && page(a, 0) != null);
        assertEquals("女生", ((TextView) tabs.getChildAt(1)).getText().toString());
        // only the page on screen loads: 21 of the first category's 30 images
        await(() -> rows(list(page(a, 0), R.id.srv_image)) == 21);
        // Page 2's view exists but its list has no adapter yet, so it has not loaded.
        assertNull(list(page(a, 2), R.id.srv_image).getAdapter());

        // Tapping a tab moves the pager to the same index.
        tabs.getChildAt(2).performClick();
        assertEquals(2, vp.getCurrentItem());
        await(() -> rows(list(page(a, 2), R.id.srv_image)) == 21);
        // a short later page appends and ends paging: category 3 has 25 images
        final RecyclerView rv = list(page(a, 2), R.id.srv_image);
        scrollToEnd(rv);
        await(() -> rows(rv) == 25);

        // Moving the pager checks the tab whose id equals the page index, here 3, so the radio
        // buttons' ids are their positions.
        vp.setCurrentItem(3);
        assertEquals(3, tabs.getCheckedRadioButtonId());
    }

    @Test
    public void failedAndEmptyPagesLeaveTheListsUsable() throws Exception {
        // Featured avatars use the qqheadimgs_hot endpoint, with 8 rows after the first page and
        // 16 after the second.
        failThenEmpty(Robolectric.buildActivity(AvatarActivity.class, new Intent().putExtra("type", "1"))
                .setup().get().getWindow().getDecorView(), R.id.srv_avatar, "qqheadimgs_hot", 8, 16);
        AvatarSortActivity a = Robolectric.buildActivity(AvatarSortActivity.class, new Intent().putExtra("type", "1")).setup().get();
        await(() -> page(a, 0) != null);
        // The category list pages 21 and then the remaining 9 of the first category's 30 images.
        failThenEmpty(page(a, 0), R.id.srv_image, "qqheadimgs", 21, 30);
    }

    @Test
    public void theOnlyCategoryCanBeChosen() {
        // A single-category answer checks that one tab is built and that tapping it checks id 0.
        server.answerNext("qqheadimgcategories", "[{\"cate_id\": \"1\", \"name\": \"男生\"}]");
        AvatarSortActivity a = Robolectric.buildActivity(AvatarSortActivity.class, new Intent().putExtra("type", "1")).setup().get();
        final RadioGroup tabs = a.findViewById(R.id.rg_nav_content);
        await(() -> tabs.getChildCount() == 1);
        tabs.getChildAt(0).performClick();
        assertEquals(0, tabs.getCheckedRadioButtonId());
    }

    static View page(AvatarSortActivity a, int i) {
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so this
        // finds a page without going through the adapter. It returns null when the page or its
        // view does not exist.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + i);
        return f == null ? null : f.getView();
    }

    /**
     * The viewer gets these two URLs with index 1, so the second image is on screen.
     */
    static final ArrayList<String> URLS = new ArrayList<>(Arrays.asList(
            "http://api.example/img/head-1-1.png", "http://api.example/img/head-1-2.png"));

    AvatarImageActivity viewer() {
        return Robolectric.buildActivity(AvatarImageActivity.class, new Intent()
                .putStringArrayListExtra(AvatarConfig.AVATAR_URLS, URLS).putExtra(AvatarConfig.AVATAR_INDEX, 1)).setup().get();
    }

    @Test
    public void viewerSharesAndSavesTheImageOnScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // Holding the storage permission lets the save run without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AvatarImageActivity a = viewer();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.vp)).getCurrentItem());

        // base_right shares through a chooser, and the wrapped intent's text ends with the URL on
        // screen.
        a.findViewById(R.id.base_right).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.endsWith(URLS.get(1)));

        // The file name is avatar- followed by the URL's last path segment, in QQ美化 under external
        // storage.
        a.findViewById(R.id.iv_right).performClick();
        final File file = new File(Environment.getExternalStorageDirectory(), "QQ美化/avatar-head-1-2.png");
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("图片已保存至" + file.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        assertTrue(file.length() > 0);
        // After saving, a media scanner broadcast for the file is sent.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
    }

    @Test
    public void refusedPermissionShowsItsToast() {
        // The permission is not granted here, so the save tap requests it first.
        AvatarImageActivity a = viewer();
        a.findViewById(R.id.iv_right).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        // The result is reported as denied, which should lead to the toast below.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // lets ButterKnife's click debouncing (static) enable clicks again for the next test
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("您拒绝了此次的权限申请，此后将不再提示权限申请", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wallpaperScreensShowTheirTitles() {
        WallPaperActivity a = Robolectric.buildActivity(WallPaperActivity.class).setup().get();
        assertEquals("壁纸精选", title(a));
        // base_right_text opens the sort screen, and that started intent is used to build it.
        a.findViewById(R.id.base_right_text).performClick();
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(WallPaperSortActivity.class.getName(), started.getComponent().getClassName());
        Activity sort = Robolectric.buildActivity(WallPaperSortActivity.class, started).setup().get();
        assertEquals("壁纸分类", title(sort));
    }
}
