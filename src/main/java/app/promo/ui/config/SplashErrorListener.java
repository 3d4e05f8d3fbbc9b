/*
 * Runs when the splash request fails, reaching the splash activity through the handler's activity
 * field. It swaps the activity's layout for the no-response screen, and the VolleyError itself is
 * neither shown nor logged.
 */
package app.promo.ui.config;

import android.view.View;

import app.promo.ui.UpdateResponseHandler;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.apps.vitologic.cmrewards.R;

/**
 * A failed splash request gets the same retry screen as the other screens. Its button acts like
 * the Back key.
 */
public class SplashErrorListener implements Response.ErrorListener {
    public final SplashConfig config;
    /**
     * Supplies the activity whose layout is replaced.
     */
    public final UpdateResponseHandler handler;

    public SplashErrorListener(SplashConfig config, UpdateResponseHandler handler) {
        this.config = config;
        this.handler = handler;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        handler.activity.setContentView(R.layout.layout_noresponse);
        // The lookup has to follow setContentView, because tryLater exists only in the new layout.
        handler.activity.findViewById(R.id.tryLater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.activity.onBackPressed();
            }
        });
    }
}
