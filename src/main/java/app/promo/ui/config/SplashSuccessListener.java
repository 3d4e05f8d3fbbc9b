/*
 * Passes the splash reply body to UpdateResponseHandler.onVersionResponse. If parsing throws
 * JSONException, the stack trace is printed and no retry screen is shown. Whatever the handler did
 * before the exception stays in effect.
 */
package app.promo.ui.config;

import app.promo.ui.UpdateResponseHandler;

import com.android.volley.Response;

import org.json.JSONException;

/**
 * Hands the splash reply to the handler; a body that is not JSON is printed, not thrown on.
 */
public class SplashSuccessListener implements Response.Listener<String> {
    public final SplashConfig config;
    public final UpdateResponseHandler handler;

    public SplashSuccessListener(SplashConfig config, UpdateResponseHandler handler) {
        this.config = config;
        this.handler = handler;
    }

    @Override
    public void onResponse(String response) {
        try {
            // Any other exception type is not caught here and reaches Volley's delivery thread.
            handler.onVersionResponse(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
