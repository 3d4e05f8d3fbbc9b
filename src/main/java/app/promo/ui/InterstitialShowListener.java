/*
 * Listens for interstitial ad events for an ActivityXB0 and shows the ad as soon as it finishes
 * loading. Every other callback only writes a log line.
 */
package app.promo.ui;

import android.util.Log;

import com.apps.vitologic.cmrewards.ActivityXB0;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class InterstitialShowListener implements InterstitialAdListener {
    public final ActivityXB0 activity;

    public InterstitialShowListener(ActivityXB0 context) {
        this.activity = context;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("Tag", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("Tag", "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Tag", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("Tag", "Interstitial ad is loaded and ready to be displayed!");
        // show() is called on the activity's interstitialAd field, not on the callback's ad
        // argument, so that field must be non-null and hold the loading ad when this fires.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("Tag", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("Tag", "Interstitial ad impression logged!");
    }
}
