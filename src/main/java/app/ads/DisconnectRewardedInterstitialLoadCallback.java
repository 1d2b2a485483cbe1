/*
 * Handles the load result for the rewarded interstitial shown when disconnecting, logs it to
 * Firebase Analytics and publishes it to DisConnectingActivity through its rewardedInterstitialAd
 * field. A loaded ad is given a DisconnectRewardedInterstitialFullScreenCallback; a failed load
 * leaves the field null. Either way onAdLoadFinished() is called afterwards, so the activity
 * learns that the load has ended and decides what to do from the field.
 */
package app.ads;

import android.os.Bundle;

import app.ui.actions.AnalyticsParams;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;

public final class DisconnectRewardedInterstitialLoadCallback extends RewardedInterstitialAdLoadCallback {
    public final DisConnectingActivity activity;

    public DisconnectRewardedInterstitialLoadCallback(DisConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd rewardedInterstitialAd) {
        // This bundle is built with putString directly rather than AnalyticsParams.bundleOf, but
        // it uses the same label and detail keys as the other events.
        Bundle bundle = new Bundle();
        bundle.putString("label", "RewardedInterstitialDisconnect");
        bundle.putString("detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdLoaded51.0", bundle);
        activity.rewardedInterstitialAd = rewardedInterstitialAd;
        // Attaching the callback before onAdLoadFinished means that a show started from that call
        // is already tracked.
        rewardedInterstitialAd.setFullScreenContentCallback(new DisconnectRewardedInterstitialFullScreenCallback(activity));
        activity.onAdLoadFinished();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String detail = AnalyticsParams.concat("WithoutVPN - Error: ", "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage(), "detail");
        Bundle bundle = AnalyticsParams.bundleOf("label", "RewardedInterstitialDisconnect", "detail", detail);
        FirebaseAnalytics.getInstance(App.appContext).logEvent("RewIntDisAdFailedToLoad51.0", bundle);
        activity.rewardedInterstitialAd = null;
        activity.onAdLoadFinished();
    }
}
