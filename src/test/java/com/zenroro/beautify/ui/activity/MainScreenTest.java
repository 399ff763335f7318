/*
 * Exercises the splash screen, the tab host in MainActivity and its mine tab under Robolectric,
 * against the backend that BackendTestBase provides. The tests check which screen each tap starts,
 * what the screens show, and what the server and SharedPreferences hold afterwards. Most tests
 * build an activity with setup(), idle the main looper so posted work and fragment transactions
 * run, and use await for results that come back from background requests. The private helpers find
 * the visible tab fragment, check the activity a tap starts, and read the toolbar title.
 * enableClicks comes before each tap that follows earlier taps in the same test.
 */
package com.zenroro.beautify.ui.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.zenroro.beautify.App;
import com.zenroro.beautify.BackendTestBase;
import com.zenroro.beautify.R;
import com.zenroro.beautify.event.LoginClickEvent;
import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.ui.activity.avatar.AvatarActivity;
import com.zenroro.beautify.ui.activity.hidepicture.HidePictureActivity;
import com.zenroro.beautify.ui.activity.interaction.InteractionActivity;
import com.zenroro.beautify.ui.fragment.BeautifyFragment;
import com.zenroro.beautify.ui.fragment.HomeFragment;
import com.zenroro.beautify.ui.fragment.InteractionFragment;
import com.zenroro.beautify.ui.fragment.MineFragment;
import com.zenroro.beautify.util.LogicUtils;
import com.zenroro.beautify.util.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import main.air.com.youpay.activity.WebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends BackendTestBase {

    @Test
    public void splashSavesConfigThenOpensMainScreen() {
        FlashActivity splash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // The splash writes the lqq_url entry of the _Config store once its config request is
        // answered, so the loop ends when the stored value differs from the default passed to
        // SPUtils.get.
        await(() -> !"".equals(SPUtils.get(App.getContext(), "_Config", "lqq_url", "")));
        // Saving the config does not navigate by itself: nothing has been started until the
        // looper's clock moves forward.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The main looper is paused, so idleFor advances its clock one second and runs the delayed
        // step that opens MainActivity and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashStaysWithItsToastWhenTheServerIsUnreachable() throws Exception {
        // Connections to the backend are kept open: drop them so the request meets the closed port.
        ((OkHttpClient) ((Retrofit) ReflectionHelpers.getStaticField(ApiServiceManager.class, "retrofit"))
                .callFactory()).connectionPool().evictAll();
        // The current value is kept so the finally block can put it back for later tests.
        String port = System.getProperty("http.proxyPort");
        // Port 0 makes the OS choose a free port, and the try-with-resources closes the socket at
        // once, so requests sent through this proxy port find nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            FlashActivity splash = Robolectric.buildActivity(FlashActivity.class).setup().get();
            // Only the toast's presence is awaited; its text is not checked here.
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            // Two seconds of main-looper time give any delayed navigation the chance to run, so
            // the assertions below show that the splash stays put after the failure.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertFalse(splash.isFinishing());
        } finally {
            System.setProperty("http.proxyPort", port);
        }
    }

    @Test
    public void tabsSetTitleShowTheirFragmentAndKeepIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The HomeFragment is kept so that the end of the test can compare it by identity.
        Fragment home = shown(main);
        assertTrue(home instanceof HomeFragment);
        assertEquals("首页", title(main));
        assertStarts(main, home.getView().findViewById(R.id.tv_hide_picture), HidePictureActivity.class);

        // Each tab click changes which fragment in R.id.container is unhidden, and the toolbar
        // title follows the tab.
        main.findViewById(R.id.tab_beautify).performClick();
        assertTrue(shown(main) instanceof BeautifyFragment);
        assertEquals("美化", title(main));
        assertStarts(main, shown(main).getView().findViewById(R.id.tv_qq_avatar), AvatarActivity.class);
        main.findViewById(R.id.tab_interaction).performClick();
        assertTrue(shown(main) instanceof InteractionFragment);
        assertStarts(main, shown(main).getView().findViewById(R.id.tv_friends), InteractionActivity.class);
        main.findViewById(R.id.tab_mine).performClick();
        assertTrue(shown(main) instanceof MineFragment);
        // Only the mine tab hides the shared toolbar; returning to home shows it again below.
        assertEquals(View.GONE, main.findViewById(R.id.base_toolbar).getVisibility());

        main.findViewById(R.id.tab_home).performClick();
        // assertSame shows that going back to home reuses the first HomeFragment rather than a new
        // instance, which fits shown() picking the one fragment that is not hidden.
        assertSame(home, shown(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.base_toolbar).getVisibility());
    }

    @Test
    public void qqSignInLogsInSavesTheUserAndRefreshesTheMineTab() {
        Context context = App.getContext();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        // Idling commits the tab switch so that shown() finds MineFragment and its view.
        shadowOf(Looper.getMainLooper()).idle();
        View mine = shown(main).getView();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_login).getVisibility());

        mine.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No QQ package is installed yet, so the login tap stops at this toast.
        assertEquals("请先安装QQ，再进行登录", ShadowToast.getTextOfLatestToast());

        // Installing a package named LogicUtils.QQ_PACKAGE gets past the install check on the next
        // attempt.
        PackageInfo qq = new PackageInfo();
        qq.packageName = LogicUtils.QQ_PACKAGE;
        shadowOf(context.getPackageManager()).installPackage(qq);
        // Posting LoginClickEvent on the default EventBus starts the login again without tapping
        // tv_login.
        EventBus.getDefault().post(new LoginClickEvent());
        shadowOf(Looper.getMainLooper()).idle();
        // QQ is now installed but there is no account of its type, so sign-in fails and the latest
        // dialog is closed again.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("QQ登录失败"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // An account of the QQ type with nickname user data lets sign-in succeed: its name 20001
        // becomes the stored openId and 小美 becomes the shown name.
        Account account = new Account("20001", "com.tencent.mobileqq.account");
        shadowOf(AccountManager.get(context)).addAccount(account);
        AccountManager.get(context).setUserData(account, "nickname", "小美");
        EventBus.getDefault().post(new LoginClickEvent());
        await(() -> LogicUtils.isLogin(context));

        assertEquals("20001", SPUtils.get(context, "_User", "openId", ""));
        // A user signing in for the first time starts with 0 points on the test server.
        assertEquals(0, server.scoresOf("20001"));
        assertEquals("小美", ((TextView) mine.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_login).getVisibility());
        // After login, a dialog whose confirm button reads 去绑定 is left showing.
        Dialog bind = ShadowDialog.getLatestDialog();
        assertTrue(bind.isShowing());
        assertEquals("去绑定", ((TextView) bind.findViewById(R.id.tv_confirm)).getText().toString());

        // loadConfig supplies service_qq_number; enableClicks lets this tap count after the
        // earlier ones.
        loadConfig();
        enableClicks();
        mine.findViewById(R.id.rl_service).performClick();
        // QQ is installed at this point, so the service row starts a mqqwpa chat URI built from
        // the configured number instead of showing a toast.
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=" + SPUtils.get(context, "_Config", "service_qq_number", ""),
                shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void mineTabSignsInOffersTheFirstChargeAndLogsOut() {
        Context context = App.getContext();
        loadConfig();
        login("openid-mine");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_mine).performClick();
        View mine = shown(main).getView();
        // The score is read before signing so the checks below are relative and do not depend on
        // the seeded value.
        int before = server.scoresOf("openid-mine");

        mine.findViewById(R.id.tv_sign).performClick();
        // Signing adds 50 points on the server and opens a dialog; both follow a request, so they
        // are awaited together.
        await(() -> server.scoresOf("openid-mine") == before + 50
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The label follows the server value; for example, with 100 points before the sign it must
        // read 积分：150.
        await(() -> ("积分：" + (before + 50)).equals(((TextView) mine.findViewById(R.id.tv_integral)).getText().toString()));
        ShadowDialog.getLatestDialog().dismiss();

        enableClicks();
        mine.findViewById(R.id.rl_service).performClick();
        // This test installs no QQ package, so the service row shows 未安装QQ and starts no chat.
        assertEquals("未安装QQ", ShadowToast.getTextOfLatestToast());

        // The first-charge row becomes visible only after its answer arrives from the backend.
        await(() -> mine.findViewById(R.id.rl_first_buy).getVisibility() == View.VISIBLE);
        enableClicks();
        mine.findViewById(R.id.rl_first_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // inflated without a parent, the offer still takes its layout's 280dp width
        assertEquals(280, ShadowDialog.getLatestDialog().findViewById(R.id.ll_dialog_first_recharge).getWidth());
        // btn_price chooses the offer and rl_pay_wx places the order, which ends in the 下单成功 toast
        // and a WebActivity for payment.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_price).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_pay_wx).performClick();
        await(() -> "下单成功，请支付".equals(ShadowToast.getTextOfLatestToast()));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), pay.getComponent().getClassName());
        // Placing an order does not change the score; it stays at the value after the sign.
        assertEquals(before + 50, server.scoresOf("openid-mine"));

        enableClicks();
        // The exit row asks for confirmation first; tapping tv_confirm in that dialog logs the
        // user out.
        mine.findViewById(R.id.rl_exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertFalse(LogicUtils.isLogin(context));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_login).getVisibility());

        enableClicks();
        mine.findViewById(R.id.rl_buy_vip).performClick();
        // When logged out, the VIP row shows a 请先登录 dialog and starts no activity.
        assertEquals("请先登录", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aFirstChargeAnswerAfterTheMineTabIsGoneIsDropped() {
        // A bare FragmentActivity hosts MineFragment, so the fragment runs outside MainActivity
        // and its tabs.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TestScheduler io = new TestScheduler();
        Throwable[] crash = {null}; // what would end the app on a phone
        // Every io() scheduler becomes the TestScheduler, so the fragment's query stays queued
        // until triggerActions runs it.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        // Errors that RxJava cannot deliver land in crash instead of the default handler.
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        try {
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
            // The host is destroyed while the query is still queued, so its answer arrives for a
            // fragment that is no longer shown.
            host.pause().stop().destroy();
            io.triggerActions(); // the query is answered only now
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Resetting the Rx hooks in finally keeps the TestScheduler and error handler from
            // leaking into other tests.
            RxJavaPlugins.reset();
        }
        // A null here means the late answer was dropped without raising an error.
        assertNull(crash[0]);
    }

    /**
     * Idles first so pending transactions commit, then returns the unhidden fragment in
     * R.id.container, or null if none is there.
     */
    private static Fragment shown(MainActivity main) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.container && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * enableClicks runs first because each call taps after earlier taps in the same test; the
     * check reads the next activity that main started.
     */
    private void assertStarts(MainActivity main, View entry, Class<?> screen) {
        enableClicks();
        entry.performClick();
        assertEquals(screen.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.base_title)).getText().toString();
    }
}
