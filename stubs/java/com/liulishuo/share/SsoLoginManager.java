/*
 * Stand-in for the QQ sign-in SDK's SsoLoginManager (not served; a plain sign-in stand-in): signs
 * in with the QQ account the device holds in AccountManager (account type
 * "com.tencent.mobileqq.account"). The user id is the account name; the access token is derived
 * from the account. With no such account the login fails.
 */
package com.liulishuo.share;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SsoLoginManager {
    static final String ACCOUNT_TYPE = "com.tencent.mobileqq.account";
    /** Seconds a token is said to last: 90 days. */
    private static final long EXPIRES_IN = 90L * 24 * 3600;

    public static void login(Activity activity, String type, LoginListener listener) {
        Account account = findAccount(activity, null);
        if (account == null) {
            listener.onError("设备上没有QQ账号");
            return;
        }
        String token = tokenOf(type, account);
        String wholeData = "{\"openid\":\"" + account.name + "\",\"access_token\":\"" + token
                + "\",\"expires_in\":" + EXPIRES_IN + "}";
        listener.onSuccess(token, account.name, EXPIRES_IN, wholeData);
    }

    /** The QQ account of that name, or the first one when name is null; null when there is none. */
    static Account findAccount(Context context, String name) {
        for (Account account : AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE)) {
            if (name == null || name.equals(account.name)) {
                return account;
            }
        }
        return null;
    }

    static String tokenOf(String type, Account account) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((type + ":" + account.type + ":" + account.name).getBytes(Charset.forName("UTF-8")));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface LoginListener {
        void onSuccess(String accessToken, String uId, long expiresIn, @Nullable String wholeData);

        void onError(String msg);

        void onCancel();
    }
}
