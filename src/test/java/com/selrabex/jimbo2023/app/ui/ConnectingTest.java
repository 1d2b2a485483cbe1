/*
 * Drives a connect from the main screen through ConnectingActivity for both LOAD_ADS_BY_VPN
 * settings. It covers a shown ad and its close, no ad at all, the rewarded fallback, back during
 * an ad, and the timed wait. The outcome is read back from the shared connected flag and the main
 * screen's status text.
 */
package com.selrabex.jimbo2023.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.fast.vpn.v2ray.birdsvpn.R;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandInAd;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.AppTestBase;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ads.ConnectingActivityTask;
import config.AppConfig.AppConfigKey;

public class ConnectingTest extends AppTestBase {
    private MainActivity main;

    /** Taps Connect on the main screen and opens the connecting screen, as the app does. */
    private ConnectingActivity connect(boolean byVpn) throws Exception {
        // Written to preferences before MainActivity is built, so the connect tap reads the chosen
        // setting.
        setConfig(AppConfigKey.LOAD_ADS_BY_VPN, String.valueOf(byVpn));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenTest.tap(main, R.id.btnConnect);
        // The tap only records the started intent; openStarted builds ConnectingActivity from it,
        // and its ad load runs during setup.
        return openStarted();
    }

    @Test
    public void withOutVpnAFailedLoadConnectsAtOnce() throws Exception {
        ConnectingActivity connecting = connect(false);
        assertTrue(connecting.isFinishing());
        assertTrue(connecting.adFinished);
        // WithOutVPN the tap set the flag false, so only the CONNECT broadcast can have made it
        // true.
        assertTrue(App.appContext.connected);
        assertEquals("Connected", MainScreenTest.status(main));
    }

    @Test
    public void withOutVpnTheAdIsShownAndItsCloseConnects() throws Exception {
        StandInAd.fill = true;
        ConnectingActivity connecting = connect(false);
        assertTrue(connecting.adShowing);
        assertTrue(events().contains("IntConAdShowedFullScreenContent51.0"));
        // WithOutVPN the tunnel is not up while the ad shows.
        assertFalse(App.appContext.connected);
        connecting.interstitialAd.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        // Runs the broadcasts and posted work that the close set off.
        idle();
        assertTrue(connecting.isFinishing());
        assertEquals("Connected", MainScreenTest.status(main));
    }

    @Test
    public void byVpnTheAdsCloseShowsConnected() throws Exception {
        StandInAd.fill = true;
        ConnectingActivity connecting = connect(true);
        assertTrue(connecting.adShowing);
        // ByVPN the flag is already true, but the status is only redrawn on
        // CHANGE_UI_TO_CONNECTED.
        assertEquals("Connecting…", MainScreenTest.status(main));
        connecting.interstitialAd.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        idle();
        assertTrue(connecting.isFinishing());
        assertEquals("Connected", MainScreenTest.status(main));
    }

    @Test
    public void byVpnBackDuringTheAdDisconnectsWhenItCloses() throws Exception {
        StandInAd.fill = true;
        ConnectingActivity connecting = connect(true);
        // From here on, every ad load in the test fails, including any made on the way to
        // disconnecting.
        StandInAd.fill = false;
        connecting.onBackPressed();
        assertTrue(connecting.disconnectAfterAd);
        assertFalse(connecting.isFinishing());
        connecting.interstitialAd.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        idle();
        assertFalse(App.appContext.connected);
        assertEquals("Disconnected", MainScreenTest.status(main));
    }

    @Test
    public void byVpnAFailedInterstitialFallsBackToTheRewardedOne() throws Exception {
        setConfig(AppConfigKey.LOAD_ADS_BY_VPN, "true");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnConnect).performClick();
        // Built with create only, while fill is still off, so the interstitial load is requested
        // to fail.
        ConnectingActivity connecting = Robolectric.buildActivity(ConnectingActivity.class).create().get();
        // Fill is turned on before the looper runs, so the interstitial failure is followed by a
        // rewarded load that succeeds.
        StandInAd.fill = true;
        idle();
        assertTrue(events().contains("IntConAdFailedToLoad51.0"));
        assertTrue(events().contains("RewIntConAdShowedFullScreenContent51.0"));
        assertTrue(connecting.adShowing);
        connecting.rewardedInterstitialAd.getFullScreenContentCallback().onAdDismissedFullScreenContent();
        idle();
        assertTrue(connecting.isFinishing());
        assertEquals("Connected", MainScreenTest.status(main));
    }

    @Test
    public void byVpnWithNoAdTheScreenClosesConnected() throws Exception {
        // Fill off ByVPN: both loads fail, which takes the path that sets adFinished, redraws
        // connected and posts the kind 0 task.
        ConnectingActivity connecting = connect(true);
        assertTrue(connecting.adFinished);
        assertTrue(connecting.isFinishing());
        assertEquals("Connected", MainScreenTest.status(main));
    }

    @Test
    public void theAdWaitEndsOnlyWhenConnectedAndNoAdShows() throws Exception {
        StandInAd.fill = true;
        ConnectingActivity connecting = connect(true);
        // After the full 10,000 ms wait, an ad still showing keeps the screen open.
        idleFor(ConnectingActivity.AD_WAIT_MILLIS);
        assertFalse(connecting.isFinishing());
        connecting.adShowing = false;
        App.appContext.connected = false;
        // Kind 1 with no ad showing but the tunnel down still leaves the screen open.
        new ConnectingActivityTask(connecting, 1).run();
        assertFalse(connecting.isFinishing());
        App.appContext.connected = true;
        // With the tunnel up and no ad showing, the wait task ends the ad phase and the screen
        // closes connected.
        new ConnectingActivityTask(connecting, 1).run();
        idle();
        assertTrue(connecting.adFinished);
        assertTrue(connecting.isFinishing());
        assertEquals("Connected", MainScreenTest.status(main));
    }

    @Test
    public void theNativeBannersEventsReachAnalytics() throws Exception {
        StandInAd.fill = true;
        ConnectingActivity connecting = connect(false);
        // The banner is the first and only child added to the container.
        assertNotNull((AdView) ((ViewGroup) connecting.findViewById(R.id.bannerContainer)).getChildAt(0));
        // These event names come from NativeBannerAdAnalyticsListener, attached in onCreate.
        assertTrue(events().contains("NatConAdLoaded51.0"));
        assertTrue(events().contains("NatConAdImpression51.0"));
    }
}
