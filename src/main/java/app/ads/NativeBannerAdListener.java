/*
 * Logs the lifecycle of the native banner ad to Firebase Analytics, one event per AdListener
 * callback, each event name prefixed NatDisDialog and each labeled NativeBanner. It keeps no state
 * and holds no activity, so nothing ties it to one ad view; loading, showing and closing stay with
 * whatever code registers it. The detail parameter is empty for every event except a failed load.
 */
package app.ads;

import android.os.Bundle;

import app.ui.actions.AnalyticsParams;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

public final class NativeBannerAdListener extends AdListener {
    @Override
    public void onAdImpression() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdImpression51.0", bundle);
    }

    @Override
    public void onAdSwipeGestureClicked() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdSwipeGestureClicked51.0", bundle);
    }

    @Override
    public void onAdOpened() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdOpened51.0", bundle);
    }

    @Override
    public void onAdClosed() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdClosed51.0", bundle);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // For a failed load the detail holds the error's domain, code and message; the prefix
        // passed to concat is empty, unlike in the disconnect interstitial callbacks.
        String detail = AnalyticsParams.concat("", "domain: " + loadAdError.getDomain() + ", code: " + loadAdError.getCode() + ", message: " + loadAdError.getMessage(), "detail");
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", detail);
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdFailedToLoad51.0", bundle);
    }

    @Override
    public void onAdLoaded() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdLoaded51.0", bundle);
    }

    @Override
    public void onAdClicked() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", "");
        FirebaseAnalytics.getInstance(App.appContext).logEvent("NatDisDialogAdClicked51.0", bundle);
    }
}
