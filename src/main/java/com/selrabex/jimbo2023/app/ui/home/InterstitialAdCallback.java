/*
 * Reports the full-screen lifecycle of an interstitial shown from MainActivity to analytics under
 * the InterstitialDisconnect label, and returns control to the activity when the ad ends. Both end
 * paths, dismissal and failure to show, clear activity.interstitialAd and then call
 * activity.onAdFinished. The other callbacks only log.
 */
package com.selrabex.jimbo2023.app.ui.home;

import app.ui.actions.AnalyticsParams;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

public final class InterstitialAdCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public InterstitialAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // This is the only event that carries error detail. The AdError's domain, code and message
        // are joined into one string for the detail parameter.
        Bundle params = AnalyticsParams.bundleOf("label", "InterstitialDisconnect", "detail", AnalyticsParams.concat("ByVPN - Error:", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntDisAdFailedToShowFullScreenContent51.0", params);
        // The field is cleared before onAdFinished runs, so that method already sees no
        // interstitial held.
        activity.interstitialAd = null;
        activity.onAdFinished();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Bundle params = AnalyticsParams.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntDisAdShowedFullScreenContent51.0", params);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Bundle params = AnalyticsParams.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntDisAdDismissedFullScreenContent51.0", params);
        // Dismissal ends exactly like a failed show, so onAdFinished runs whether or not the ad
        // was displayed.
        activity.interstitialAd = null;
        activity.onAdFinished();
    }

    @Override
    public void onAdClicked() {
        Bundle params = AnalyticsParams.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntDisAdClicked51.0", params);
    }

    @Override
    public void onAdImpression() {
        Bundle params = AnalyticsParams.bundleOf("label", "InterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntDisAdImpression51.0", params);
    }
}
