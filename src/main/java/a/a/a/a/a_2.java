/*
 * Holds one Volley request queue for the whole process and sends every request through it. d0
 * builds the instance lazily under the class lock, and a adds a request to that shared queue. The
 * queue's HTTP stack rewrites each URL just before sending, putting the value of the backend.url
 * system property in place of the BACKEND prefix. Callers therefore always build URLs from BACKEND
 * and never read the property themselves.
 */
package a.a.a.a;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The app's one request queue. Requests for https://backend.example/ go to the value of the system
 * property backend.url instead, when that is set.
 */
public class a_2 {
    public static final String BACKEND = "https://backend.example/";
    /**
     * Written only inside d0, which runs under the class lock, so at most one queue is ever built
     * through d0.
     */
    public static a_2 instance;

    public final RequestQueue queue;

    private a_2(Context context) {
        queue = Volley.newRequestQueue(context, new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String url) {
                // Read on every request, so setting or clearing the property affects the next
                // request without rebuilding the queue.
                String backend = System.getProperty("backend.url");
                if (backend != null && url.startsWith(BACKEND)) {
                    // Only the prefix is dropped and the rest, such as "list?page=2", is appended
                    // to the property value unchanged, so the property value needs its own
                    // trailing slash.
                    return backend + url.substring(BACKEND.length());
                }
                return url;
            }
        }));
    }

    /**
     * The single instance, made from the application context on first use.
     */
    public static synchronized a_2 d0(Context context) {
        if (instance == null) {
            // The application context lives as long as the process, so the singleton never holds
            // on to the activity that first asked for it.
            instance = new a_2(context.getApplicationContext());
        }
        return instance;
    }

    public <T> Request<T> a(Request<T> request) {
        // Volley's add returns the same request object it queued, so callers can keep it and
        // cancel it later.
        return queue.add(request);
    }
}
