package com.zenroro.beautify;

import android.content.Context;
import android.os.Looper;

import com.zenroro.beautify.mvp.api.ApiServiceManager;
import com.zenroro.beautify.mvp.bean.Config;
import com.zenroro.beautify.mvp.data.LoginData;
import com.zenroro.beautify.util.SPUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend replacement once per JVM and points the JVM's HTTP proxy at it, so the app's
 * own URLs reach it; waits for answers while the main looper runs.
 */
public abstract class BackendTestBase {
    protected static BackendServer server;

    @BeforeClass
    public static synchronized void startBackend() {
        server = BackendServer.shared();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    /**
     * ButterKnife lets one click through until the main looper runs its re-enabling task; a task
     * left queued by an earlier test is dropped with its looper, so clicks start enabled here.
     */
    @Before
    public void enableClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Runs the main looper until the condition holds (answers arrive on background threads). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Logs the user of this openid in through the server and stores it as MainActivity does. */
    public static LoginData.LoginResult login(String openid) {
        LoginData.LoginResult r = ApiServiceManager.login(openid, openid, "").blockingFirst().getResult();
        Context c = App.getContext();
        SPUtils.put(c, "_User", "openId", openid);
        SPUtils.put(c, "_User", "qq", r.getQq());
        SPUtils.put(c, "_User", "scores", r.getScores());
        SPUtils.put(c, "_User", "nickName", r.getNickname());
        SPUtils.put(c, "_User", "avatar", r.getAvatar());
        SPUtils.put(c, "_User", "vipDeadline", r.getVip_deadline());
        SPUtils.put(c, "_User", "accessToken", r.getAccess_token());
        SPUtils.put(c, "_User", "uid", r.getId());
        SPUtils.put(c, "_User", "invitedId", r.getInviter());
        return r;
    }

    /** Stores the server's config in "_Config" as FlashActivity does. */
    public static void loadConfig() {
        for (Config config : ApiServiceManager.config().blockingFirst().getResult()) {
            SPUtils.put(App.getContext(), "_Config", config.getKey(), config.getValue());
        }
    }
}
