/*
 * Stand-in for Google Mobile Ads' banner view; see StandInAd. A load reports onAdLoaded and
 * onAdImpression when fill is on at the request, else onAdFailedToLoad, posted on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Needs setAdListener first, unlike the real view; else NullPointerException.
     */
    public void loadAd(AdRequest request) {
        boolean filled = StandInAd.fill;
        StandInAd.post(() -> {
            if (filled) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            } else {
                adListener.onAdFailedToLoad(StandInAd.offline());
            }
        });
    }
}
