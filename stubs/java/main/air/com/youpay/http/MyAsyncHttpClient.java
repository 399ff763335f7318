/*
 * Stand-in for the YouPay payment SDK's MyAsyncHttpClient (not served): a GET on a worker thread
 * whose answer is given on that thread (its caller waits between polls there and reaches its screen
 * through its own Handler); the body is read as UTF-8 and trimmed.
 */
package main.air.com.youpay.http;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyAsyncHttpClient {
    public MyAsyncHttpClient(Context context) {
    }

    public void get(final String url, final HttpCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Runnable answer;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        final String body = read(connection.getInputStream());
                        answer = new Runnable() {
                            @Override
                            public void run() {
                                callback.success(body);
                            }
                        };
                    } else {
                        answer = new Runnable() {
                            @Override
                            public void run() {
                                callback.fail();
                            }
                        };
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    answer = new Runnable() {
                        @Override
                        public void run() {
                            callback.error();
                        }
                    };
                }
                answer.run();
            }
        }).start();
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), "UTF-8").trim();
        } finally {
            in.close();
        }
    }
}
