package com.mirivan.cnc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * Tests of the app running against the stand-in server (stubs/server), which runs in the test JVM
 * on a free port of 127.0.0.1: the app's setting current_url points at it, then the application
 * starts again as it does after the server switch.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static StandInServer server;

    protected static synchronized StandInServer server() {
        if (server == null) server = StandInServer.start(0);
        return server;
    }

    @Before
    public void pointAppAtStandInServer() {
        prefs().edit().putString("current_url", server().baseUrl()).commit();
        RuntimeEnvironment.getApplication().onCreate();
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("park", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    protected static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
