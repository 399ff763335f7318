package com.zenroro.beautify;

import android.os.Looper;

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
}
