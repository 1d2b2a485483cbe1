package com.selrabex.jimbo2023.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.fast.vpn.v2ray.birdsvpn.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandInAd;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.AppTestBase;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import config.AppConfig.AppConfigKey;

public class DisconnectingTest extends AppTestBase {
    /**
     * Set only by connected(); disconnect() and the byVpn tests read it.
     */
    private MainActivity main;

    /** The main screen, connected. */
    private MainActivity connected(boolean byVpn) {
        // The config goes in before buildActivity, so the screen is created with the value already
        // present.
        setConfig(AppConfigKey.LOAD_ADS_BY_VPN, String.valueOf(byVpn));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Brings the tunnel up by broadcast rather than by tapping, which would open
        // ConnectingActivity first (see MainScreenTest.eachTapOpensItsScreen); idle() lets the
        // receiver run.
        main.sendBroadcast(new Intent(MainActivity.CONNECT));
        idle();
        return main;
    }

    /** Taps Disconnect and confirms in the dialog; returns the screen that showed it. */
    private DisConnectingActivity disconnect() throws Exception {
        // Once connected the same button reads Disconnect and starts DisConnectingActivity, which
        // the next line opens.
        MainScreenTest.tap(main, R.id.btnConnect);
        DisConnectingActivity dialogScreen = openStarted();
        // The confirmation dialog of that DisConnectingActivity is taken as the latest dialog
        // Robolectric recorded.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnDisconnect).performClick();
        // The dialog screen finishes at once, before any idle, so later ads show on the main
        // screen or on a newly started DisConnectingActivity.
        assertTrue(dialogScreen.isFinishing());
        return dialogScreen;
    }

    /**
     * With fill left off, the dialog's banner request fails and is logged; without VPN the tunnel
     * drops once the looper idles.
     */
    @Test
    public void theDialogsButtonStopsTheTunnel() throws Exception {
        connected(false);
        disconnect();
        idle();
        assertFalse(App.appContext.connected);
        assertEquals("Disconnected", MainScreenTest.status(main));
        assertTrue(events().contains("NatDisDialogAdFailedToLoad51.0"));
    }

    /**
     * Fill is on before the dialog opens, so its banner loads into bannerContainer; cancelling the
     * dialog finishes its screen but leaves the tunnel up.
     */
    @Test
    public void backOnTheDialogLeavesTheTunnelUp() throws Exception {
        StandInAd.fill = true;
        connected(false);
        MainScreenTest.tap(main, R.id.btnConnect);
        DisConnectingActivity dialogScreen = openStarted();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((ViewGroup) dialog.findViewById(R.id.bannerContainer)).getChildAt(0) instanceof AdView);
        assertTrue(events().contains("NatDisDialogAdLoaded51.0"));
        dialog.cancel();
        idle();
        assertTrue(dialogScreen.isFinishing());
        assertTrue(App.appContext.connected);
    }

    @Test
    public void withoutVpnTheAdShowsAfterTheStopAndItsCloseFinishes() throws Exception {
        connected(false);
        disconnect();
        StandInAd.fill = true;
        idle();
        DisConnectingActivity adScreen = openStarted();
        assertTrue(events().contains("IntDisAdShowedFullScreenContent51.0"));
        assertFalse(adScreen.isFinishing());
        adScreen.interstitialAd.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertTrue(adScreen.isFinishing());
    }

    @Test
    public void withoutVpnTheRewardedAdIsTriedAfterTheInterstitial() throws Exception {
        connected(false);
        disconnect();
        idle();
        // Only create() runs here, with fill still off, so the interstitial requested during it
        // fails; the rewarded interstitial requested on that failure sees fill on and shows.
        DisConnectingActivity adScreen = Robolectric.buildActivity(DisConnectingActivity.class, nextStarted()).create().get();
        StandInAd.fill = true;
        idle();
        assertTrue(events().contains("IntDisAdFailedToLoad51.0"));
        assertTrue(events().contains("RewIntDisAdShowedFullScreenContent51.0"));
        assertFalse(adScreen.isFinishing());
    }

    /**
     * With fill off throughout, both the interstitial and the rewarded interstitial fail, and the
     * ad screen finishes with nothing shown.
     */
    @Test
    public void withoutVpnNoAdFinishesAtOnce() throws Exception {
        connected(false);
        disconnect();
        idle();
        DisConnectingActivity adScreen = openStarted();
        assertTrue(events().contains("RewIntDisAdFailedToLoad51.0"));
        assertTrue(adScreen.isFinishing());
    }

    /**
     * By VPN the interstitial shows on the main screen while the tunnel is still up; only its
     * dismissal stops the tunnel and sets the status.
     */
    @Test
    public void byVpnTheTunnelStaysUpWhileTheAdShows() throws Exception {
        StandInAd.fill = true;
        connected(true);
        disconnect();
        idle();
        assertTrue(App.appContext.connected);
        assertTrue(events().contains("IntDisAdShowedFullScreenContent51.0"));
        main.interstitialAd.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertFalse(App.appContext.connected);
        assertEquals("Disconnected", MainScreenTest.status(main));
    }

    @Test
    public void byVpnTheRewardedAdTakesTheInterstitialsPlace() throws Exception {
        connected(true);
        main.sendBroadcast(new Intent(MainActivity.STOP_AND_DISCONNECT));
        // The stop reaches the main screen, whose interstitial request goes out offline.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Switched on after the interstitial request, so only the rewarded request made on its
        // failure fills.
        StandInAd.fill = true;
        idle();
        assertTrue(App.appContext.connected);
        main.rewardedInterstitialAd.getFullScreenContentCallback().onAdClicked();
        assertTrue(events().contains("RewIntDisAdClicked51.0"));
        main.rewardedInterstitialAd.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        assertEquals("Disconnected", MainScreenTest.status(main));
    }

    /**
     * With no ad filled there is nothing to wait for, so the tunnel goes down as soon as the
     * looper idles.
     */
    @Test
    public void byVpnWithNoAdTheTunnelGoesDownAtOnce() throws Exception {
        connected(true);
        disconnect();
        idle();
        assertFalse(App.appContext.connected);
        assertEquals("Disconnected", MainScreenTest.status(main));
    }
}
