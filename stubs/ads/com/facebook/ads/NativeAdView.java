/*
 * Stand-in for the Audience Network SDK (ad service, not rebuilt here): every load fills with a
 * blank ad and reports onAdLoaded on the main thread after the call returns.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {
    /**
     * A plain empty view.
     */
    public static View render(Context context, NativeAd nativeAd) {
        // The SDK instead lays the ad's assets out in a template view.
        return new View(context);
    }
}
