/*
 * Stand-in for the Audience Network SDK (ad service, not rebuilt here): every load fills with a
 * blank ad and reports onAdLoaded on the main thread after the call returns.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    public final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
