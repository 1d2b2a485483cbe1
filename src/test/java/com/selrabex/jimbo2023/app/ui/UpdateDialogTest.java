/*
 * Checks the update dialog that the splash and servers screens show depending on
 * MIN_SUPPORTED_VERSION_CODE: a minimum of 2 shows it and 1 does not. Its update button starts an
 * ACTION_VIEW intent for the configured GOOGLE_PLAY_LINK, or for a built-in store link when none
 * is set, and finishes the screen. update() clicks the latest dialog's button and returns the next
 * started intent, so it must be called after the screen is built.
 */
package com.selrabex.jimbo2023.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.fast.vpn.v2ray.birdsvpn.R;
import com.selrabex.jimbo2023.app.AppTestBase;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import config.AppConfig.AppConfigKey;

public class UpdateDialogTest extends AppTestBase {
    /** Clicks the update button of the dialog that shows and returns the intent it started. */
    private static Intent update() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnUpdate).performClick();
        // Gives null when the click started nothing, which
        // aStoreThatFailsToStartIsLoggedAndTheScreenStays relies on.
        return nextStarted();
    }

    /**
     * The splash stops at the dialog: it finishes after the click and records no event, unlike
     * aSupportedVersionShowsNoDialog, where its app-open ad request is recorded.
     */
    @Test
    public void theSplashOpensTheConfiguredStoreLinkInsteadOfGoingOn() {
        setConfig(AppConfigKey.MIN_SUPPORTED_VERSION_CODE, "2");
        setConfig(AppConfigKey.GOOGLE_PLAY_LINK, "https://store.test/birdsvpn");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent store = update();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.test/birdsvpn", store.getDataString());
        assertTrue(splash.isFinishing());
        assertTrue(events().isEmpty());
    }

    /**
     * The servers screen is reached by a tap from the main screen; without GOOGLE_PLAY_LINK the
     * button uses the link built into the app.
     */
    @Test
    public void theServersScreenOpensTheBuiltInLinkWhenNoneIsConfigured() throws Exception {
        setConfig(AppConfigKey.MIN_SUPPORTED_VERSION_CODE, "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainScreenTest.tap(main, R.id.btnServers);
        ServerActivity servers = openStarted();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", update().getDataString());
        assertTrue(servers.isFinishing());
    }

    @Test
    public void aSupportedVersionShowsNoDialog() {
        setConfig(AppConfigKey.MIN_SUPPORTED_VERSION_CODE, "1");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(ServerActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(events().contains("AppOpenAdFailedToLoad51.0"));
    }

    /**
     * checkActivities(true) makes Robolectric throw when no activity resolves the intent; the
     * screen catches it, logs exactly one line under its tag and stays open.
     */
    @Test
    public void aStoreThatFailsToStartIsLoggedAndTheScreenStays() {
        setConfig(AppConfigKey.MIN_SUPPORTED_VERSION_CODE, "2");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(update());
        assertFalse(splash.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag(splash.tag).size());
    }
}
