/*
 * Covers buying points and VIP against a test server through the youpay web page and the 71pay
 * plugin, where an order stays unpaid until the test marks it paid. choose opens PayDialog and
 * picks a channel. pay builds on choose and returns the message of the alert that follows. payPage
 * turns the intent started for the youpay page into a live WebActivity, and withText finds a
 * button on that page by its label. The VIP test switches the server's pay_type and switches it
 * back in a finally block, so later tests keep the youpay channel.
 */
package com.zenroro.beautify.love;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.hftpay.plugin.HftpayPlugin;
import com.zenroro.beautify.BackendTestBase;
import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.ui.activity.love.BuyIntegralActivity;
import com.zenroro.beautify.ui.activity.love.BuyVipActivity;
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.widget.dialog.PayDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ezy.ui.view.NoticeView;
import main.air.com.youpay.activity.WebActivity;

import static com.zenroro.beautify.love.LoveOrdersTest.click;
import static com.zenroro.beautify.love.LoveOrdersTest.text;
import static com.zenroro.beautify.love.LovePointsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Purchases: points and VIP through the two pay channels, unpaid unless a test marks them paid. */
@RunWith(RobolectricTestRunner.class)
public class LovePurchasesTest extends BackendTestBase {

    /**
     * Clicks the pay button and then the channel's row in the PayDialog it opens; channel is the
     * id of that row.
     */
    static void choose(Activity activity, int channel) {
        click(activity, R.id.tv_pay);
        ((PayDialog) ShadowDialog.getLatestDialog()).findViewById(channel).performClick();
    }

    /** Pays through PayDialog; returns the message of the payment helpers' dialog that follows. */
    static String pay(Activity activity, int channel) {
        // The alert showing before the click is remembered so that an old dialog cannot pass for
        // the new result.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        choose(activity, channel);
        // The helpers first show a loading message, so the wait skips both an alert with no
        // message and that loading text and returns only the final result.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage() != null
                && !shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals("加载中..."));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /**
     * Waits for the pay page intent, checks that it targets WebActivity, and starts that activity
     * from the same intent so the test can act on it.
     */
    static WebActivity payPage(Activity activity) {
        // peek leaves the intent in place for the get below, which consumes it so that a later
        // payPage call sees only its own intent.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /**
     * A depth-first search for the first TextView whose text equals the label. It returns null
     * when none matches, so a missing button shows up as a NullPointerException at the click.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // A view that is not a ViewGroup stops the loop at once, so a leaf view is only compared
        // against its own text.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void pointsStayUntilTheYoupayOrderIsPaidThenTheyAreCredited() throws Exception {
        login("love-buy");
        BuyIntegralActivity buy = Robolectric.buildActivity(BuyIntegralActivity.class).setup().get();
        GridView grid = buy.findViewById(R.id.gv_integral);
        NoticeView notices = buy.findViewById(R.id.nv_buy_integral);
        await(() -> grid.getAdapter() != null && notices.getChildCount() > 0);
        // The grid offers four point packages; the first is selected at start, priced 5.0 yuan,
        // and the second is priced 12.0 yuan.
        assertEquals(4, grid.getAdapter().getCount());
        TextView points = (TextView) ((ViewGroup) grid.getAdapter().getView(0, null, grid)).getChildAt(1);
        assertTrue(points.getCompoundDrawables()[0].getBounds().width() > 0); // the points icon is drawn
        assertEquals("5.0元", text(buy, R.id.tv_money_integral));
        assertEquals("未开通", text(buy, R.id.tv_vip));
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("12.0元", text(buy, R.id.tv_money_integral));

        // The Alipay row leads to the youpay web page. Leaving it with the back button finishes
        // the page and opens an alert to query the result; querying an unpaid order gives a
        // failure toast and credits no points.
        choose(buy, R.id.rl_pay_ali);
        WebActivity page = payPage(buy);
        withText(page.getWindow().getDecorView(), "返回").performClick();
        await(() -> page.isFinishing() && "点击查询支付结果".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.scoresOf("love-buy"));

        // The WeChat row opens the same youpay page; handing it an Alipay link makes the page wait
        // for payment instead of leaving.
        choose(buy, R.id.rl_pay_wx);
        WebActivity paid = payPage(buy);
        paid.parseScheme("alipays://platformapi/startapp?saId=10000007");
        // unpaid: the page asks again every 3 s, and waits off the main thread
        Thread.sleep(500);
        // Idling the main looper must return within a second even while the page is polling, which
        // shows that the three-second wait between checks does not block the main thread.
        long idle = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(System.currentTimeMillis() - idle < 1000);
        // The order id is read from the stored "rid" preference; once the server marks it paid,
        // the next poll credits 3000 points and shows the success toast.
        assertTrue(server.markPaid(user("rid")));
        await(() -> "3000".equals(user("scores")));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3000, server.scoresOf("love-buy"));
    }

    @Test
    public void anAlipayLinkThatNoPatternOpensClosesTheLoadingDialog() {
        // The link writes "startApp" with a capital A, unlike the link used above; the page must
        // still close its loading dialog while setting up.
        Intent link = new Intent().putExtra("url", "alipays://platformapi/startApp?saId=10000007");
        Robolectric.buildActivity(WebActivity.class, link).setup();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void vipStaysUntilThe71payOrderIsPaidThenItIsExtended() {
        login("love-vip");
        // Error code 0 means the first-charge offer is still open for this user; after the
        // purchase below the same query returns 1013.
        assertEquals(0, ApiServiceManager.queryFirstCharge().blockingFirst().getError_code());
        // Switching the server to 71pay sends both pay rows through the plugin rather than the
        // youpay web page.
        server.setConfig("pay_type", "71pay");
        try {
            BuyVipActivity vip = Robolectric.buildActivity(BuyVipActivity.class).setup().get();
            GridView grid = vip.findViewById(R.id.gv_vip);
            await(() -> grid.getAdapter() != null);
            assertEquals(4, grid.getAdapter().getCount());
            assertEquals(6, ((GridView) vip.findViewById(R.id.gv_privilege)).getAdapter().getCount());
            assertEquals("开通VIP", text(vip, R.id.tv_pay));

            // Without the test flag the plugin reports a cancelled payment, and the VIP deadline
            // stays empty.
            assertEquals("取消支付", pay(vip, R.id.rl_pay_wx));
            assertEquals("", ApiServiceManager.userinfo().blockingFirst().getResult().getVip_deadline());
            assertFalse(LogicUtils.isVip(vip));

            // The flag makes the plugin report success, after which the screen shows the remaining
            // VIP days and changes the button to renewal.
            HftpayPlugin.setPaidForTest(true);
            assertEquals("支付成功", pay(vip, R.id.rl_pay_ali));
            await(() -> vip.findViewById(R.id.ll_vip_time).isShown());
            assertEquals("VIP续费", text(vip, R.id.tv_pay));
            // At least 28 days are left, which allows for the shortest month and for a test that
            // runs late in the day.
            assertTrue(Integer.parseInt(text(vip, R.id.tv_left_time)) >= 28);
            // The VIP purchase also leaves 300 points on the server.
            assertEquals(300, server.scoresOf("love-vip"));
            assertEquals(1013, ApiServiceManager.queryFirstCharge().blockingFirst().getError_code());
        } finally {
            server.setConfig("pay_type", "youpay");
        }
    }
}
