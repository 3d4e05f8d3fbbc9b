/*
 * Stand-in for the Audience Network SDK (ad service, not rebuilt here): every load fills with a
 * blank ad and reports onAdLoaded on the main thread after the call returns.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A blank banner. loadAd() without a config loads again for the listener given last.
 */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setMinimumHeight(adSize.height);
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd() {
        loadAd(new LoadAdConfig().withAdListener(listener));
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        // This never fails, unlike the SDK, which requests an ad over the network and can report
        // onError.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public void destroy() {
        listener = null;
    }

    public static class LoadAdConfig {
        AdListener listener;

        public LoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
