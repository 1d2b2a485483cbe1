/*
 * Mirrors the interstitial callback for a rewarded interstitial, logging each event under the
 * RewardedInterstitialDisconnect label. When the ad is dismissed or cannot be shown, the
 * activity's rewardedInterstitialAd is cleared before activity.onAdFinished runs. The shown,
 * impression and click callbacks change no state. No reward is handled in this class.
 */
package com.selrabex.jimbo2023.app.ui.home;

import app.ui.actions.AnalyticsParams;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

public final class RewardedInterstitialAdCallback extends FullScreenContentCallback {
    public final MainActivity activity;

    public RewardedInterstitialAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The detail value is built from the AdError's domain, code and message, so different
        // failures can be told apart in analytics.
        Bundle params = AnalyticsParams.bundleOf("label", "RewardedInterstitialDisconnect", "detail", AnalyticsParams.concat("ByVPN - Error : ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail"));
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdFailedToShowFullScreenContent51.0", params);
        // Clearing the field first means onAdFinished never finds the failed ad still set.
        activity.rewardedInterstitialAd = null;
        activity.onAdFinished();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Bundle params = AnalyticsParams.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdShowedFullScreenContent51.0", params);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Bundle params = AnalyticsParams.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdDismissedFullScreenContent51.0", params);
        // Dismissal releases the ad in the same order as a failed show: clear the field, then
        // notify the activity.
        activity.rewardedInterstitialAd = null;
        activity.onAdFinished();
    }

    @Override
    public void onAdClicked() {
        Bundle params = AnalyticsParams.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdClicked51.0", params);
    }

    @Override
    public void onAdImpression() {
        Bundle params = AnalyticsParams.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "ByVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdImpression51.0", params);
    }
}
