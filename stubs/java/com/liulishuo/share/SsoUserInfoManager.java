/*
 * Stand-in for the QQ sign-in SDK's SsoUserInfoManager (not served; a plain sign-in stand-in):
 * reads the profile of the QQ account that signed in from AccountManager. The nickname is the
 * account's user data "nickname" (else its name), the avatar URL its user data "avatar" (else "").
 */
package com.liulishuo.share;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.support.annotation.NonNull;

public class SsoUserInfoManager {

    public static void getUserInfo(Context context, String type, String accessToken, String uId,
                                   UserInfoListener listener) {
        Account account = SsoLoginManager.findAccount(context, uId);
        if (account == null) {
            listener.onError("QQ账号不存在");
            return;
        }
        AccountManager manager = AccountManager.get(context);
        String nickName = manager.getUserData(account, "nickname");
        String avatar = manager.getUserData(account, "avatar");
        OAuthUserInfo info = new OAuthUserInfo();
        info.nickName = nickName != null ? nickName : account.name;
        info.headImgUrl = avatar != null ? avatar : "";
        listener.onSuccess(info);
    }

    public interface UserInfoListener {
        void onSuccess(@NonNull OAuthUserInfo userInfo);

        void onError(String msg);
    }
}
