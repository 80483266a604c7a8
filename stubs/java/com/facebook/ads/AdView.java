/* Stand-in for the Facebook Audience Network SDK: no ad service, only what this app calls. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that fills at once and shows nothing. */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // This reports a fill at once with no request. The SDK loads asynchronously and may report
        // onError instead.
        if (listener != null) listener.onAdLoaded(this);
    }

    public void destroy() {
    }
}
