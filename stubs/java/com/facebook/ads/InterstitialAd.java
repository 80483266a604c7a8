/* Stand-in for the Facebook Audience Network SDK: no ad service, only what this app calls. */
package com.facebook.ads;

import android.content.Context;

/** Fills at once on loadAd; show() reports the ad shown and at once dismissed by the viewer. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * This fires displayed and dismissed inside show(). The SDK reports the dismissal only when
     * the viewer closes the full-screen ad.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        loaded = false;
    }
}
