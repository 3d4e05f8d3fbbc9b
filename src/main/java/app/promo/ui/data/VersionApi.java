/*
 * Declares the splash reply callback. It may throw JSONException, which SplashSuccessListener
 * catches.
 */
package app.promo.ui.data;

import org.json.JSONException;

public interface VersionApi {

    /**
     * Receives the splash request's reply.
     */
    interface ResponseCallback {
        void onVersionResponse(String response) throws JSONException;
    }
}
