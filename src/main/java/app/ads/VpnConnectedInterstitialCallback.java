/*
 * Full-screen callback for the interstitial shown on a ConnectingActivity on the VPN path (detail
 * ByVPN). Every event is logged to Firebase Analytics. Dismissal and show failure also clear
 * activity.interstitialAd and finish the activity. Dismissal always sends the connected-UI
 * broadcast, followed by a stop-and-disconnect broadcast when the activity set disconnectAfterAd.
 * Failure instead marks adFinished and sends the connected-UI broadcast only if the activity
 * reports connected.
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

public final class VpnConnectedInterstitialCallback extends FullScreenContentCallback {
    public final ConnectingActivity activity;

    public VpnConnectedInterstitialCallback(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        // Event names match those of VpnDisconnectedInterstitialCallback; only the detail value
        // ByVPN tells the two flows apart in analytics.
        Bundle bundle = AnalyticsParams.bundleOf("label", "Interstitial", "detail", "ByVPN");

        App appContext = App.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("IntConAdClicked51.0", bundle);
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Bundle bundle = AnalyticsParams.bundleOf(
                "label", "Interstitial", "detail", "ByVPN");

        App appContext = App.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }

        FirebaseAnalytics.getInstance(appContext)
                .logEvent("IntConAdDismissedFullScreenContent51.0", bundle);

        // Clearing the reference keeps the used, single-show ad from being presented again by the
        // activity.
        this.activity.interstitialAd = null;
        Intent changeUiState =
                new Intent("birdsvpnchangeUiStateToConnectedBroadCastIntentFilter");
        this.activity.sendBroadcast(changeUiState);
        // When disconnectAfterAd is set, the stop request is sent after the connected-UI
        // broadcast, so the teardown is requested last, just before the activity finishes.
        if (this.activity.disconnectAfterAd) {
            Intent stopV2rayService =
                    new Intent("birdsvpnStopV2rayServiceAndDisconnectIntentFilter");
            this.activity.sendBroadcast(stopV2rayService);
        }
        this.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");

        // Example: code 2, domain d, message m gives the text "domain: d, code: 2, message: m",
        // joined through concat with the prefix "ByVPN - Error: ".
        Bundle bundle = AnalyticsParams.bundleOf(
                "label", "Interstitial",
                "detail",
                AnalyticsParams.concat("ByVPN - Error: ", "domain: " + adError.getDomain() + ", code: "
                        + adError.getCode() + ", message: " +
                        adError.getMessage(), "detail"));

        App appContext = App.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }

        FirebaseAnalytics.getInstance(appContext)
                .logEvent("IntConAdFailedToShowFullScreenContent51.0", bundle);

        this.activity.interstitialAd = null;
        // The failure path ignores disconnectAfterAd, so no stop broadcast is ever sent when the
        // ad fails to show.
        this.activity.adFinished = true;
        // With the VPN down, no UI broadcast is sent and the activity just closes.
        if (this.activity.isConnected()) {
            Intent changeUiState =
                    new Intent("birdsvpnchangeUiStateToConnectedBroadCastIntentFilter");
            this.activity.sendBroadcast(changeUiState);
        }

        this.activity.finish();
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "Interstitial", "detail", "ByVPN");

        App appContext = App.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }

        FirebaseAnalytics.getInstance(appContext)
                .logEvent("IntConAdImpression51.0", bundle);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Bundle bundle =
                AnalyticsParams.bundleOf("label", "Interstitial", "detail", "ByVPN");

        App appContext = App.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }

        FirebaseAnalytics.getInstance(appContext)
                .logEvent("IntConAdShowedFullScreenContent51.0", bundle);
    }
}
