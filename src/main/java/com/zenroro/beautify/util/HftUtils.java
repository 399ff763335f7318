/*
 * Prices and launches payments through the HftpayPlugin SDK. getVIPMoney rescales a fee for VIP
 * users, and the meta-data getters read string keys from the app's manifest through getMetaData
 * and getStringMetaData. md5 turns a string into lowercase hex. hftPay assembles the payment map,
 * signs it with the MD5 of the manifest app key joined to the channel key, and hands it to the
 * plugin. It then shows a result dialog and reports through OnPayResultListener.
 */
package com.zenroro.beautify.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.hftpay.plugin.HftpayPlugin;
import com.hftpay.plugin.api.OnPayFinishedListener;
import com.zenroro.beautify.util.youpay.DialogManager;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class HftUtils {

    public static  String getVIPMoney(Context context, String fee) {

        if (LogicUtils.isVip(context)){
            //如果是VIP了

            String vip_recharge_discount= (String) SPUtils.get(context,"_Config","vip_recharge_discount","50");

            // Non-VIP fees are returned unchanged. For VIP users the fee is divided by 100 with
            // integer division and multiplied by the stored discount, with "50" passed as the
            // default. For example, fee "1990" gives 19, and 19 * 50 returns "950". A non-numeric
            // fee or discount makes Integer.valueOf throw NumberFormatException.
            int fee_yuan=Integer.valueOf(fee)/100;

            fee=String.valueOf(fee_yuan*Integer.valueOf(vip_recharge_discount));

        }
        return fee;
    }
    public static String md5(String string) {
        String resultString = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            byte[] b = md.digest();
            StringBuffer buf = new StringBuffer("");
            // Each byte is shifted from -128..127 into 0..255 and padded to two hex digits, so -1
            // becomes "ff" and 10 becomes "0a", and the 16-byte digest yields 32 characters. The
            // input is encoded with the platform default charset, and any exception leaves the
            // result null.
            for (int offset = 0; offset < b.length; offset++) {
                int i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            resultString = buf.toString();
        } catch (Exception e) {
        }
        return resultString;
    }
    public static String getAppKey(Context context) {
        return getStringMetaData(context, "HFT_APP_KEY");
    }

    public static String getHannelsKey(Context context) {
        return getStringMetaData(context, "HFT_HANNELS_KEY");
    }

    public static String getAppId(Context context) {
        return getStringMetaData(context, "HFT_APP_ID");
    }

    public static String getHannelsId(Context context) {
        return getStringMetaData(context, "HFT_HANNELS_ID");
    }
    /**
     * Returns "" rather than null in four cases: the context is null, the package lookup fails,
     * the key is absent, or the value is not stored as a string, since Bundle.getString yields
     * null then.
     */
    private static String getStringMetaData(Context context, String key) {
        Bundle metaData = getMetaData(context);
        String value = null;
        if(metaData != null) {
            value = metaData.getString(key);
        }

        if(value == null) {
            value = "";
        }

        return value;
    }
    /**
     * Returns null for a null context or a NameNotFoundException; the lookup uses this app's own
     * package name with GET_META_DATA so metaData is filled in.
     */
    private static Bundle getMetaData(Context context) {
        if(context == null) {
            return null;
        } else {
            PackageManager packageManager = context.getPackageManager();
            Bundle bundle = null;

            try {
                ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if(appInfo != null) {
                    bundle = appInfo.metaData;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            return bundle;
        }
    }

    public static void hftPay(final Context mContext, Activity activity, String fee, String title, String desc, String payType, final String orderId, String return_url,String callback_url,String channel_id,String channel_key,final OnPayResultListener onPayResultListener){
        HashMap params = new HashMap();
        params.put("app_id", "YOUR_HFT_APP_ID");
        params.put("hannels_id", channel_id);
        // The signature is the MD5 of the manifest HFT_APP_KEY followed directly by channel_key;
        // with no key in the manifest, only channel_key is hashed.
        params.put("total_key", md5(getAppKey(mContext) + channel_key));
        params.put("pay_mode", payType);
        params.put("order_id",orderId );
        params.put("pay_amt",fee);
        params.put("notify_url", callback_url);
        params.put("goods_name", title);
        params.put("goods_note", desc);
        params.put("extends_info", "无");
        params.put("theme_color", "#11b7f3");
        params.put("return_url",return_url);
        // mContext is used for the result dialogs, while activity hosts the plugin. The listener
        // must not be null, and it receives the order id taken from the plugin's extras, not the
        // orderId argument.
        HftpayPlugin.getInstance().pay(activity, params, new OnPayFinishedListener() {

            @Override
            public void onPaySuccess(Map extras) {
                DialogManager manager = new DialogManager();
                manager.mySetting(mContext, "支付成功", null);

                    onPayResultListener.onSuccess((String) extras.get("order_id"));


            }

            @Override
            public void onPayProcess(Map extras) {
            }

            @Override
            public void onPayFail(Map extras) {

                // Failure and cancel both show a dialog and then call onQuery, leaving the caller
                // to check the order's real state; onPayProcess does nothing.
                DialogManager manager = new DialogManager();
                manager.mySetting(mContext, "支付失败：" + (String) extras.get("err_code"), null);


                    // 主动查询订单情况
                onPayResultListener.onQuery((String) extras.get("order_id"));


            }

            @Override
            public void onPayCancel(Map extras) {
                DialogManager manager = new DialogManager();
                manager.mySetting(mContext, "取消支付", null);

                    // 主动查询订单情况
                onPayResultListener.onQuery((String) extras.get("order_id"));


            }
        });
    }


    /**
     * onSuccess follows a success reported by the plugin, and onQuery follows any other final
     * outcome whose result the caller must confirm by querying the order.
     */
    public interface OnPayResultListener{
        void onSuccess(String orderId);
        void onQuery(String orderId);
    }


}
