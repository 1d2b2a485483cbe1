/*
 * Load callback for the interstitial requested on a ConnectingActivity before connecting (detail
 * WithOutVPN). Both outcomes log to Firebase Analytics and end in onAdLoadFinished. Success stores
 * the ad and attaches a VpnDisconnectedInterstitialCallback for the show phase. Failure clears the
 * ad field and marks adFinished, so the activity gets the same completion call with interstitialAd
 * null.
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

public final class VpnDisconnectedInterstitialLoadCallback
        extends InterstitialAdLoadCallback {
    public final ConnectingActivity activity;

    public VpnDisconnectedInterstitialLoadCallback(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");

        Bundle bundle = AnalyticsParams.bundleOf(
                "label", "Interstitial",
                "detail", AnalyticsParams.concat("WithOutVPN - Error:",
                        "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: "
                                + adError.getMessage(), "detail"));

        App appContext = App.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("IntConAdFailedToLoad51.0", bundle);

        this.activity.interstitialAd = null;
        // Unlike the VPN-path load callback, a failed load marks the ad phase finished right away,
        // and reports through onAdLoadFinished rather than a separate failure method.
        this.activity.adFinished = true;
        Intrinsics.checkNotNullExpressionValue(this.activity.tag, "tag");
        this.activity.onAdLoadFinished();
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");

        // Built directly with putString and holds the same label and detail keys as the other
        // events of this flow.
        Bundle bundle = new Bundle();
        bundle.putString("label", "Interstitial");
        bundle.putString("detail", "WithOutVPN");

        App appContext = App.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("IntConAdLoaded51.0", bundle);

        // The ad and its show callback are assigned before onAdLoadFinished, so the ad is ready if
        // the activity shows it during that call.
        this.activity.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new VpnDisconnectedInterstitialCallback(this.activity));
        this.activity.onAdLoadFinished();
    }
}
