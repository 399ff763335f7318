/*
 * Hosts HomeFragment in a bare FragmentActivity with an empty "_User" store and waits until
 * banners, product cards and the hot-people list have loaded from the backend replacement. The
 * tests then check the banner contents, the screen and extras each product card opens, the login
 * prompt after a logged-out tap, and the ranking rows. card searches the two-level product layout
 * by title, and next pops the activity's next started intent.
 */
package com.zenroro.beautify;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.HotPeople;
import com.zenroro.beautify.ui.activity.love.ChooseLogActivity;
import com.zenroro.beautify.ui.activity.love.ChooseTalkActivity;
import com.zenroro.beautify.ui.activity.love.OrderActivity;
import com.zenroro.beautify.ui.fragment.HomeFragment;
import com.zenroro.beautify.util.SPUtils;
import com.zenroro.beautify.widget.card.LoveCard;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends BackendTestBase {
    private FragmentActivity activity;
    private View root;

    @Before
    public void showHome() {
        // With the user store cleared, every test starts logged out, and tests that need a user
        // log in themselves.
        SPUtils.clear(App.getContext(), "_User");
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow attaches the fragment at once, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        root = home.getView();
        // Waits for all three asynchronous loads. A list count above 1 means at least one ranked
        // row besides the extra row that hotPeopleAreRanked accounts for.
        await(() -> group(R.id.ll_banner).getChildCount() > 0 && card("K歌播放") != null
                && ((ListView) root.findViewById(R.id.lv_celebrity)).getAdapter().getCount() > 1);
    }

    private ViewGroup group(int id) {
        return root.findViewById(id);
    }

    private LoveCard card(String title) {
        ViewGroup products = group(R.id.ll_products);
        for (int i = 0; i < products.getChildCount(); i++) {
            View row = products.getChildAt(i);
            // Rows that are not ViewGroups are skipped. The first card with an equal title wins,
            // and null is returned when none matches.
            for (int j = 0; row instanceof ViewGroup && j < ((ViewGroup) row).getChildCount(); j++) {
                View cell = ((ViewGroup) row).getChildAt(j);
                if (cell instanceof LoveCard && title.equals(((LoveCard) cell).getLoveTitle())) {
                    return (LoveCard) cell;
                }
            }
        }
        return null;
    }

    private Intent next() {
        // The intent is popped, so each call returns the next unread started intent, or null when
        // there is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bannersAreShown() {
        ViewGroup banners = group(R.id.ll_banner);
        // The backend replacement serves three banners, and the first one carries this title.
        assertEquals(3, banners.getChildCount());
        assertEquals("首充特惠", ((TextView) banners.getChildAt(0).findViewById(R.id.tv_banner_title)).getText().toString());
    }

    @Test
    public void tappedProductRoutesByType() {
        // When logged in, a tap starts the product's screen directly instead of asking the user to
        // log in.
        login("openid-home");
        // Each case lists a card title, the expected cheat_id extra and the expected activity
        // class.
        String[][] cases = {{"说说点赞", "ss_zan", ChooseTalkActivity.class.getName()},
                {"日志浏览", "rz_ll", ChooseLogActivity.class.getName()},
                {"快手粉丝", "ks_fans", OrderActivity.class.getName()}};
        Intent intent = null;
        for (String[] c : cases) {
            card(c[0]).performClick();
            intent = next();
            assertEquals(c[2], intent.getComponent().getClassName());
            assertEquals(c[1], intent.getStringExtra("cheat_id"));
            assertEquals(c[0], intent.getStringExtra("title"));
        }
        // intent still holds the last case, the only one that opens OrderActivity, and that is
        // where the type extra is checked.
        assertEquals(OrderActivity.TYPE_KS_FANS, intent.getIntExtra("type", 0));
        assertEquals(View.VISIBLE, card("说说评论").getChildAt(0).getVisibility());
    }

    @Test
    public void loggedOutTapAsksToLogIn() {
        card("空间访客").performClick();
        // No screen starts; a dialog is shown instead.
        assertNull(next());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hotPeopleAreRanked() {
        // Fetches the same ranking straight from the API so the rows can be compared with it.
        List<HotPeople> ranked = ApiServiceManager.hotPeople().blockingFirst().getResult();
        ListView list = root.findViewById(R.id.lv_celebrity);
        assertEquals(ranked.size() + 1, list.getAdapter().getCount());
        // Position 1 is the first ranked person, because position 0 is the extra row.
        View first = list.getAdapter().getView(1, null, list);
        assertEquals(ranked.get(0).getScores() + "积分", ((TextView) first.findViewById(R.id.tv_integral)).getText().toString());
        // The QQ number is shown masked, ending in four asterisks.
        assertTrue(((TextView) first.findViewById(R.id.tv_qq_number)).getText().toString().endsWith("****"));
    }
}
