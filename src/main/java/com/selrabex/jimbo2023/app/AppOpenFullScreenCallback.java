/*
 * Follows a shown app-open ad through its full-screen lifecycle, logging each callback as an
 * analytics event labelled AppOpen. The dismissed and failed-to-show callbacks also release the ad
 * from the shared App.AppOpenAdState and notify the close listener. The other callbacks change no
 * state.
 */
package com.selrabex.jimbo2023.app;

import app.ui.actions.AnalyticsParams;

import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;

import listeners.AdCloseHandler;

public final class AppOpenFullScreenCallback extends FullScreenContentCallback {

    public final App.AppOpenAdState adState;
    public final App.AdCloseListener dismissListener;

    public AppOpenFullScreenCallback(App.AppOpenAdState adState, AdCloseHandler dismissListener) {
        this.adState = adState;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onAdClicked() {
        Bundle params = AnalyticsParams.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("AppOpenAdClicked51.0", params);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The reference is dropped and isShowing is reset before the listener runs, so the
        // listener already sees no ad held and nothing showing.
        adState.appOpenAd = null;
        adState.isShowing = false;
        Bundle params = AnalyticsParams.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("AppOpenAdDismissedFullScreenContent51.0", params);

        dismissListener.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show ends the same way as a dismissal, so code waiting on onAdClosed is
        // released whether or not the ad ever appeared.
        adState.appOpenAd = null;
        adState.isShowing = false;
        Bundle params = AnalyticsParams.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("AppOpenAdFailedToShowFullScreenContent51.0", params);

        dismissListener.onAdClosed();
    }

    /**
     * Impression, click and shown events only log; they leave the shared state untouched.
     */
    @Override
    public void onAdImpression() {
        Bundle params = AnalyticsParams.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("AppOpenAdImpression51.0", params);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Bundle params = AnalyticsParams.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("AppOpenAdShowedFullScreenContent51.0", params);
    }
}
