/*
 * Stand-in for the QQ sign-in SDK's ShareLoginSDK (not served; a plain sign-in stand-in): QQ counts
 * as installed when the package manager holds QQ's package.
 */
package com.liulishuo.share;

import android.content.Context;
import android.content.pm.PackageManager;

public class ShareLoginSDK {
    static final String QQ_PACKAGE = "com.tencent.mobileqq";

    public static boolean isQQInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(QQ_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
