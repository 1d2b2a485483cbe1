/*
 * Server list screen; on create it checks whether this version is too old and, if so, blocks with
 * a non-cancelable update dialog whose button is handled by ActionClickListener kind 3.
 */
package com.selrabex.jimbo2023.app.ui.servers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.fast.vpn.v2ray.birdsvpn.R;

import app.ui.actions.ActionClickListener;
import config.AppConfig;

public class ServerActivity extends Activity {
    public final String tag = "ServerActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfig.isUpdateRequired(this)) {
            showInvalidUpdateDialog();
        }
    }

    public void showInvalidUpdateDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_update);
        // Non-cancelable, so back or an outside tap cannot dismiss it; only the update button
        // acts.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btnUpdate).setOnClickListener(new ActionClickListener(3, dialog, this));
        dialog.show();
    }
}
