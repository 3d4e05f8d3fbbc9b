/*
 * Adapts Volley's error callback to the social screen's ResponseCallback by passing the
 * VolleyError unchanged to onFailure. Volley delivers it on the main thread by default.
 */
package app.promo.ui.config;

import app.promo.ui.data.AppConfig.ResponseCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hands the error on to the screen's callback.
 */
public class SocialErrorListener implements Response.ErrorListener {
    public final AppConfig config;
    public final ResponseCallback listener;

    public SocialErrorListener(AppConfig config, ResponseCallback listener) {
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No handling of its own, so the screen's callback alone decides what the user sees.
        listener.onFailure(error);
    }
}
