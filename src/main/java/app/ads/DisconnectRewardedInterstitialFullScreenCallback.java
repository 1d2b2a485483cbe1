/*
 * Logs each full-screen event of the rewarded interstitial ad shown by DisConnectingActivity to
 * Firebase Analytics, using the RewardedInterstitialDisconnect label and RewIntDis event names.
 * DisconnectRewardedInterstitialLoadCallback attaches a new instance to every loaded ad, and this
 * class then writes the activity's rewardedInterstitialAd field. Dismissal and show failure both
 * clear that field and finish the activity; the other events only log. No reward handling happens
 * here.
 */
package app.ads;

import android.os.Bundle;

import app.ui.actions.AnalyticsParams;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;

public final class DisconnectRewardedInterstitialFullScreenCallback extends FullScreenContentCallback {
    public final DisConnectingActivity activity;

    public DisconnectRewardedInterstitialFullScreenCallback(DisConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdImpression() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdImpression51.0", bundle);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdShowedFullScreenContent51.0", bundle);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdDismissedFullScreenContent51.0", bundle);
        // Clearing the field before finish means a later check of rewardedInterstitialAd finds no
        // ad to show.
        activity.rewardedInterstitialAd = null;
        activity.finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Show errors go into the detail parameter as domain, code and message, after the same
        // prefix the plain interstitial callback uses.
        String detail = AnalyticsParams.concat("WithoutVPN - Error: ", "domain: " + adError.getDomain() + ", code: " + adError.getCode() + ", message: " + adError.getMessage(), "detail");
        Bundle bundle = AnalyticsParams.bundleOf("label", "RewardedInterstitialDisconnect", "detail", detail);
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdFailedToShowFullScreenContent51.0", bundle);
        // A failed show ends the activity just as a dismissal does.
        activity.rewardedInterstitialAd = null;
        activity.finish();
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "RewardedInterstitialDisconnect", "detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdClicked51.0", bundle);
    }
}
