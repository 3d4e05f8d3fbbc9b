/*
 * Declares the social list request's callback pair, which SocialSuccessListener and
 * SocialErrorListener call.
 */
package app.promo.ui.data;

import com.android.volley.VolleyError;

public interface AppConfig {

    /**
     * Receives the social list request's reply or its error.
     */
    interface ResponseCallback {
        void onResponse(String response);

        void onFailure(VolleyError error);
    }
}
