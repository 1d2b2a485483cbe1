/*
 * Google Mobile Ads listener for the native banner that turns each ad lifecycle callback into one
 * Firebase Analytics event. Every callback builds a bundle labelled NativeBanner, reads the shared
 * App.appContext and logs under its own event name. Only the load-failure event carries detail
 * text, built from the error's domain, code and message. None of the callbacks change app state;
 * they only log.
 */
package app.ads;

import android.os.Bundle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.selrabex.jimbo2023.app.App;

import app.ui.actions.AnalyticsParams;
import kotlin.jvm.internal.Intrinsics;

public final class NativeBannerAdAnalyticsListener extends AdListener {
    @Override
    public void onAdClicked() {
        // Non-error events send an empty detail, so only the label and the event name tell them
        // apart.
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", "");

        App appContext = App.appContext;

        // A missing App context is reported through throwUninitializedPropertyAccessException;
        // the throw null after it is never reached normally but satisfies the compiler.
        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        // The analytics instance is fetched on every event rather than cached, so each callback
        // only needs App.appContext to be set by the time it fires.
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("NatConAdClicked51.0", bundle);
    }

    @Override
    public void onAdClosed() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", "");

        App appContext = App.appContext;

        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("NatConAdClosed51.0", bundle);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A null error throws here, before anything is built or logged.
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");

        // Example: domain d, code 3, message m gives the text "domain: d, code: 3, message: m",
        // which is passed to AnalyticsParams.concat with an empty prefix to form the detail value.
        Bundle bundle = AnalyticsParams.bundleOf(
                "label", "NativeBanner",
                "detail",
                AnalyticsParams.concat("", "domain: " + loadAdError.getDomain() + ", code: " +
                        loadAdError.getCode() + ", message: " + loadAdError.getMessage(), "detail"));

        App appContext = App.appContext;

        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("NatConAdFailedToLoad51.0", bundle);
    }

    @Override
    public void onAdImpression() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", "");

        App appContext = App.appContext;

        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("NatConAdImpression51.0", bundle);
    }

    @Override
    public void onAdLoaded() {
        // A successful load is only recorded. The listener holds no reference to the ad or its
        // view, so it cannot act on them.
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", "");

        App appContext = App.appContext;

        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("NatConAdLoaded51.0", bundle);
    }

    @Override
    public void onAdOpened() {
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", "");

        App appContext = App.appContext;

        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("NatConAdOpened51.0", bundle);
    }

    @Override
    public void onAdSwipeGestureClicked() {
        // Swipe-gesture clicks are logged under their own event name, separate from onAdClicked,
        // so the two kinds of click are counted apart.
        Bundle bundle = AnalyticsParams.bundleOf("label", "NativeBanner", "detail", "");

        App appContext = App.appContext;

        if (appContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appContext");
            throw null;
        }
        FirebaseAnalytics.getInstance(appContext)
                .logEvent("NatConAdSwipeGestureClicked51.0", bundle);
    }
}
