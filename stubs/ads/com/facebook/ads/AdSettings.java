/*
 * Stand-in for the Audience Network SDK (ad service, not rebuilt here): every load fills with a
 * blank ad and reports onAdLoaded on the main thread after the call returns.
 */
package com.facebook.ads;

public class AdSettings {
    /**
     * Records nothing here, whereas in the SDK this marks the device to receive test ads.
     */
    public static void addTestDevice(String deviceId) {
    }
}
