/*
 * Static helper that empties the shared request queue when a screen is left with Back.
 */
package com.apps.vitologic.cmrewards;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/**
 * Called on Back before a screen finishes.
 */
public class ExitHelper {

    /**
     * Cancels the requests still pending in the app's queue, so no late reply reaches a finished
     * screen.
     */
    public static void onExit() {
        // When instance is null nothing has been queued yet. Otherwise the filter returns true for
        // every request, so all pending requests are cancelled, other screens' included.
        if (a.a.a.a.a_2.instance != null) {
            a.a.a.a.a_2.instance.queue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }
}
