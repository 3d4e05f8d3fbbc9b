/*
 * Stand-in for the Audience Network SDK (ad service, not rebuilt here): every load fills with a
 * blank ad and reports onAdLoaded on the main thread after the call returns.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
