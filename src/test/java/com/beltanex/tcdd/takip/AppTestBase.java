package com.beltanex.tcdd.takip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltanex.tcdd.takip.stubserver.LokoServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens against the stand-in server from stubs/, on the address that the
 * tcdd.server.url setting gives.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static so one server serves every test in the JVM. It is started once and reused, not bound
     * again before each test.
     */
    static HttpServer server;

    /**
     * Frames run only as waitFor moves the clock on: left to run by themselves, the route map's
     * endless replay would keep the looper busy forever.
     */
    @Before
    public void startServerAndPauseFrames() throws Exception {
        startServer();
        ShadowChoreographer.setPaused(true);
    }

    static void startServer() throws Exception {
        if (server == null) {
            // The port comes from the app's own server URL, so the app and the server agree. The
            // data file path is relative to the working directory.
            server = LokoServer.start(URI.create(NoInternetConnection.url).getPort(), "stubs/lokoserver-data.json");
        }
    }

    /**
     * Setting it to null lets startServer start a new one. A test that stops the server must start
     * it again for the tests after it.
     */
    static void stopServer() {
        server.stop(0);
        server = null;
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A ten-second wall-clock limit, measured in real time rather than looper time.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            // The sleep gives network threads real time to answer. idleFor then moves the paused
            // looper clock on 17 ms, about one 60 Hz frame.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
        }
    }

    /**
     * Consumes the next started activity. The extra keys must match the ones the app's screens
     * read, and a missing id reads as 0.
     */
    static void assertOpened(Activity from, Class<?> screen, int id, String plate, String region) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getIntExtra("com.beltanex.tcdd.LokomotifListesiActivity.Id", 0));
        assertEquals(plate, started.getStringExtra("com.beltanex.tcdd.LokomotifListesiActivity.plate"));
        assertEquals(region, started.getStringExtra("com.beltanex.tcdd.LokomotifListesiActivity.BolgeAdi"));
    }

    /**
     * Builds the intent a locomotive screen expects, with the same three extras the list sends.
     */
    static Intent lokoIntent(Class<?> screen, int id, String plate, String region) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("com.beltanex.tcdd.LokomotifListesiActivity.Id", id)
                .putExtra("com.beltanex.tcdd.LokomotifListesiActivity.plate", plate)
                .putExtra("com.beltanex.tcdd.LokomotifListesiActivity.BolgeAdi", region);
    }

    /**
     * Whether a shown TextView under the view holds this text, as a snackbar's does.
     */
    static boolean showsText(View view, String text) {
        // isShown needs the view and every ancestor to be visible. The search goes depth-first and
        // stops at the first match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
