/*
 * The splash settings request passes its method, URL and both listeners unchanged to c.a.b.v.h and
 * only adds the shared config.
 */
package app.promo.ui.config;

import com.android.volley.Response;

/**
 * The splash screen's request for the app's settings.
 */
public class SplashRequest extends c.a.b.v.h {
    public final SplashConfig config;

    public SplashRequest(SplashConfig config, int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        // The superclass gets the listeners directly, so the reply and any error go to them with
        // nothing in between.
        super(method, url, listener, errorListener);
        this.config = config;
    }
}
