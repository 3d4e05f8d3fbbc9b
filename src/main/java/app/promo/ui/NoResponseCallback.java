/*
 * Handles the reply to an AppConfig request for an ActivityXSS screen. A non-empty reply is handed
 * to ActivityXSS.loadSocials. An empty reply or a Volley failure swaps in the no-response layout,
 * whose try-later view calls onBackPressed.
 */
package app.promo.ui;

import android.view.View;

import com.apps.vitologic.cmrewards.ActivityXSS;
import com.apps.vitologic.cmrewards.R;

import app.promo.ui.data.AppConfig;
import com.android.volley.VolleyError;

public class NoResponseCallback implements AppConfig.ResponseCallback {
    public final ActivityXSS activity;

    public NoResponseCallback(ActivityXSS activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // A null response would throw NullPointerException here instead of reaching either branch.
        if (!response.equals("")) {
            ActivityXSS.loadSocials(activity, response);
        } else {
            activity.setContentView(R.layout.layout_noresponse);
            // The view is looked up only after setContentView, because it exists only in the newly
            // set layout.
            activity.tryLaterView = activity.findViewById(R.id.tryLater);
            activity.tryLaterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.onBackPressed();
                }
            });
        }
    }

    @Override
    public void onFailure(VolleyError error) {
        activity.setContentView(R.layout.layout_noresponse);
        activity.tryLaterView = activity.findViewById(R.id.tryLater);
        activity.tryLaterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }
}
