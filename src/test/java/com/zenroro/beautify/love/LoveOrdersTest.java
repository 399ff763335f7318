/*
 * Drives the order screens end to end against the backend replacement. Screens are opened with the
 * extras the home cards send, then the tests read lists, confirm ChooseDialogs, click through
 * ButterKnife handlers and check point balances on the server. The helpers open an activity with
 * cheat_id, title and an optional type, and pop the next started screen. They also confirm the
 * latest dialog after checking its title, and click only after the queued main-looper tasks have
 * run.
 */
package com.zenroro.beautify.love;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenroro.beautify.App;
import com.zenroro.beautify.BackendTestBase;
import com.zenroro.beautify.R;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.Order;
import com.zenroro.beautify.ui.activity.love.BindLoveQQActivity;
import com.zenroro.beautify.ui.activity.love.BuyRecordActivity;
import com.zenroro.beautify.ui.activity.love.BuyVipActivity;
import com.zenroro.beautify.ui.activity.love.ChooseLogActivity;
import com.zenroro.beautify.ui.activity.love.ChooseTalkActivity;
import com.zenroro.beautify.ui.activity.love.HelpActivity;
import com.zenroro.beautify.ui.activity.love.KGHelpActivity;
import com.zenroro.beautify.ui.activity.love.KSHelpActivity;
import com.zenroro.beautify.ui.activity.love.OrderActivity;
import com.zenroro.beautify.util.SPUtils;
import com.zenroro.beautify.widget.dialog.ChooseDialog;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** QQ service orders: choosing a shuoshuo or blog, placing orders with points, help pages. */
@RunWith(RobolectricTestRunner.class)
public class LoveOrdersTest extends BackendTestBase {

    static <T extends Activity> T open(Class<T> type, String cheatId, String title, int orderType) {
        Intent intent = new Intent(App.getContext(), type).putExtra("cheat_id", cheatId).putExtra("title", title);
        // The type extra is added only when orderType is positive, and the choose screens pass 0.
        if (orderType > 0) {
            intent.putExtra("type", orderType);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String started(Activity activity) {
        // Pops the next started intent; if nothing was started, getComponent is called on null and
        // the test fails.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static ChooseDialog confirm(String title) {
        ChooseDialog dialog = (ChooseDialog) ShadowDialog.getLatestDialog();
        // The title is asserted before confirm is pressed. The dialog is returned so callers can
        // check its other fields.
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        return dialog;
    }

    /** Clicks; ButterKnife's debouncing flag is set back first (an earlier test may leave it off). */
    static void click(Activity activity, int id) {
        // Idling first runs tasks left queued by earlier clicks and server answers before this
        // click.
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        activity.findViewById(id).performClick();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aShuoshuoOrABlogOfTheBoundNumberOpensItsOrder() {
        login("love-choose");
        // Binding a number on the server lets both choose screens load its shuoshuo and blog
        // lists.
        ApiServiceManager.bindQQ("12345678").blockingFirst();
        ChooseTalkActivity talk = open(ChooseTalkActivity.class, "ss_zan", "说说点赞", 0);
        ChooseLogActivity log = open(ChooseLogActivity.class, "rz_ll", "日志浏览", 0);
        ListView talks = talk.findViewById(R.id.lv_talk);
        ListView logs = log.findViewById(R.id.lv_log);
        // The adapters are set once the lists arrive, and the shuoshuo list has three entries.
        await(() -> talks.getAdapter() != null && logs.getAdapter() != null);
        assertEquals(3, talks.getAdapter().getCount());

        // Tapping a row opens its order with that item's id plus the screen's cheat_id and title.
        talks.getAdapter().getView(1, null, talks).performClick();
        Intent order = shadowOf(talk).getNextStartedActivity();
        assertEquals("ss1002", order.getStringExtra("ssid"));
        assertEquals("ss_zan", order.getStringExtra("cheat_id"));
        assertEquals("说说点赞", order.getStringExtra("title"));
        logs.getAdapter().getView(0, null, logs).performClick();
        order = shadowOf(log).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("rz1001", order.getStringExtra("rzid"));
        assertEquals("rz_ll", order.getStringExtra("cheat_id"));

        // The right title button starts the help screen, which is built separately to check its
        // title.
        click(talk, R.id.base_right);
        assertEquals(HelpActivity.class.getName(), started(talk));
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("下单帮助", text(help, R.id.base_title));
    }

    @Test
    public void noBoundNumberPromptsToBindAndAVipServicePromptsToBuyVip() {
        login("love-noqq");
        ChooseLogActivity log = open(ChooseLogActivity.class, "rz_ll", "日志浏览", 0);
        // Without a bound number the choose screen shows a ChooseDialog, and confirming it opens
        // the bind screen.
        await(() -> ShadowDialog.getLatestDialog() instanceof ChooseDialog);
        ChooseDialog dialog = confirm("提示");
        assertEquals("请先绑定QQ号", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(BindLoveQQActivity.class.getName(), started(log));

        // loadShowPrivilege is called directly with a VIP-only message, and confirming that dialog
        // leads to the VIP purchase screen.
        log.loadShowPrivilege("该业务为VIP专享，请先开通VIP");
        confirm("提示");
        assertEquals(BuyVipActivity.class.getName(), started(log));

        // After binding, tapping the empty view reloads the list, and with no blogs for this
        // number the empty text is shown.
        ApiServiceManager.bindQQ("55555555").blockingFirst();
        click(log, R.id.tv_empty);
        await(() -> log.findViewById(R.id.tv_empty).isShown());
        assertEquals("暂无日志", text(log, R.id.tv_empty));
    }

    @Test
    public void anOrderSpendsItsPointsCallsTheLqqUrlAndIsListedAShortBalanceIsRefused() {
        login("love-order");
        // The server config is stored in "_Config" before the order screen opens, just as the
        // launch screen does.
        loadConfig();
        ApiServiceManager.bindQQ("23456789").blockingFirst();
        SPUtils.put(App.getContext(), "_User", "qq", "23456789");
        // Gives a balance of 150. One order here costs 100, so a second order finds only 50 left.
        server.addScores("love-order", 150);
        OrderActivity order = open(OrderActivity.class, "lqq", "拉圈圈", OrderActivity.TYPE_LAQUANQUAN);
        GridView grid = order.findViewById(R.id.gv_order);
        await(() -> grid.getAdapter() != null && text(order, R.id.tv_left_integral).equals("当前余额150积分"));

        click(order, R.id.tv_commit);
        // The balance drops from 150 to 50, and the server records an lqq call for the bound
        // number.
        await(() -> text(order, R.id.tv_left_integral).equals("当前余额50积分"));
        await(() -> server.lqqCalls().contains("23456789"));
        assertEquals(50, server.scoresOf("love-order"));
        // Confirming the success dialog starts the purchase record screen, which is built from
        // that intent.
        confirm("下单成功");
        BuyRecordActivity records = Robolectric.buildActivity(BuyRecordActivity.class,
                shadowOf(order).getNextStartedActivity()).setup().get();
        ListView orders = records.findViewById(R.id.lv_order);
        await(() -> orders.getAdapter() != null && orders.getAdapter().getCount() == 1);
        // Exactly one order is listed, titled with the service name and quantity 1.
        assertEquals("拉圈圈 x1", ((Order) orders.getAdapter().getItem(0)).getTitle());

        // The second commit, with 50 points left, is refused: the loading dialog closes, no points
        // are spent and no new lqq call appears.
        int calls = server.lqqCalls().size();
        click(order, R.id.tv_commit);
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        assertEquals(50, server.scoresOf("love-order"));
        assertEquals(calls, server.lqqCalls().size());
    }

    @Test
    public void idOrdersCheckTheirFieldsFillIdsFromALinkAndConfirmFirst() {
        login("love-fields");
        server.addScores("love-fields", 1000);
        OrderActivity fans = open(OrderActivity.class, "ks_fans", "快手粉丝", OrderActivity.TYPE_KS_FANS);
        OrderActivity works = open(OrderActivity.class, "ks_zan", "快手作品点赞", OrderActivity.TYPE_KS_OTHER);
        OrderActivity song = open(OrderActivity.class, "kg_bf", "K歌播放", OrderActivity.TYPE_KG);
        // Each screen's grid must be set before its commit button is used.
        for (OrderActivity a : new OrderActivity[]{fans, works, song}) {
            await(() -> ((GridView) a.findViewById(R.id.gv_order)).getAdapter() != null);
        }
        click(fans, R.id.tv_commit);
        // A commit with empty fields is refused with a toast that names the first missing field
        // for that type.
        assertEquals("请输入快手ID", ShadowToast.getTextOfLatestToast());
        click(works, R.id.tv_commit);
        assertEquals("请输入作品链接", ShadowToast.getTextOfLatestToast());
        ((EditText) works.findViewById(R.id.edt_zplj)).setText("ks-share?userId=ks42&photoId=p7&timestamp=1");
        // Pasting a share link fills the user and work ID fields from its userId and photoId
        // parameters.
        assertEquals("ks42", text(works, R.id.edt_ksid));
        assertEquals("p7", text(works, R.id.edt_zpid));
        ((EditText) song.findViewById(R.id.edt_zplj)).setText("kg-share?s=song9&shareuid=u1");
        // A KG link fills the work ID from its s parameter.
        assertEquals("song9", text(song, R.id.edt_zpid));

        click(song, R.id.tv_commit);
        // This order asks for confirmation first, and confirming it spends 100 of the 1000 points.
        confirm("是否确认下单？");
        await(() -> server.scoresOf("love-fields") == 900);

        // The help button opens KSHelpActivity for KS types and KGHelpActivity for the KG type.
        click(fans, R.id.tv_help);
        assertEquals(KSHelpActivity.class.getName(), started(fans));
        click(song, R.id.tv_help);
        assertEquals(KGHelpActivity.class.getName(), started(song));
    }
}
