/*
 * One click listener whose behaviour is chosen by kind, with target and extra holding the objects
 * that each branch casts to. Kind 0 forwards the click to c7_2.a. Kind 1 passes extra to the
 * listener held in the f_2 field i. Kind 2 dismisses a dialog, broadcasts a stop-and-disconnect
 * request and finishes a DisConnectingActivity. Kind 3 and every other kind dismiss a dialog, open
 * the store page and finish a ServerActivity or a SplashActivity.
 */
package app.ui.actions;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.inmobi.media.c7_2;
import com.inmobi.media.q6_2;
import com.ironsource.sdk.nativeAd.f_2;
import com.selrabex.jimbo2023.app.ui.DisConnectingActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import config.AppConfig.AppConfigKey;
import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View it) {
        // Store page opened when no link is configured remotely.
        String storeLink = "https://play.google.com/store/apps/details?id=com.example.app";
        // Each branch assumes the constructor got the matching types for that kind. A mismatch
        // throws ClassCastException at click time, not at construction.
        switch (this.kind) {
            case 0: {
                c7_2.a((c7_2) this.target, (q6_2) this.extra, it);
                return;
            }
            case 1: {
                f_2 nativeAd = (f_2) this.target;
                f_2.b_2 viewName = (f_2.b_2) this.extra;
                f_2.a_2 listener = nativeAd.i;
                // When that field is unset, the click is dropped.
                if (listener != null) {
                    listener.a(viewName);
                }
                return;
            }
            case 2: {
                Dialog dialog = (Dialog) this.target;
                DisConnectingActivity activity = (DisConnectingActivity) this.extra;
                // The dialog is dismissed before the broadcast and finish, so it is not left on a
                // finishing activity.
                dialog.dismiss();
                activity.sendBroadcast(new Intent("birdsvpnStopV2rayServiceAndDisconnectIntentFilter"));
                activity.finish();
                return;
            }
            case 3: {
                Dialog dialog = (Dialog) this.target;
                ServerActivity activity = (ServerActivity) this.extra;
                try {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    AppConfigKey linkKey = AppConfigKey.GOOGLE_PLAY_LINK;
                    String configuredLink = linkKey.getString();
                    // A null or empty GOOGLE_PLAY_LINK keeps the default store page. Any non-empty
                    // value replaces it.
                    if (!(configuredLink == null || configuredLink.length() == 0)) {
                        // The key is read a second time here rather than reusing configuredLink.
                        // checkNotNull throws if that second read returns null.
                        storeLink = linkKey.getString();
                        Intrinsics.checkNotNull(storeLink);
                    }
                    intent.setData(Uri.parse(storeLink));
                    activity.startActivity(intent);
                    activity.finish();
                } catch (Exception e) {
                    ErrorLogger.logException(activity.tag, "showInvalidUpdateDialog", e, "btnUpdate.setOnClickListener");
                }
                return;
            }
            // This branch handles any kind other than 0 to 3, so an unexpected kind is treated as
            // the splash update dialog.
            default: {
                Dialog dialog = (Dialog) this.target;
                SplashActivity activity = (SplashActivity) this.extra;
                try {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    AppConfigKey linkKey = AppConfigKey.GOOGLE_PLAY_LINK;
                    String configuredLink = linkKey.getString();
                    if (!(configuredLink == null || configuredLink.length() == 0)) {
                        storeLink = linkKey.getString();
                        Intrinsics.checkNotNull(storeLink);
                    }
                    intent.setData(Uri.parse(storeLink));
                    activity.startActivity(intent);
                    activity.finish();
                } catch (Exception e) {
                    ErrorLogger.logException(activity.tag, "showInvalidUpdateDialog", e, "btnUpdate.setOnClickListener");
                }
                return;
            }
        }
    }
}
