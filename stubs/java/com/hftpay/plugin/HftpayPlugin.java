/*
 * Stand-in for the Hftpay payment SDK (not served). It takes no money: a payment answers
 * onPayCancel with the order id, on the main thread. Only a test may call setPaidForTest(true):
 * the next payment then calls the order's notify_url (GET notify_url?order_id=...) so the backend
 * marks the order paid, and answers onPaySuccess (onPayFail with err_code if that call fails).
 */
package com.hftpay.plugin;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hftpay.plugin.api.OnPayFinishedListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class HftpayPlugin {
    private static final HftpayPlugin INSTANCE = new HftpayPlugin();
    private static volatile boolean sPaidForTest;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static HftpayPlugin getInstance() {
        return INSTANCE;
    }

    /** Test hook: when true, the next pay() counts as paid (the flag is then cleared). */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    public void pay(Activity activity, HashMap params, final OnPayFinishedListener listener) {
        final String orderId = (String) params.get("order_id");
        final String notifyUrl = (String) params.get("notify_url");
        final Map<String, String> extras = new HashMap<>();
        extras.put("order_id", orderId);
        if (!sPaidForTest) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onPayCancel(extras);
                }
            });
            return;
        }
        sPaidForTest = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    String url = notifyUrl + (notifyUrl.contains("?") ? "&" : "?") + "order_id="
                            + URLEncoder.encode(orderId, "UTF-8");
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    if (code != HttpURLConnection.HTTP_OK) {
                        error = "HTTP " + code;
                    }
                } catch (IOException e) {
                    error = String.valueOf(e.getMessage());
                }
                final String errCode = error;
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (errCode == null) {
                            listener.onPaySuccess(extras);
                        } else {
                            extras.put("err_code", errCode);
                            listener.onPayFail(extras);
                        }
                    }
                });
            }
        }).start();
    }
}
