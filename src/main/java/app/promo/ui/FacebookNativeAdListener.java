/*
 * Reacts to the life cycle of a Facebook Audience Network native ad shown on an ActivityXSI
 * screen. When the ad loads, it makes the ad slot visible and renders the activity's nativeAd into
 * a container view; the other callbacks only write log lines. The activity must already hold
 * nativeAd and contain both layout views before the ad finishes loading.
 */
package app.promo.ui;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.apps.vitologic.cmrewards.ActivityXSI;
import com.apps.vitologic.cmrewards.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class FacebookNativeAdListener implements NativeAdListener {

    public final ActivityXSI activity;

    public FacebookNativeAdListener(ActivityXSI activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LinearLayout adHolder = activity.findViewById(R.id.nativeAdSpace);
        adHolder.setVisibility(View.VISIBLE);
        // Renders activity.nativeAd rather than the ad passed in, so that field must be the ad
        // this listener was attached to.
        View adView = NativeAdView.render(activity, activity.nativeAd);
        RelativeLayout nativeAdContainer = activity.findViewById(R.id.native_container);
        // The rendered view fills the container's width at a fixed height of 800 pixels.
        nativeAdContainer.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 800));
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

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("Tag", "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Nothing is shown or hidden on failure; only the error message is logged.
        Log.e("Tag", "Native ad failed to load: " + adError.getErrorMessage());
    }
}
