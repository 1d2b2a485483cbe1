/*
 * Runs the ad phase of a connect. On create it puts up a banner, arms a delayed check after
 * AD_WAIT_MILLIS and loads an interstitial whose load callback is chosen by LOAD_ADS_BY_VPN. A
 * loaded ad is shown through onAdLoadFinished, and in the ByVPN path a failed interstitial leads
 * to a rewarded try in onInterstitialLoadFailed. The screen ends either with a CONNECT broadcast
 * to the main screen or, ByVPN, with CHANGE_UI_TO_CONNECTED and a posted task.
 */
package com.selrabex.jimbo2023.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.fast.vpn.v2ray.birdsvpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import app.ads.ConnectingActivityTask;
import app.ads.NativeBannerAdAnalyticsListener;
import app.ads.RewardedInterstitialCallback;
import app.ads.VpnConnectedInterstitialLoadCallback;
import app.ads.VpnDisconnectedInterstitialLoadCallback;
import config.AppConfig.AppConfigKey;

/**
 * Shows the connect ad, then hands the connection on to the main screen by broadcast.
 */
public class ConnectingActivity extends Activity {
    /**
     * How long the screen waits for an ad before the tunnel that is up is shown as connected.
     */
    public static final long AD_WAIT_MILLIS = 10_000L;

    public final String tag = "ConnectingActivity";
    /**
     * Set true just before an ad is shown; while it is true, back presses are deferred.
     */
    public boolean adShowing;
    public boolean adFinished;
    public boolean disconnectAfterAd;
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Bound to the main looper so the delayed and posted tasks run on the UI thread, and onDestroy
     * can drop them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecting);
        AdView banner = new AdView(this);
        banner.setAdListener(new NativeBannerAdAnalyticsListener());
        ((ViewGroup) findViewById(R.id.bannerContainer)).addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
        // Kind 1 is the wait check. ConnectingTest shows that it finishes the screen only once the
        // tunnel is up and no ad is showing.
        handler.postDelayed(new ConnectingActivityTask(this, 1), AD_WAIT_MILLIS);
        // Both branches load the same ad unit; only the callback that handles the outcome differs.
        if (AppConfigKey.LOAD_ADS_BY_VPN.getBoolean()) {
            InterstitialAd.load(this, App.INTERSTITIAL_AD_UNIT, new AdRequest.Builder().build(), new VpnConnectedInterstitialLoadCallback(this));
        } else {
            InterstitialAd.load(this, App.INTERSTITIAL_AD_UNIT, new AdRequest.Builder().build(), new VpnDisconnectedInterstitialLoadCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, so the 10,000 ms check cannot
        // fire after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While an ad is on screen, back does not leave; it only records that a disconnect is
        // wanted.
        if (adShowing) {
            // Carried out when the ad closes.
            disconnectAfterAd = true;
        } else {
            super.onBackPressed();
        }
    }

    public boolean isConnected() {
        // Reads the flag shared with MainActivity. ByVPN it is already true from the connect tap.
        return App.appContext.connected;
    }

    /**
     * Shows the ad that loaded; with none (the load WithOutVPN failed), connects at once.
     */
    public void onAdLoadFinished() {
        // The interstitial takes precedence. adShowing is set before show so that a back press
        // during the ad is deferred.
        if (interstitialAd != null) {
            adShowing = true;
            interstitialAd.show(this);
        } else if (rewardedInterstitialAd != null) {
            adShowing = true;
            // The reward is ignored; only the ad's close matters here.
            rewardedInterstitialAd.show(this, reward -> {
            });
        } else {
            // CONNECT makes MainActivity set the flag true and redraw, then this screen closes.
            sendBroadcast(new Intent(MainActivity.CONNECT));
            finish();
        }
    }

    /**
     * ByVPN: the rewarded interstitial is tried in place of the interstitial; when it fails too,
     * the ad phase ends with the tunnel shown as connected.
     */
    public void onInterstitialLoadFailed() {
        // Fallback for the ByVPN path once the interstitial has failed.
        RewardedInterstitialAd.load(this, App.REWARDED_INTERSTITIAL_AD_UNIT, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                rewardedInterstitialAd = ad;
                ad.setFullScreenContentCallback(new RewardedInterstitialCallback(ConnectingActivity.this));
                // With no interstitial stored, onAdLoadFinished takes the rewarded branch.
                onAdLoadFinished();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // No ad at all: the main screen only redraws from the flag, which ByVPN is already
                // true. The task is posted rather than run, so it runs after this callback
                // returns.
                adFinished = true;
                sendBroadcast(new Intent(MainActivity.CHANGE_UI_TO_CONNECTED));
                handler.post(new ConnectingActivityTask(ConnectingActivity.this, 0));
            }
        });
    }
}
