/*
 * Load callback for the interstitial requested on a ConnectingActivity on the VPN path. It logs
 * the load result and hands the outcome back to the activity. On success it stores the ad,
 * attaches a VpnConnectedInterstitialCallback for the show phase and calls onAdLoadFinished. On
 * failure it clears the ad field and calls onInterstitialLoadFailed.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import app.ui.actions.AnalyticsParams;
import kotlin.jvm.internal.Intrinsics;

public final class VpnConnectedInterstitialLoadCallback
        extends InterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    public VpnConnectedInterstitialLoadCallback(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");

        Bundle bundle = AnalyticsParams.bundleOf(
                "label", "Interstitial",
                "detail", AnalyticsParams.concat(
                        "ByVPN - Error: ",
                        "domain: " + adError.getDomain() + ", code: "
                                + adError.getCode() + ", message: " + adError.getMessage(), "detail"));

        App appContext = App.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }

        FirebaseAnalytics.getInstance(appContext)
                .logEvent("IntConAdFailedToLoad51.0", bundle);

        // Unlike the disconnected-path load callback, failure does not set adFinished. What
        // happens next is left to onInterstitialLoadFailed.
        this.activity.interstitialAd = null;
        this.activity.onInterstitialLoadFailed();
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        Intrinsics.checkNotNullParameter(ad, "interstitialAd");

        // Built with putString instead of bundleOf; it holds the same label Interstitial and
        // detail ByVPN as the other events of this flow.
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "ByVPN");

        App appContext = App.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("IntConAdLoaded51.0", bundle);

        // The ad and its show callback are set before onAdLoadFinished, so the ad is ready if the
        // activity shows it from inside that call.
        this.activity.interstitialAd = ad;
        ad.setFullScreenContentCallback(new VpnConnectedInterstitialCallback(this.activity));
        this.activity.onAdLoadFinished();
    }
}
