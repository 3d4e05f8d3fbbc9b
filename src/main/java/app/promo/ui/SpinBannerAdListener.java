/*
 * Reacts to banner ad callbacks for ActivityXS0. On a successful load it makes the activity's
 * banner container visible and adds the activity's bannerAd view to it. The other callbacks are
 * empty, so the container keeps the visibility its layout gives it.
 */
package app.promo.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.apps.vitologic.cmrewards.ActivityXS0;
import com.apps.vitologic.cmrewards.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Banner listener for ActivityXS0.
 */
public class SpinBannerAdListener implements AdListener {
    /**
     * bannerAd and the layout are read from this activity when the callback fires, not when the
     * listener is built.
     */
    public final ActivityXS0 activity;

    public SpinBannerAdListener(ActivityXS0 context) {
        activity = context;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        LinearLayout adContainer = activity.findViewById(R.id.banner_container);
        // The container is revealed before the view is added, and both steps run on every load
        // callback the ad reports.
        adContainer.setVisibility(View.VISIBLE);
        // The banner is added to the container only after a successful load. Errors leave nothing
        // shown and start no retry.
        adContainer.addView(activity.bannerAd);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
