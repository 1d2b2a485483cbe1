/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): no network is
 * reached, so by default every load reports onAdFailedToLoad, as on a device offline. Only a
 * test's own call (fill = true) makes the loads requested after it deliver a stand-in ad.
 * Callbacks are posted on the main looper, as the real SDK's are. A shown full-screen ad stays
 * until it is closed through its FullScreenContentCallback.
 */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class StandInAd {
    /** Off, as on a device offline. Only tests switch it on. */
    public static boolean fill;

    private FullScreenContentCallback fullScreenContentCallback;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.fullScreenContentCallback = callback;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    /**
     * Needs a FullScreenContentCallback set first, unlike the real ads; else NullPointerException.
     */
    protected void showAd() {
        post(() -> {
            fullScreenContentCallback.onAdShowedFullScreenContent();
            fullScreenContentCallback.onAdImpression();
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static LoadAdError offline() {
        return new LoadAdError(2, "Network error.", "com.google.android.gms.ads");
    }

    /** Reports the stand-in ad to the callback when fill is on at the request, else a network error. */
    protected static <AdT> void deliver(AdLoadCallback<AdT> callback, AdT ad) {
        boolean filled = fill;
        post(() -> {
            if (filled) {
                callback.onAdLoaded(ad);
            } else {
                callback.onAdFailedToLoad(offline());
            }
        });
    }
}
