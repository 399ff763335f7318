/*
 * Reads the user and config stored through SPUtils in "_User" and "_Config" and turns them into
 * login, VIP and price answers, plus the dialogs and intents that act on them. An empty
 * accessToken means logged out. VIP state and days left both come from one deadline parser, so the
 * stored deadline may be either unix seconds or a "yyyy-MM-dd HH:mm:ss" text. isLoginDialog,
 * isBindDialog and isPrivilege may show a ChooseDialog whose confirm posts a LoginClickEvent or
 * opens the bind-QQ or buy-VIP screen through IntentUtils. Sharing goes through ACTION_SEND
 * intents aimed at one package each.
 */
package com.zenroro.beautify.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.zenroro.beautify.BuildConfig;
import com.zenroro.beautify.R;
import com.zenroro.beautify.event.LoginClickEvent;
import com.zenroro.beautify.mvp.bean.Product;
import com.zenroro.beautify.widget.dialog.ChooseDialog;
import com.zenroro.beautify.widget.dialog.InviteDialog;

import org.greenrobot.eventbus.EventBus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The app's rules on the stored user and config: login, VIP, prices, and the prompts that follow
 * from them.
 */
public class LogicUtils {
    /**
     * The package checked by isQQInstalled and also used as the share target for the QQ option.
     */
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /**
     * One day in milliseconds, used to round the VIP time left up to whole days.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The channel sent with every request: the build flavour. */
    public static String getChannel(Context context) {
        return BuildConfig.FLAVOR;
    }

    public static boolean isLogin(Context context) {
        // An absent key reads as the "" default, so a user who never logged in and a cleared token
        // both count as logged out.
        return !TextUtils.isEmpty((String) SPUtils.get(context, "_User", "accessToken", ""));
    }

    /** Logged out: asks to log in first; its confirm starts the QQ sign-in. */
    public static boolean isLoginDialog(Context context) {
        // Returns true at once when logged in, so a caller can go on inside if
        // (isLoginDialog(ctx)); false means the prompt is now showing.
        if (isLogin(context)) {
            return true;
        }
        final ChooseDialog dialog = new ChooseDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage("请先登录");
        dialog.setCancel("取消");
        dialog.setConfirm("登录");
        dialog.setChooseListener(new ChooseDialog.OnChooseListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                // The login itself is left to whatever handles LoginClickEvent; this method only
                // posts the click.
                EventBus.getDefault().post(new LoginClickEvent());
            }
        });
        dialog.show();
        return false;
    }

    /** After a login: offers to bind a QQ number when none is bound. */
    public static void isBindDialog(final Context context) {
        // Any non-empty stored qq counts as bound; the value itself is not checked.
        if (!TextUtils.isEmpty((String) SPUtils.get(context, "_User", "qq", ""))) {
            return;
        }
        showGoDialog(context, "您还没有绑定QQ号，绑定后才能使用QQ业务", "去绑定", false);
    }

    /** Milliseconds of the stored VIP deadline, 0 when none. */
    private static long vipDeadline(Context context) {
        String deadline = (String) SPUtils.get(context, "_User", "vipDeadline", "");
        if (TextUtils.isEmpty(deadline)) {
            return 0;
        }
        // A digits-only value is taken as unix seconds, e.g. "86400" gives 86400000 ms.
        if (TextUtils.isDigitsOnly(deadline)) {
            return Long.parseLong(deadline) * 1000;
        }
        try {
            // Any other text is parsed as a date-time; text that does not match gives 0, which
            // means no VIP.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(deadline).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isVip(Context context) {
        // A deadline of 0 (none stored or unparseable) is never later than now, so such users are
        // not VIP.
        return vipDeadline(context) > System.currentTimeMillis();
    }

    public static long getVipLeftDay(Context context) {
        long left = vipDeadline(context) - System.currentTimeMillis();
        // Rounds up: 1 ms left gives 1 day, exactly 24 h gives 1, and 24 h plus 1 ms gives 2; an
        // expired or missing deadline gives 0.
        return left > 0 ? (left + DAY - 1) / DAY : 0;
    }

    /** The price in yuan, with the VIP discount (percent, "_Config") for a VIP. */
    public static double getPayMoney(Context context, Product product) {
        // The product's money string holds hundredths of a yuan, so "990" gives 9.9; a non-integer
        // string throws NumberFormatException.
        double money = Integer.parseInt(product.getMoney()) / 100.0;
        if (isVip(context)) {
            // The discount percent defaults to 50 when the config has none, so 9.9 * 50 / 100
            // gives 4.95 for a VIP. The multiplication is done in double, so the fraction is kept.
            money = money * Integer.parseInt((String) SPUtils.get(context, "_Config", "vip_recharge_discount", "50")) / 100;
        }
        return money;
    }

    public static boolean isQQInstalled(Context context) {
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, and that
            // exception is the not-installed answer; flags 0 asks for no extra info.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(QQ_PACKAGE, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the app's page in the market to write a review. */
    public static void comment(Context context) {
        try {
            // FLAG_ACTIVITY_NEW_TASK allows starting from a non-activity context; when no market
            // app is present, the catch shows a toast instead of crashing.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "未找到应用市场", Toast.LENGTH_SHORT).show();
        }
    }

    /** Shares the invitation text with the user's invite code through the chosen app. */
    public static void invite(final Context context, Activity activity) {
        final InviteDialog dialog = new InviteDialog(activity);
        // The stored uid is the invite code; if it is absent, that spot in the text is left empty.
        final String text = "我在用" + context.getString(R.string.app_name) + "，美化QQ，快速提升人气。填写我的邀请码" + SPUtils.get(context, "_User", "uid", "")
                + "，一起来赚积分吧！";
        dialog.setOnInviteLinstener(new InviteDialog.OnInviteLinstener() {
            @Override
            public void OnWx() {
                // OnWx and OnCircle do the same thing: both send the same text to the same
                // package.
                share(context, dialog, text, "com.tencent.mm", "未安装微信");
            }

            @Override
            public void OnCircle() {
                share(context, dialog, text, "com.tencent.mm", "未安装微信");
            }

            @Override
            public void OnQQ() {
                share(context, dialog, text, QQ_PACKAGE, "未安装QQ");
            }

            @Override
            public void OnQzone() {
                share(context, dialog, text, "com.qzone", "未安装QQ空间");
            }

            @Override
            public void OnCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private static void share(Context context, InviteDialog dialog, String text, String pkg, String absent) {
        // The invite dialog closes before the target is checked, so a missing app leaves only the
        // toast.
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text).setPackage(pkg);
        // resolveActivity returns null when no activity in pkg accepts a text/plain send, which is
        // how a missing app is detected.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Toast.makeText(context, absent, Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * A refused shuoshuo or blog load: no QQ number bound prompts to bind one, a service for VIPs
     * prompts to buy VIP; any other error is only shown.
     */
    public static void isPrivilege(Context context, Activity activity, String error) {
        // The choice is made by substring of the error text. A message containing "绑定" wins over
        // "VIP" when both appear, and a null error falls through to a toast of "".
        if (error != null && error.contains("绑定")) {
            showGoDialog(activity, error, "去绑定", false);
        } else if (error != null && error.contains("VIP")) {
            showGoDialog(activity, error, "开通VIP", true);
        } else {
            Toast.makeText(context, error == null ? "" : error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by the bind and VIP prompts; vip picks which IntentUtils screen the confirm opens,
     * while cancel only dismisses.
     */
    private static void showGoDialog(final Context context, String message, String confirm, final boolean vip) {
        final ChooseDialog dialog = new ChooseDialog(context);
        dialog.setTitle("提示");
        dialog.setMessage(message);
        dialog.setCancel("取消");
        dialog.setConfirm(confirm);
        dialog.setChooseListener(new ChooseDialog.OnChooseListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (vip) {
                    IntentUtils.toBuyVip(context);
                } else {
                    IntentUtils.toBindQQ(context);
                }
            }
        });
        dialog.show();
    }
}
