/*
 * Handles the reply to ActivityXS0's list request. A non-empty body goes to ActivityXS0.loadSpins.
 * When ads are enabled, it also opens a non-cancelable loading dialog and starts loading an
 * interstitial, which SpinInterstitialDismissListener later closes and shows. An empty body or a
 * network error swaps the layout for the no-response screen. The dialog, interstitial and
 * tryLaterView are stored on the activity, where the dismiss listener and item click listener read
 * them.
 */
package app.promo.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import app.promo.ui.network.AppConfig;
import com.android.volley.VolleyError;
import com.apps.vitologic.cmrewards.ActivityXS0;
import com.apps.vitologic.cmrewards.ActivityXW0;
import com.apps.vitologic.cmrewards.R;
import com.facebook.ads.InterstitialAd;

public class SpinConfigListener implements AppConfig.ResponseListener {
    /**
     * The screen whose dialog, interstitialAd and tryLaterView fields this listener overwrites.
     */
    public final ActivityXS0 activity;

    public SpinConfigListener(ActivityXS0 context) {
        activity = context;
    }

    @Override
    public void onResponse(String response) {
        // An empty body gets the same retry screen as a network error.
        if (!response.equals("")) {
            // The list is loaded before the ads check, so it appears whether or not ads are
            // enabled.
            ActivityXS0.loadSpins(activity, response);

            // Without ads the method returns after the list is loaded, so no dialog is created.
            if (!ActivityXW0.prefs.isAdsEnabled()) {
                return;
            }

            // Loading dialog stays visible until the interstitial ad reports back
            activity.dialog = new Dialog(activity);
            activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            activity.dialog.setContentView(R.layout.layout_ad_dialog);
            // A transparent window background means only the ad dialog layout's own content is
            // drawn over the list.
            activity.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable: only SpinInterstitialDismissListener callbacks close this dialog.
            activity.dialog.setCancelable(false);
            // The dialog is shown before loadAd, so it is already up when any ad callback tries to
            // dismiss it.
            activity.dialog.show();
            // Kept on the activity so the listener can show it and item clicks can destroy it.
            activity.interstitialAd = new InterstitialAd(activity, "YOUR_PLACEMENT_ID");
            activity.interstitialAd.setAdListener(new SpinInterstitialDismissListener(activity));
            // loadAd only starts the request. The result arrives through the listener set on the
            // line before, which has to be attached first.
            activity.interstitialAd.loadAd();
        } else {
            activity.setContentView(R.layout.layout_noresponse);
            // The lookup has to follow setContentView, because tryLater exists only in the
            // no-response layout.
            activity.tryLaterView = activity.findViewById(R.id.tryLater);
            activity.tryLaterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back leaves the screen instead of retrying the request.
                    activity.onBackPressed();
                }
            });
        }
    }

    @Override
    public void onError(VolleyError e) {
        // Same retry screen as an empty response. Its button acts like the Back key.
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
