/*
 * Tests how the API layer handles expired access tokens against the backend replacement, plus one
 * help page's title and back button. One test points the JVM proxy at a local server that answers
 * every request as expired and counts refresh calls. That test restores the proxy port and empties
 * the connection pool afterwards.
 */
package com.zenroro.beautify;

import android.view.View;
import android.widget.TextView;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.data.LoginData;
import com.zenroro.beautify.mvp.data.UserInfoData;
import com.zenroro.beautify.ui.activity.love.KSHelpActivity;
import com.zenroro.beautify.util.SPUtils;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.schedulers.Schedulers;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest extends BackendTestBase {

    @Test
    public void expiredTokenIsRefreshedAndStored() {
        // The login goes straight through ApiServiceManager and stores only the token, so a
        // refresh has to start from this one value.
        LoginData.LoginResult login = ApiServiceManager.login("openid-refresh", "refresh", "").blockingFirst().getResult();
        SPUtils.put(App.getContext(), "_User", "accessToken", login.getAccess_token());
        // From now on the server rejects the stored token, so userinfo succeeds only if the client
        // refreshes the token and retries.
        server.expireTokens();

        UserInfoData info = ApiServiceManager.userinfo().blockingFirst();

        assertEquals(0, info.getError_code());
        // The stored token must have been replaced by the refreshed one.
        assertNotEquals(login.getAccess_token(), SPUtils.get(App.getContext(), "_User", "accessToken", ""));
    }

    @Test
    public void aRefreshAnsweredAsExpiredEndsTheRequestWithoutAskingAgain() throws Exception {
        AtomicInteger refreshes = new AtomicInteger();
        // Port 0 lets the system choose a free port.
        HttpServer expired = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        expired.createContext("/", exchange -> {
            // Only requests to the /refresh_token path are counted.
            refreshes.addAndGet(exchange.getRequestURI().getPath().equals("/refresh_token") ? 1 : 0);
            // Every path, refresh included, gets the same expired body with HTTP 200, so the error
            // appears only in the JSON.
            byte[] body = "{\"error_code\":599,\"error\":\"access-token已过期\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        expired.start();
        // pooled connections lead to the proxy they were opened through
        ConnectionPool pool = ((OkHttpClient) ((Retrofit) ReflectionHelpers.getStaticField(
                ApiServiceManager.class, "retrofit")).callFactory()).connectionPool();
        // Evicting first forces the next request to open a new connection through the new proxy
        // port.
        pool.evictAll();
        System.setProperty("http.proxyPort", String.valueOf(expired.getAddress().getPort()));
        try {
            SPUtils.put(App.getContext(), "_User", "accessToken", "too-old");
            UserInfoData info = ApiServiceManager.userinfo()
                    .subscribeOn(Schedulers.io()).timeout(10, TimeUnit.SECONDS).blockingFirst();
            assertEquals(599, info.getError_code());
            // Expects exactly one refresh: a refresh answered as expired must end the request
            // rather than start another.
            assertEquals(1, refreshes.get());
        } finally {
            // Restoring in finally lets later tests reach the shared backend even after a failed
            // assert. Evicting again drops connections that were opened through the expired
            // server.
            System.setProperty("http.proxyPort", String.valueOf(server.port()));
            expired.stop(0);
            pool.evictAll();
        }
    }

    @Test
    public void helpPageShowsTitleAndGoesBack() {
        KSHelpActivity activity = Robolectric.buildActivity(KSHelpActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.base_title);
        assertEquals("获取快手用户ID和作品ID方法", title.getText().toString());
        View back = activity.findViewById(R.id.base_left);
        assertEquals(View.VISIBLE, back.getVisibility());
        // The back button must finish the activity.
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
