/*
 * Adapts Volley's error callback to a list screen's ResponseListener by passing the VolleyError
 * unchanged to onError. Volley delivers it on the main thread by default.
 */
package app.promo.ui.config;

import app.promo.ui.network.AppConfig.ResponseListener;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Hands the error on to the screen's callback.
 */
public class SpinErrorListener implements Response.ErrorListener {
    public final AppConfig config;
    public final ResponseListener listener;

    public SpinErrorListener(AppConfig config, ResponseListener listener) {
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The config listeners turn this into the no-response screen.
        listener.onError(error);
    }
}
