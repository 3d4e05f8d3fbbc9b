/*
 * Ends the loading-dialog wait for ActivityXC0's interstitial. Load, display, dismissal,
 * impression and error all close activity.dialog, and a successful load also shows the ad. dialog
 * and interstitialAd are read from the activity when each callback fires, so they must be the
 * objects CoinConfigListener stored before calling loadAd.
 */
package app.promo.ui;

import android.util.Log;

import com.apps.vitologic.cmrewards.ActivityXC0;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

/**
 * Every callback that ends the wait closes the loading dialog opened in CoinConfigListener.
 * dismiss on an already closed dialog has no effect.
 */
public class CoinInterstitialDismissListener implements InterstitialAdListener {
    /**
     * Shared screen that supplies the dialog to close and the interstitial to show.
     */
    public final ActivityXC0 activity;

    public CoinInterstitialDismissListener(ActivityXC0 context) {
        this.activity = context;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        Log.e("Tag", "Interstitial ad displayed.");
        activity.dialog.dismiss();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Log.e("Tag", "Interstitial ad dismissed.");
        activity.dialog.dismiss();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Tag", "Interstitial ad failed to load: " + adError.getErrorMessage());
        // On failure the dialog must still close. It is not cancelable, so it would otherwise
        // block the screen.
        activity.dialog.dismiss();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("Tag", "Interstitial ad is loaded and ready to be displayed!");
        activity.dialog.dismiss();
        // The ad shown is the activity's stored interstitial, the same instance this listener was
        // attached to.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Clicks leave the dialog alone, because the display callback has already closed it by
        // then.
        Log.d("Tag", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("Tag", "Interstitial ad impression logged!");
        activity.dialog.dismiss();
    }
}
