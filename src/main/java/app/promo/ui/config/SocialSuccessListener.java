/*
 * Adapts Volley's success callback to the social screen's ResponseCallback by passing the body
 * string unchanged to onResponse. Volley delivers it on the main thread by default.
 */
package app.promo.ui.config;

import app.promo.ui.data.AppConfig.ResponseCallback;

import com.android.volley.Response;

/**
 * Hands the reply on to the screen's callback.
 */
public class SocialSuccessListener implements Response.Listener<String> {
    public final AppConfig config;
    public final ResponseCallback listener;

    public SocialSuccessListener(AppConfig config, ResponseCallback listener) {
        this.config = config;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        // An empty body is passed on like any other body.
        listener.onResponse(response);
    }
}
