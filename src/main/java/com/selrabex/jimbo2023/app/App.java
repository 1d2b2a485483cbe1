/*
 * Holds process-wide state: the static appContext, set in onCreate, through which the screens and
 * AppConfigKey reach the shared connected flag and preferences, and the app-open ad state.
 * loadAppOpenAd marks the state loading and starts the load. showAppOpenAd reads appOpenAd from
 * that state, so it needs a load that has filled it first.
 */
package com.selrabex.jimbo2023.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import listeners.AdCloseHandler;

public class App extends Application {
    public static final String APP_OPEN_AD_UNIT = "ca-app-pub-3940256099942544/9257395921";
    public static final String INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/1033173712";
    public static final String REWARDED_INTERSTITIAL_AD_UNIT = "ca-app-pub-3940256099942544/5354046379";

    /**
     * Null until onCreate runs; every screen and AppConfigKey.getString dereference it.
     */
    public static App appContext;

    public final AppOpenAdState appOpenAdState = new AppOpenAdState();
    /**
     * Stands in for the V2Ray tunnel, which is not part of this code: true while it is up.
     */
    public boolean connected;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here because Application.onCreate runs before any activity is created.
        appContext = this;
    }

    /**
     * Loads the app-open ad; AppOpenAdLoader then sends "perform_action" from the given context.
     */
    public void loadAppOpenAd(Context context) {
        // Set before the load call; StartTest sees it false again once a load has failed or
        // finished.
        appOpenAdState.isLoading = true;
        AppOpenAd.load(this, APP_OPEN_AD_UNIT, new AdRequest.Builder().build(), new AppOpenAdLoader(appOpenAdState, context));
    }

    public void showAppOpenAd(Activity activity, AdCloseHandler closeHandler) {
        AppOpenAd ad = appOpenAdState.appOpenAd;
        // The callback is attached before show so that a dismiss or a failure to show is reported;
        // StartTest checks that either case clears appOpenAd and isShowing.
        ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(appOpenAdState, closeHandler));
        appOpenAdState.isShowing = true;
        ad.show(activity);
    }

    /**
     * Mutable fields shared by App, the loader given it in loadAppOpenAd and the full-screen
     * callback given it in showAppOpenAd.
     */
    public static final class AppOpenAdState {
        public AppOpenAd appOpenAd;
        public boolean isLoading;
        public boolean isShowing;
        public long loadTime;
    }

    public interface AdCloseListener {
        void onAdClosed();
    }
}
