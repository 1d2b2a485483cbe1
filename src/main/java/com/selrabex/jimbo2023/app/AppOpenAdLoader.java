/*
 * Receives the outcome of an app-open ad load. On success it stores the ad and its load time in
 * the shared App.AppOpenAdState. On failure it only clears the loading flag. Both paths log an
 * analytics event and post a delayed perform_action intent.
 */
package com.selrabex.jimbo2023.app;

import app.ui.actions.AnalyticsParams;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import tasks.IntentRunnable;

public final class AppOpenAdLoader extends AppOpenAd.AppOpenAdLoadCallback {

    public final App.AppOpenAdState adState;
    public final Context context;

    public AppOpenAdLoader(App.AppOpenAdState adState, Context context) {
        this.adState = adState;
        this.context = context;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        final Intent intent = new Intent("perform_action");
        intent.putExtra("action", "open-app-loaded");
        // new Handler() binds to the calling thread's looper, so the intent runs 500 ms later,
        // after the state below has been written.
        new Handler().postDelayed(new IntentRunnable(context, intent, 1), 500L);

        adState.appOpenAd = ad;
        adState.isLoading = false;
        // Wall-clock milliseconds at which this ad arrived.
        adState.loadTime = new Date().getTime();
        Bundle params = AnalyticsParams.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("AppOpenAdLoaded51.0", params);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        final Intent intent = new Intent("perform_action");
        intent.putExtra("action", "admob-init");
        new Handler().postDelayed(new IntentRunnable(context, intent, 0), 500L);

        // appOpenAd is left as it was; only the loading flag is reset, so another load can start.
        adState.isLoading = false;
        Bundle params = AnalyticsParams.bundleOf("label", "AppOpen", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("AppOpenAdFailedToLoad51.0", params);
    }
}
