/*
 * Main screen. It shows connected or disconnected from App's shared flag and reacts to three
 * in-app broadcasts. Tapping Connect while disconnected sets the flag from LOAD_ADS_BY_VPN and
 * opens ConnectingActivity, which reports back by broadcast. Tapping it while connected opens
 * DisConnectingActivity. The receiver lives from onCreate to onDestroy, so broadcasts are handled
 * only while this screen exists.
 */
package com.selrabex.jimbo2023.app.ui.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.fast.vpn.v2ray.birdsvpn.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.ConnectingActivity;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

import config.AppConfig.AppConfigKey;

public class MainActivity extends Activity {
    /**
     * Action strings matched by the receiver's filter; the other screens send plain Intents built
     * from these constants.
     */
    public static final String CONNECT = "birdsvpnconnectV2rayBroadCastIntentFilter";
    public static final String CHANGE_UI_TO_CONNECTED = "birdsvpnchangeUiStateToConnectedBroadCastIntentFilter";
    public static final String STOP_AND_DISCONNECT = "birdsvpnStopV2rayServiceAndDisconnectIntentFilter";

    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    private TextView status;
    private Button connectButton;

    private final BroadcastReceiver vpnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only these three actions; any other action would fall through the
            // switch untouched.
            switch (intent.getAction()) {
                case CONNECT:
                    // CONNECT sets the flag as well as redrawing.
                    setConnected(true);
                    break;
                case CHANGE_UI_TO_CONNECTED:
                    // Only redraws from the flag. ByVPN the flag was already set true at the
                    // connect tap, so the status changes from "Connecting…" to connected.
                    showState();
                    break;
                case STOP_AND_DISCONNECT:
                    if (AppConfigKey.LOAD_ADS_BY_VPN.getBoolean()) {
                        // The ad loads through the tunnel, which goes down once it is over.
                        loadDisconnectAd();
                    } else {
                        // The flag is cleared before DisConnectingActivity starts, so its onCreate
                        // sees disconnected and loads the ad instead of showing the dialog.
                        setConnected(false);
                        startActivity(new Intent(MainActivity.this, DisConnectingActivity.class));
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        status = findViewById(R.id.status);
        connectButton = findViewById(R.id.btnConnect);
        connectButton.setOnClickListener(v -> onConnectClick());
        findViewById(R.id.btnServers).setOnClickListener(v -> startActivity(new Intent(this, ServerActivity.class)));
        IntentFilter filter = new IntentFilter(CONNECT);
        filter.addAction(CHANGE_UI_TO_CONNECTED);
        filter.addAction(STOP_AND_DISCONNECT);
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from reaching this receiver.
        registerReceiver(vpnReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        // Called after the views are found, since showState writes to both of them.
        showState();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(vpnReceiver);
        super.onDestroy();
    }

    private void onConnectClick() {
        // A tap while connected asks to disconnect instead of reconnecting.
        if (App.appContext.connected) {
            startActivity(new Intent(this, DisConnectingActivity.class));
            return;
        }
        // With ads loaded through the VPN, the tunnel comes up before the connecting screen.
        App.appContext.connected = AppConfigKey.LOAD_ADS_BY_VPN.getBoolean();
        // The connecting text stays until a broadcast calls showState; ConnectingTest sees
        // "Connecting…" while the ByVPN ad is up.
        status.setText(R.string.connecting);
        startActivity(new Intent(this, ConnectingActivity.class));
    }

    private void setConnected(boolean connected) {
        App.appContext.connected = connected;
        showState();
    }

    private void showState() {
        boolean connected = App.appContext.connected;
        status.setText(connected ? R.string.connected : R.string.disconnected);
        connectButton.setText(connected ? R.string.disconnect : R.string.connect);
    }

    private void loadDisconnectAd() {
        // On load the ad is shown at once; on failure the rewarded ad is tried next.
        InterstitialAd.load(this, App.INTERSTITIAL_AD_UNIT, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new InterstitialAdCallback(MainActivity.this));
                ad.show(MainActivity.this);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadRewardedDisconnectAd();
            }
        });
    }

    private void loadRewardedDisconnectAd() {
        RewardedInterstitialAd.load(this, App.REWARDED_INTERSTITIAL_AD_UNIT, new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                rewardedInterstitialAd = ad;
                ad.setFullScreenContentCallback(new RewardedInterstitialAdCallback(MainActivity.this));
                ad.show(MainActivity.this, reward -> {
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Both ads failed, so the tunnel goes down without an ad.
                onAdFinished();
            }
        });
    }

    /**
     * The disconnect ad is over, or none loaded: the tunnel goes down.
     */
    public void onAdFinished() {
        // Clears the flag and redraws.
        setConnected(false);
    }
}
