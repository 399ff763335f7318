/*
 * Stand-in for the QQ sign-in SDK's SsoLoginManager (not served; a plain sign-in stand-in): signs
 * in with the QQ account the device holds in AccountManager (account type
 * "com.tencent.mobileqq.account"). The user id is the account name; the app only hands the access
 * token on, so a plain one made from the account will do. With no such account the login fails.
 */
package com.liulishuo.share;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;

public class SsoLoginManager {
    static final String ACCOUNT_TYPE = "com.tencent.mobileqq.account";

    public static void login(Activity activity, String type, LoginListener listener) {
        Account account = findAccount(activity, null);
        if (account == null) {
            listener.onError("设备上没有QQ账号");
            return;
        }
        listener.onSuccess(type + ":" + account.name, account.name, 0, null);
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

    public interface LoginListener {
        void onSuccess(String accessToken, String uId, long expiresIn, @Nullable String wholeData);

        void onError(String msg);

        void onCancel();
    }
}
