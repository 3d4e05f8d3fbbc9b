/*
 * Adapts Volley's success callback to a list screen's ResponseListener by passing the body string
 * unchanged to onResponse. Volley delivers it on the main thread by default.
 */
package app.promo.ui.config;

import app.promo.ui.network.AppConfig.ResponseListener;

import com.android.volley.Response;

/**
 * Hands the reply on to the screen's callback.
 */
public class SpinSuccessListener implements Response.Listener<String> {
    public final AppConfig config;
    public final ResponseListener listener;

    public SpinSuccessListener(AppConfig config, ResponseListener listener) {
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        // An empty body is passed on too, and the config listeners treat it like an error.
        listener.onResponse(response);
    }
}
