/*
 * Base for screen tests. Each test gets a fresh local HTTP server that answers paths from the
 * replies map, with backend.url set to it and ActivityXW0.prefs filled in. Subclasses register
 * bodies with reply, set preference flags with flag, pump the main looper with waitFor and lay out
 * list rows with row. stopBackend stops the shared queue and drops its instance, so the next test
 * builds a new one.
 */
package com.apps.vitologic.cmrewards;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.promo.ui.config.PrefsHelper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/**
 * Screens under Robolectric against this test's own HTTP server on 127.0.0.1, which backend.url
 * points the app's queue at. A name without a reply answers 404.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendCase {
    /**
     * Keyed by the full request path. Concurrent because the server thread reads it while the test
     * thread writes.
     */
    final Map<String, String> replies = new ConcurrentHashMap<>();
    /**
     * Slept before every reply, and volatile because the server thread reads it.
     */
    volatile long delayMillis;
    HttpServer server;
    PrefsHelper prefs;

    @Before
    public void startBackend() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for backend.url.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String reply = replies.get(exchange.getRequestURI().getPath());
            try {
                Thread.sleep(delayMillis);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] body = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
            // A length of -1 sends no body; it is used for every empty reply, 404 included.
            exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // The welcome screen sets this in the app; screens opened directly need it too.
        prefs = new PrefsHelper(RuntimeEnvironment.getApplication());
        ActivityXW0.prefs = prefs;
    }

    @After
    public void stopBackend() {
        if (a.a.a.a.a_2.instance != null) {
            a.a.a.a.a_2.instance.queue.stop();
            // Cleared so the next test's screens create a new queue against their own server
            // rather than the stopped one.
            a.a.a.a.a_2.instance = null;
        }
        server.stop(0);
    }

    void reply(String name, String body) {
        replies.put("/api/cmr/json/" + name + "/", body);
    }

    void flag(int key, boolean value) {
        // commit rather than apply, so the value is stored before the screen under test reads it.
        prefs.preferences.edit().putBoolean(prefs.context.getString(key), value).commit();
    }

    boolean flag(int key) {
        return prefs.preferences.getBoolean(prefs.context.getString(key), false);
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds of 20 ms make the five seconds. Replies arrive on other threads, so the
        // looper is idled again in each round.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not reached");
    }

    /** Lays the list out and returns the row at that position. */
    static View row(RecyclerView list, int position) {
        // A fixed 1080 by 6000 size, so the list lays out enough rows to have view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // Throws NullPointerException when no holder exists for that position after layout.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lets some installed app handle the intent. */
    static void handled(Intent intent) {
        // Registers a resolver for exactly this intent, so resolving it in the screen under test
        // succeeds.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "viewer.example";
        info.activityInfo.name = "Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }
}
