/*
 * Splash screen. It waits for "perform_action" broadcasts carrying an "action" extra, which App's
 * app-open ad loader sends. A loaded ad is shown, and AdCloseHandler opens the main screen when
 * the ad closes; "admob-init" opens it directly. When the installed version is too old, a blocking
 * update dialog is shown and no ad is loaded.
 */
package com.selrabex.jimbo2023.app.ui.splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.fast.vpn.v2ray.birdsvpn.R;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import app.ui.actions.ActionClickListener;
import config.AppConfig;
import listeners.AdCloseHandler;

public class SplashActivity extends Activity {
    public final String tag = "SplashActivity";

    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("action");
            if ("open-app-loaded".equals(action)) {
                // AdCloseHandler calls openMainScreen on close, so the ad stands between splash
                // and main screen.
                App.appContext.showAppOpenAd(SplashActivity.this, new AdCloseHandler(SplashActivity.this));
            } else if ("admob-init".equals(action)) {
                openMainScreen();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the ad load starts, so a result broadcast sent early is not missed. It
        // stays registered on the update path too, until onDestroy.
        registerReceiver(actionReceiver, new IntentFilter("perform_action"), Context.RECEIVER_NOT_EXPORTED);
        if (AppConfig.isUpdateRequired(this)) {
            showInvalidUpdateDialog();
            // Returning here skips the ad load, so the splash stays behind the update dialog.
            return;
        }
        App.appContext.loadAppOpenAd(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(actionReceiver);
        super.onDestroy();
    }

    public void openMainScreen() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing the splash keeps back on the main screen from returning to it.
        finish();
    }

    public void showInvalidUpdateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_update);
        dialog.setCancelable(false);
        // Kind 4 of ActionClickListener handles the update tap here, where ServerActivity uses
        // kind 3.
        dialog.findViewById(R.id.btnUpdate).setOnClickListener(new ActionClickListener(4, dialog, this));
        dialog.show();
    }
}
