/*
 * Drives the points and account screens through a test backend, checking each change both in the
 * views and in the stored "_User" preferences or on the server. Every test logs in as its own
 * user, so no scores carry over from one test to the next. The tests wait with await rather than
 * idling the looper because the screens load over the network. user reads the values the app saves
 * after each request. The last test swaps the IO scheduler for a synchronous one so that each
 * retry answers before the next token change.
 */
package com.zenroro.beautify.love;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.beautify.App;
import com.zenroro.beautify.BackendTestBase;
import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.Score;
import com.zenroro.beautify.ui.activity.love.BindLoveQQActivity;
import com.zenroro.beautify.ui.activity.love.BuyRecordActivity;
import com.zenroro.beautify.ui.activity.love.EarnIntegralActivity;
import com.zenroro.beautify.ui.activity.love.InviteActivity;
import com.zenroro.beautify.ui.activity.love.InvitedActivity;
import com.zenroro.beautify.util.SPUtils;
import com.zenroro.beautify.util.TimeUtils;
import com.zenroro.beautify.widget.dialog.InviteDialog;
import com.zenroro.beautify.widget.dialog.SignDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import static com.zenroro.beautify.love.LoveOrdersTest.click;
import static com.zenroro.beautify.love.LoveOrdersTest.confirm;
import static com.zenroro.beautify.love.LoveOrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points and account: sign-in and review points, invitations, the bound QQ number, the records. */
@RunWith(RobolectricTestRunner.class)
public class LovePointsTest extends BackendTestBase {

    /**
     * Reads a field of the logged-in user from the "_User" preferences, falling back to an empty
     * string, so a cleared field compares equal to "".
     */
    static String user(String key) {
        return (String) SPUtils.get(App.getContext(), "_User", key, "");
    }

    @Test
    public void signInGivesPointsOnceAndTheReviewOnce() {
        // loadConfig runs before the screen is built so that the sign-in and review rewards, 50
        // and 80, are known when the labels are filled.
        login("love-sign");
        loadConfig();
        EarnIntegralActivity earn = Robolectric.buildActivity(EarnIntegralActivity.class).setup().get();
        assertEquals("+50积分", text(earn, R.id.tv_integral_sign));
        assertEquals("+80积分", text(earn, R.id.tv_integral_comment));

        click(earn, R.id.rl_sign);
        // The stored score only reaches 50 once the sign-in request has come back, so waiting on
        // it also waits for the dialog.
        await(() -> user("scores").equals("50"));
        SignDialog sign = (SignDialog) ShadowDialog.getLatestDialog();
        assertEquals("+50", ((TextView) sign.findViewById(R.id.tv_sign_integral)).getText().toString());
        sign.findViewById(R.id.iv_close).performClick();
        assertFalse(sign.isShowing());

        // The repeat sign-in must add nothing: the score checked after the review is 130 = 50 +
        // 80, not 180.
        click(earn, R.id.rl_sign);
        click(earn, R.id.rl_comment);
        // The review entry opens the store page first and credits its 80 points afterwards.
        assertEquals("market://details?id=com.zenroro.beautify", shadowOf(earn).getNextStartedActivity().getDataString());
        await(() -> user("scores").equals("130"));
        click(earn, R.id.rl_comment);
        // A second review click must not credit again, and there is no value to wait for, so the
        // test waits a fixed half second for a credit that should never arrive.
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
        assertEquals(130, server.scoresOf("love-sign"));
        // No new dialog has opened since the sign-in dialog, so neither repeat click showed a
        // reward.
        assertEquals(sign, ShadowDialog.getLatestDialog());

        click(earn, R.id.rl_invited);
        assertEquals(InvitedActivity.class.getName(), shadowOf(earn).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindingAnInviterCreditsTheInviterAndShowsTheCode() {
        // Logging in as the inviter first creates that account, and its id is the code the invitee
        // types in.
        String inviter = login("love-inviter").getId();
        login("love-invitee");
        InvitedActivity invited = Robolectric.buildActivity(InvitedActivity.class).setup().get();
        ((EditText) invited.findViewById(R.id.edt_invited)).setText(inviter);
        click(invited, R.id.tv_invited);
        // One bind pays both sides: 50 points to the invitee, seen here, and 100 to the inviter,
        // checked on the server below.
        await(() -> invited.findViewById(R.id.ll_invited).isShown() && user("scores").equals("50"));
        assertEquals(inviter, text(invited, R.id.tv_qq));
        assertEquals(View.GONE, invited.findViewById(R.id.edt_invited).getVisibility());
        assertEquals(100, server.scoresOf("love-inviter"));

        login("love-inviter");
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // The invite count is loaded over the network, so the test waits for it before reading the
        // points beside it.
        await(() -> text(invite, R.id.tv_invite_num).equals("1"));
        assertEquals("100", text(invite, R.id.tv_invite_integral));
        click(invite, R.id.tv_invite);
        InviteDialog dialog = (InviteDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_share_qq).performClick();
        // The test environment has no QQ app, so sharing falls back to a toast instead of starting
        // an activity.
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBoundNumberIsShownAndUnbinds() {
        login("love-bind");
        BindLoveQQActivity bind = Robolectric.buildActivity(BindLoveQQActivity.class).setup().get();
        EditText input = bind.findViewById(R.id.edt_bind_qq);
        // A seven-digit number starting with 0 is refused with the write_right_qq toast before any
        // request is sent, while the eight-digit number below is accepted.
        input.setText("0123456");
        click(bind, R.id.tv_bind);
        assertEquals(bind.getString(R.string.write_right_qq), ShadowToast.getTextOfLatestToast());

        input.setText("34567890");
        click(bind, R.id.tv_bind);
        // After a successful bind the input gives way to a row showing the number, and the same
        // button turns into the unbind action.
        await(() -> bind.findViewById(R.id.ll_qq).isShown());
        assertEquals("34567890", text(bind, R.id.tv_qq));
        assertEquals(bind.getString(R.string.unbind_qq), text(bind, R.id.tv_bind));
        assertEquals("34567890", ApiServiceManager.userinfo().blockingFirst().getResult().getQq());

        // Unbinding takes a confirmation step; only after it does the input come back and the
        // stored QQ become empty, both in preferences and on the server.
        click(bind, R.id.tv_bind);
        confirm("解绑QQ");
        await(() -> input.isShown() && user("qq").isEmpty());
        assertEquals("", ApiServiceManager.userinfo().blockingFirst().getResult().getQq());
    }

    @Test
    public void theRecordsListTheOrdersAndPointChangesOfTheMonth() {
        login("love-records");
        // 300 points are added first so the order can be paid; the order then shows as -80 in the
        // point records.
        server.addScores("love-records", 300);
        Map<String, String> order = new HashMap<>();
        order.put("cpid", "301");
        assertEquals(0, ApiServiceManager.order(order).blockingFirst().getError_code());
        BuyRecordActivity records = Robolectric.buildActivity(BuyRecordActivity.class).setup().get();
        ListView orders = records.findViewById(R.id.lv_order);
        // With a single order, the first page already holds everything, which triggers the toast
        // checked next.
        await(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);
        assertEquals("已经加载全部订单", ShadowToast.getTextOfLatestToast());

        click(records, R.id.fl_integral_record);
        ExpandableListView points = records.findViewById(R.id.elv_integral);
        assertTrue(points.isShown());
        // Point records are grouped by month, and this month's group holds two entries: the -80
        // order, listed first, and the +300 credit.
        assertEquals(TimeUtils.thisMonth(), points.getExpandableListAdapter().getGroup(0));
        assertEquals(2, points.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("-80", ((Score) points.getExpandableListAdapter().getChild(0, 0)).getScores());
        // The last row of the expandable list loads the month before; it has no records, so the
        // new group is present but has no children.
        points.getAdapter().getView(points.getAdapter().getCount() - 1, null, points).performClick();
        await(() -> points.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(0, points.getExpandableListAdapter().getChildrenCount(1));
    }

    @Test
    public void aFailedNextPageOrMonthIsAskedForAgainInItsPlace() throws Exception {
        login("love-pages");
        // Moving the server clock back by today's day of month lands on the last day of last
        // month; on the 15th, going back 15 days lands on the last day of the previous month.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        server.advanceDays(-day); // a record on the last day of last month
        // The 1000 points credited last month cover the eleven orders at 80 points each, which is
        // 880, and leave exactly one record in last month's group.
        server.addScores("love-pages", 1000);
        server.advanceDays(day);
        Map<String, String> order = new HashMap<>();
        order.put("cpid", "301");
        // Eleven orders are more than the first page shows, so the order list has a next page to
        // load.
        for (int i = 0; i < 11; i++) {
            ApiServiceManager.order(order).blockingFirst();
        }
        BuyRecordActivity records = Robolectric.buildActivity(BuyRecordActivity.class).setup().get();
        ListView orders = records.findViewById(R.id.lv_order);
        ExpandableListView points = records.findViewById(R.id.elv_integral);
        await(() -> orders.getAdapter() != null && points.getExpandableListAdapter() != null);
        String token = user("accessToken");
        // With requests answering synchronously, each footer click finishes before the token is
        // changed again, so the first round is certain to run with the stale token.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // each request answers at once
        try {
            // The first pass loads the next order page and the previous month with an invalid
            // token, which fails; the second pass repeats both with the real token. Both checks
            // pass only if each failed request is asked for again rather than skipped.
            for (String t : new String[]{"stale", token}) {
                SPUtils.put(App.getContext(), "_User", "accessToken", t);
                orders.getAdapter().getView(orders.getAdapter().getCount() - 1, null, orders).performClick();
                points.getAdapter().getView(points.getAdapter().getCount() - 1, null, points).performClick();
            }
        } finally {
            // Resetting the handler restores the default IO scheduler for the tests that follow,
            // even if a click throws.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
        await(() -> points.getExpandableListAdapter().getGroupCount() == 2);
        // Footer rows are subtracted so that only the eleven order rows are counted, showing that
        // no page is missing or duplicated.
        assertEquals(11, orders.getAdapter().getCount() - orders.getFooterViewsCount());
        assertEquals(TimeUtils.lastMonth(TimeUtils.thisMonth()), points.getExpandableListAdapter().getGroup(1));
        assertEquals(1, points.getExpandableListAdapter().getChildrenCount(1));
    }
}
