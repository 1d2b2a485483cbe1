/*
 * Full-screen callback for the interstitial shown on a ConnectingActivity before the VPN is up
 * (detail WithOutVPN). Each event is logged to Firebase Analytics. Both dismissal and show failure
 * clear activity.interstitialAd, broadcast a connect request and finish the activity. As a result,
 * the connection is requested whether or not the ad was seen. Only the failure path also sets
 * adFinished.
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

public final class VpnDisconnectedInterstitialCallback extends FullScreenContentCallback {
    public final ConnectingActivity activity;

    public VpnDisconnectedInterstitialCallback(ConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        // The event names are shared with the VPN-path callback; detail WithOutVPN marks this
        // flow.
        Bundle bundle = AnalyticsParams.bundleOf("label",
                "Interstitial",
                "detail", "WithOutVPN");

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
                "label", "Interstitial",
                "detail", "WithOutVPN");

        App appContext = App.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("IntConAdDismissedFullScreenContent51.0", bundle);

        // Dismissal leads straight to the connect request. There is no isConnected check, because
        // this ad precedes the connection.
        this.activity.interstitialAd = null;
        Intent connectV2ray = new Intent("birdsvpnconnectV2rayBroadCastIntentFilter");
        this.activity.sendBroadcast(connectV2ray);
        this.activity.finish();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");

        // Detail is the prefix "WithOutVPN - Error:" followed by text such as "domain: d, code: 0,
        // message: m" for domain d, code 0, message m.
        Bundle bundle = AnalyticsParams.bundleOf("label", "Interstitial",
                "detail", AnalyticsParams.concat("WithOutVPN - Error:", "domain: " +
                        adError.getDomain() + ", code: "
                        + adError.getCode() + ", message: " +
                        adError.getMessage(),
                "detail"));

        App appContext = App.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("IntConAdFailedToShowFullScreenContent51.0", bundle);

        this.activity.interstitialAd = null;
        // A failed show still ends the ad phase, so adFinished is set before the connect
        // broadcast.
        this.activity.adFinished = true;

        // The same connect broadcast as on dismissal, so a broken ad never blocks the connection.
        Intent connectV2ray = new Intent("birdsvpnconnectV2rayBroadCastIntentFilter");
        this.activity.sendBroadcast(connectV2ray);
        this.activity.finish();
    }

    @Override
    public final void onAdImpression() {
        Bundle bundle = AnalyticsParams.bundleOf(
                "label", "Interstitial",
                "detail", "WithOutVPN");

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
                AnalyticsParams.bundleOf("label", "Interstitial", "detail", "WithOutVPN");

        App appContext = App.appContext;
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("IntConAdShowedFullScreenContent51.0", bundle);
    }
}
