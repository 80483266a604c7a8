/* Stand-in for the Google Mobile Ads (AdMob) SDK: no ad service, only what this app calls. */
package com.google.android.gms.ads;

import android.content.Context;

/** Fills at once on loadAd; show() reports the ad closed at once, as if the viewer closed it. */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (listener != null) listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * The stub reports the ad closed within show(). The SDK calls onAdClosed only once the viewer
     * closes the opened ad.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.onAdClosed();
    }
}
