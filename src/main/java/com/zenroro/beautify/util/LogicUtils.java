package com.zenroro.beautify.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zenroro.beautify.BuildConfig;
import com.zenroro.beautify.mvp.bean.Product;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The app's rules on the stored user and config: login, VIP, prices, and the prompts that follow
 * from them.
 */
public class LogicUtils {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The channel sent with every request: the build flavour. */
    public static String getChannel(Context context) {
        return BuildConfig.FLAVOR;
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty((String) SPUtils.get(context, "_User", "accessToken", ""));
    }

    /** Milliseconds of the stored VIP deadline, 0 when none. */
    private static long vipDeadline(Context context) {
        String deadline = (String) SPUtils.get(context, "_User", "vipDeadline", "");
        if (TextUtils.isEmpty(deadline)) {
            return 0;
        }
        if (TextUtils.isDigitsOnly(deadline)) {
            return Long.parseLong(deadline) * 1000;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(deadline).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isVip(Context context) {
        return vipDeadline(context) > System.currentTimeMillis();
    }

    public static long getVipLeftDay(Context context) {
        long left = vipDeadline(context) - System.currentTimeMillis();
        return left > 0 ? (left + DAY - 1) / DAY : 0;
    }

    /** The price in yuan, with the VIP discount (percent, "_Config") for a VIP. */
    public static double getPayMoney(Context context, Product product) {
        double money = Integer.parseInt(product.getMoney()) / 100.0;
        if (isVip(context)) {
            money = money * Integer.parseInt((String) SPUtils.get(context, "_Config", "vip_recharge_discount", "50")) / 100;
        }
        return money;
    }

    public static boolean isQQInstalled(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(QQ_PACKAGE, 0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
