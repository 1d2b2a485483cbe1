/*
 * Follows the splash through its app-open ad paths: a load that fails, an ad that is dismissed,
 * and an ad that fails to show. Each case must end with the ad state cleared and the main screen
 * started.
 */
package com.selrabex.jimbo2023.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandInAd;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {
    @Test
    public void withoutAdTheSplashGoesOnToTheMainScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With fill off, the load has already failed during setup, so loading is over and nothing
        // has started yet.
        assertFalse(App.appContext.appOpenAdState.isLoading);
        assertNull(nextStarted());
        // The main screen starts only after 500 ms of looper time, not during setup.
        idleFor(500);
        assertTrue(splash.isFinishing());
        assertTrue(openStarted() instanceof MainActivity);
        assertTrue(events().contains("AppOpenAdFailedToLoad51.0"));
    }

    /** Shows the app-open ad and returns its callback once it is on screen. */
    private static FullScreenContentCallback showAd() {
        StandInAd.fill = true;
        Robolectric.buildActivity(SplashActivity.class).setup();
        App.AppOpenAdState state = App.appContext.appOpenAdState;
        // Lets the filled load complete, which clears isLoading and stamps loadTime.
        idle();
        assertFalse(state.isLoading);
        assertTrue(state.loadTime > 0);
        idleFor(500);
        assertTrue(state.isShowing);
        assertTrue(events().contains("AppOpenAdShowedFullScreenContent51.0"));
        // While the ad is up, no screen has been started.
        assertNull(nextStarted());
        // Returned so each test can drive the close or failure by hand, as the SDK would.
        return state.appOpenAd.getFullScreenContentCallback();
    }

    @Test
    public void theAdsCloseGoesOnToTheMainScreen() {
        showAd().onAdDismissedFullScreenContent();
        App.AppOpenAdState state = App.appContext.appOpenAdState;
        assertNull(state.appOpenAd);
        assertFalse(state.isShowing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anAdThatFailsToShowResetsTheStateAndGoesOn() {
        // A failure to show must have the same outcome as a dismiss: state cleared and the main
        // screen started.
        showAd().onAdFailedToShowFullScreenContent(new AdError(0, "Internal error.", "com.google.android.gms.ads"));
        App.AppOpenAdState state = App.appContext.appOpenAdState;
        assertNull(state.appOpenAd);
        assertFalse(state.isShowing);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
