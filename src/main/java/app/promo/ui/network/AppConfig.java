/*
 * Declares the list request callback that the Coin and Spin config listeners implement and that
 * SpinSuccessListener and SpinErrorListener call.
 */
package app.promo.ui.network;

import com.android.volley.VolleyError;

public interface AppConfig {

    /**
     * Receives a list request's reply or its error.
     */
    interface ResponseListener {
        void onResponse(String response);

        void onError(VolleyError e);
    }
}
