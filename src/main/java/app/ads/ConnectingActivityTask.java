/*
 * Deferred action run against a ConnectingActivity. Kind 0 just finishes the activity. Any other
 * kind finishes it only when the VPN reports connected and no ad is showing.
 */
package app.ads;

import android.content.Intent;

import com.selrabex.jimbo2023.app.ui.ConnectingActivity;

import config.AppConfig.AppConfigKey;

public final class ConnectingActivityTask implements Runnable {
    public final int kind;
    public final ConnectingActivity activity;

    public ConnectingActivityTask(ConnectingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (this.kind != 0) {
            ConnectingActivity it = this.activity;
            // If still disconnected or an ad is on screen, the task does nothing and the activity
            // stays open.
            if (it.isConnected() && !it.adShowing) {
                it.adFinished = true;
                // LOAD_ADS_BY_VPN picks the broadcast: false requests the connection, true only
                // moves the UI to connected.
                if (!AppConfigKey.LOAD_ADS_BY_VPN.getBoolean()) {
                    it.sendBroadcast(new Intent("birdsvpnconnectV2rayBroadCastIntentFilter"));
                } else {
                    it.sendBroadcast(new Intent("birdsvpnchangeUiStateToConnectedBroadCastIntentFilter"));
                }
                it.finish();
            }
        } else {
            this.activity.finish();
        }
    }
}
