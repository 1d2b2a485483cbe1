/*
 * Receives the result of loading the disconnect interstitial, logs it to Firebase Analytics and
 * hands it to DisConnectingActivity. On success the ad is stored in activity.interstitialAd and
 * given a DisconnectInterstitialFullScreenCallback; on failure the field is set to null. Both
 * paths end with activity.onAdLoadFinished(), so the activity is told once per load and reads the
 * field to see which case happened.
 */
package app.ads;

import android.os.Bundle;

import app.ui.actions.AnalyticsParams;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;

public final class DisconnectInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final DisConnectingActivity activity;

    public DisconnectInterstitialLoadCallback(DisConnectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Bundle bundle = new Bundle();
        bundle.putString("label", "InterstitialDisconnect");
        bundle.putString("detail", "WithoutVPN");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntDisAdLoaded51.0", bundle);
        activity.interstitialAd = interstitialAd;
        // The full-screen callback is attached before onAdLoadFinished so that events are logged
        // even if the activity shows the ad from within that call.
        interstitialAd.setFullScreenContentCallback(new DisconnectInterstitialFullScreenCallback(activity));
        activity.onAdLoadFinished();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        String detail = AnalyticsParams.concat("WithoutVPN - Error:", "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage(), "detail");
        Bundle bundle = AnalyticsParams.bundleOf("label", "InterstitialDisconnect", "detail", detail);
        FirebaseAnalytics.getInstance(App.appContext).logEvent("IntDisAdFailedToLoad51.0", bundle);
        activity.interstitialAd = null;
        activity.onAdLoadFinished();
    }
}
