/*
 * Full-screen callback for a rewarded interstitial shown on a ConnectingActivity. Each event is
 * logged to Firebase Analytics with label RewardedInterstitialAd and detail ByVPN. Two paths also
 * end the ad phase: dismissal and show failure. Both drop the activity's rewardedInterstitialAd
 * reference, send the connected-UI broadcast and finish the activity. Failure additionally sets
 * adFinished, and sends the broadcast only when the activity reports connected.
 */
package app.ads;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import app.ui.actions.AnalyticsParams;
import kotlin.jvm.internal.Intrinsics;

public final class RewardedInterstitialCallback extends FullScreenContentCallback {
    /**
     * The activity whose ad field and lifecycle these callbacks drive. It is given once at
     * construction.
     */
    public final ConnectingActivity activity;

    public RewardedInterstitialCallback(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "RewardedInterstitialAd", "detail", "ByVPN");

        App appContext = App.appContext;

        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("RewIntConAdClicked51.0", bundle);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle =
                AnalyticsParams.bundleOf("label", "RewardedInterstitialAd", "detail", "ByVPN");

        App appContext = App.appContext;

        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("RewIntConAdDismissedFullScreenContent51.0", bundle);

        // The used ad is released before the activity is closed. Dismissal neither sets adFinished
        // nor checks isConnected; it sends the connected-UI broadcast unconditionally.
        this.activity.rewardedInterstitialAd = null;

        Intent changeUiState = new Intent("birdsvpnchangeUiStateToConnectedBroadCastIntentFilter");
        this.activity.sendBroadcast(changeUiState);
        // finish comes last, after the broadcast has been sent through the activity as its
        // Context.
        this.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");

        // Detail is built from the prefix "ByVPN - Error: " and the error text. For example,
        // domain d, code 1, message m gives the text "domain: d, code: 1, message: m".
        Bundle bundle =
                AnalyticsParams.bundleOf("label", "RewardedInterstitialAd",
                        "detail", AnalyticsParams.concat("ByVPN - Error: ",
                                "domain: " + adError.getDomain() + ", code: "
                                        + adError.getCode() + ", message: "
                                        + adError.getMessage(), "detail"));

        App appContext = App.appContext;

        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("RewIntConAdFailedToShowFullScreenContent51.0",
                        bundle);

        this.activity.rewardedInterstitialAd = null;
        // The ad failed to show and will not appear, so the ad phase is marked finished here.
        this.activity.adFinished = true;

        // Unlike dismissal, the connected-UI broadcast is sent only if the VPN is up. The activity
        // finishes either way.
        if (this.activity.isConnected()) {
            Intent changeUiState =
                    new Intent("birdsvpnchangeUiStateToConnectedBroadCastIntentFilter");
            this.activity.sendBroadcast(changeUiState);
        }

        this.activity.finish();
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = AnalyticsParams.bundleOf("label",
                "RewardedInterstitialAd",
                "detail", "ByVPN");

        App appContext = App.appContext;

        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("RewIntConAdImpression51.0", bundle);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle =
                AnalyticsParams.bundleOf("label", "RewardedInterstitialAd", "detail", "ByVPN");

        App appContext = App.appContext;

        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("RewIntConAdShowedFullScreenContent51.0",
                        bundle);
    }
}
