/*
 * Reports each full-screen event of an interstitial ad shown by DisConnectingActivity to Firebase
 * Analytics, and closes that activity once the ad is gone. DisconnectInterstitialLoadCallback
 * creates one instance for each loaded ad and attaches it, so this callback and the activity share
 * the activity's interstitialAd field. Only dismissal and show failure touch that field and call
 * finish; impression, showing and click only log an event.
 */
package app.ads;

import android.os.Bundle;

import app.ui.actions.AnalyticsParams;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;

public final class DisconnectInterstitialFullScreenCallback extends FullScreenContentCallback {
    public final DisConnectingActivity activity;

    public DisconnectInterstitialFullScreenCallback(DisConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdImpression() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntDisAdImpression51.0", bundle);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntDisAdShowedFullScreenContent51.0", bundle);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntDisAdDismissedFullScreenContent51.0", bundle);
        // Dropping the reference stops the activity from trying to show this ad again, because an
        // interstitial ad object is meant to be shown once.
        activity.interstitialAd = null;
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The error's domain, code and message are joined into one text and passed to
        // AnalyticsParams.concat after the prefix, with "detail" as the third argument.
        String detail = AnalyticsParams.concat("WithoutVPN - Error: ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail");
        Bundle bundle = AnalyticsParams.bundleOf("label", "InterstitialDisconnect", "detail", detail);
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntDisAdFailedToShowFullScreenContent51.0", bundle);
        // A failed show ends the activity the same way a dismissal does, so the user is not left
        // waiting on an ad that will not appear.
        activity.interstitialAd = null;
        activity.finish();
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "InterstitialDisconnect", "detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntDisAdClicked51.0", bundle);
    }
}
