/*
 * Launches a payment through YPServiceSDK and turns the SDK's result code into a dialog plus a
 * caller callback. getVIPMoney can first scale a fee in fen by a stored VIP discount percentage.
 * youPay fills an OrderInfo, signs it with an MD5 over selected fields and starts the SDK. The
 * code the SDK reports goes to setDialog, which reports success, clears the stored order id, or
 * offers a query button. The caller's OnPayResultListener receives the same orderId that was
 * passed to youPay.
 */
package com.zenroro.beautify.util;

import android.content.Context;

import com.zenroro.beautify.util.youpay.DialogManager;
import com.zenroro.beautify.util.youpay.OnDialogClickListener;

import main.air.com.youpay.bean.OrderInfo;
import main.air.com.youpay.http.OnYPayCodeListener;
import main.air.com.youpay.util.MD5;
import main.air.com.youpay.util.YPServiceSDK;

public class YouPayUtils {
    /**
     * Returns the fee to charge as a string of fen; for non-VIP users the input string is returned
     * unchanged.
     */
    public static String getVIPMoney(Context context, String feeFen) {
        String fen = feeFen;
        if (LogicUtils.isVip(context)) {
            // The discount is a percentage kept in the "_Config" preferences, defaulting to "50",
            // and is cast straight to String.
            String discount = (String) SPUtils.get(context, "_Config", "vip_recharge_discount", "50");
            // Integer math truncates: feeFen "199" with discount "50" gives 199*50 = 9950, and
            // 9950/100 = 99. Non-numeric strings throw NumberFormatException.
            int f = Integer.valueOf(feeFen) * Integer.valueOf(discount) / 100;
            fen = String.valueOf(f);
        }
        return fen;
    }

    /**
     * feeFen is sent exactly as given, so any VIP discount must already be applied, e.g. with
     * getVIPMoney. payType must parse as an int.
     */
    public static void youPay(Context context, String orderId, String tongbu_url, String cpparam, String back_url, String tishi, String goodsInfo, String feeFen, String payType, OnPayResultListener onPayResultListener) {
        final OrderInfo info = new OrderInfo();
        // placeholders for the app id and key issued by the payment service
        info.setAppid(0);
        info.setAppKey("YOUR_APP_KEY");
        info.setOrderid(orderId);
        info.setSubject(tishi);
        info.setBody(goodsInfo);
        info.setFee(feeFen);
        info.setTongbu_url(tongbu_url);
        info.setCpparam(cpparam);
        info.setClientip(YPServiceSDK.getLocalIpAddress(context));
        info.setBack_url(back_url);
        // The signature is the MD5 of appid, orderid, fee, tongbu_url and appKey joined in that
        // order with no separators, so these fields must be set before this line.
        info.setSign(MD5.md5(info.getAppid() + info.getOrderid() + info.getFee() + info.getTongbu_url() + info.getAppKey()));
        // The pay type is set after signing and is not part of the signed string.
        info.setPaytype(Integer.valueOf(payType));

        // The SDK reports its outcome asynchronously as a string code. The handler passes it on
        // together with the original orderId.
        YPServiceSDK.YPServiceStart(context, info, new OnYPayCodeListener() {
            @Override
            public void onYPayCode(final String code) {
                setDialog(context, code, orderId, onPayResultListener);
            }
        });
    }

    /**
     * Maps the SDK code to UI. "1" shows a success dialog and calls onSuccess. "9" shows a message
     * and drops the stored orderId. Every other code shows a dialog whose confirm button calls
     * onQuery.
     */
    private static void setDialog(final Context context, final String code, final String orderId, final OnPayResultListener onPayResultListener) {
        if (code.equals("1")) {
            new DialogManager().mySetting(context, "支付成功", null);
            onPayResultListener.onSuccess(orderId);
        } else if (code.equals("9")) {
            new DialogManager().mySetting(context, "未配置通道", null);
            // Deletes the "orderId" entry from the "_User" preferences, so a later lookup finds no
            // pending order.
            SPUtils.remove(context, "_User", "orderId");
        } else {
            DialogManager dialogManager = new DialogManager();
            // Only the confirm button does anything; cancelling just closes the dialog without any
            // callback.
            dialogManager.setOnSaveClickListener(new OnDialogClickListener() {
                @Override
                public void onSaveClick() {
                    onPayResultListener.onQuery(orderId);
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialogManager.mySetting(context, "点击查询支付结果", null);
        }
    }

    /**
     * Implemented by the caller: onSuccess after code "1", and onQuery when the user asks to check
     * an unresolved payment.
     */
    public interface OnPayResultListener {
        void onSuccess(String orderId);

        void onQuery(String orderId);
    }

}
