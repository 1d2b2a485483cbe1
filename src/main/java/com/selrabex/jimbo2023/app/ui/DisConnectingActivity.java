/*
 * Disconnect screen with two roles chosen on create from the shared connected flag. While
 * connected it shows a dialog with a banner and a disconnect button, and cancelling the dialog
 * closes the screen. While disconnected it loads the disconnect interstitial, and onAdLoadFinished
 * shows whatever loaded, tries the rewarded ad once, or closes.
 */
package com.selrabex.jimbo2023.app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fast.vpn.v2ray.birdsvpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.selrabex.jimbo2023.app.App;

import app.ads.DisconnectInterstitialLoadCallback;
import app.ads.DisconnectRewardedInterstitialLoadCallback;
import app.ads.NativeBannerAdListener;
import app.ui.actions.ActionClickListener;

/**
 * Opened while connected, asks to disconnect; opened again once the tunnel is down, shows the
 * disconnect ad.
 */
public class DisConnectingActivity extends Activity {
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Limits the rewarded load to one request per screen, so a second call with nothing loaded
     * ends in finish.
     */
    private boolean rewardedRequested;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainActivity clears the flag before opening this screen for STOP_AND_DISCONNECT, so that
        // path goes to the ad branch.
        if (App.appContext.connected) {
            showDisconnectDialog();
        } else {
            InterstitialAd.load(this, App.INTERSTITIAL_AD_UNIT, new AdRequest.Builder().build(), new DisconnectInterstitialLoadCallback(this));
        }
    }

    private void showDisconnectDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_disconnect);
        AdView banner = new AdView(this);
        banner.setAdListener(new NativeBannerAdListener());
        ((ViewGroup) dialog.findViewById(R.id.bannerContainer)).addView(banner);
        banner.loadAd(new AdRequest.Builder().build());
        // Kind 2 of ActionClickListener handles the disconnect tap, with the dialog and this
        // activity.
        dialog.findViewById(R.id.btnDisconnect).setOnClickListener(new ActionClickListener(2, dialog, this));
        // Without this, a cancelled dialog would leave an empty activity on screen.
        dialog.setOnCancelListener(d -> finish());
        dialog.show();
    }

    /**
     * Shows what loaded; after a failed interstitial tries the rewarded one, and finishes when
     * neither loaded.
     */
    public void onAdLoadFinished() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else if (rewardedInterstitialAd != null) {
            rewardedInterstitialAd.show(this, reward -> {
            });
        } else if (!rewardedRequested) {
            rewardedRequested = true;
            RewardedInterstitialAd.load(this, App.REWARDED_INTERSTITIAL_AD_UNIT, new AdRequest.Builder().build(), new DisconnectRewardedInterstitialLoadCallback(this));
        } else {
            finish();
        }
    }
}
