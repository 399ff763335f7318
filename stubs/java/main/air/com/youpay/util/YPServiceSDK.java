/*
 * Stand-in for the YouPay payment SDK's YPServiceSDK (not served). It takes no money itself: it
 * opens the project's WebActivity on the pay page of the order and relays the result code that
 * WebActivity broadcasts (action "main.air.com.youpay.code", extra "broadCode") to the listener,
 * once.
 */
package main.air.com.youpay.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLEncoder;
import java.util.Collections;

import main.air.com.youpay.activity.WebActivity;
import main.air.com.youpay.bean.OrderInfo;
import main.air.com.youpay.http.OnYPayCodeListener;

public class YPServiceSDK {
    private static final String ACTION_CODE = "main.air.com.youpay.code";
    private static final String PAY_PAGE = "http://pay.example/pay.php";

    /** The device's first non-loopback IPv4 address, else "127.0.0.1". */
    public static String getLocalIpAddress(Context context) {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // no interfaces to read
        }
        return "127.0.0.1";
    }

    public static void YPServiceStart(Context context, OrderInfo info, final OnYPayCodeListener listener) {
        final Context app = context.getApplicationContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                app.unregisterReceiver(this);
                listener.onYPayCode(intent.getStringExtra("broadCode"));
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_CODE);
        if (Build.VERSION.SDK_INT >= 33) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            app.registerReceiver(receiver, filter);
        }
        String payUrl = PAY_PAGE + "?orderid=" + encode(info.getOrderid()) + "&fee=" + encode(info.getFee())
                + "&back_url=" + encode(info.getBack_url());
        WebActivity.startAction(context, payUrl, String.valueOf(info.getAppid()), info.getOrderid(),
                info.getAppKey(), 0);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
