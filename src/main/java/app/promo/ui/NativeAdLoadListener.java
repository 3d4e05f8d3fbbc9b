/*
 * Receives native ad events for an ActivityXCI. When an ad has loaded, it shows the ad area and
 * renders the activity's nativeAd into its container; the other callbacks only log.
 */
package app.promo.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.apps.vitologic.cmrewards.ActivityXCI;
import com.apps.vitologic.cmrewards.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class NativeAdLoadListener implements NativeAdListener {
    public final ActivityXCI activity;

    public NativeAdLoadListener(ActivityXCI context) {
        activity = context;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("Tag", "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Tag", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Inflate Native Ad into Container
        inflateAd(activity.nativeAd);

        Log.d("Tag", "Native ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("Tag", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("Tag", "Native ad impression logged!");
    }

    private void inflateAd(Ad ad) {
        // Both findViewById lookups need the activity's current layout to contain these ids;
        // otherwise they return null and the calls that follow throw.
        LinearLayout nativeAdSpace = activity.findViewById(R.id.nativeAdSpace);
        nativeAdSpace.setVisibility(View.VISIBLE);
        // Add the AdView to the view hierarchy
        RelativeLayout adContainer = activity.findViewById(R.id.native_container);
        View adView = NativeAdView.render(activity, activity.nativeAd);
        // RelativeLayout.LayoutParams sizes are in pixels, so the ad fills the container's width
        // and is a fixed 800 pixels tall at every screen density.
        RelativeLayout.LayoutParams pars = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 800);
        adContainer.addView(adView, pars);
    }
}
