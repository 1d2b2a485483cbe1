/*
 * Checks how the main screen reacts to taps and to its CONNECT, STOP_AND_DISCONNECT and
 * CHANGE_UI_TO_CONNECTED broadcasts, reading the tunnel flag App.appContext.connected, the status
 * text and the activity started next. Its static helpers status() and tap() are package-visible
 * and reused by DisconnectingTest and UpdateDialogTest. tap() idles after the click so posted work
 * has run before the caller asserts.
 */
package com.selrabex.jimbo2023.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.fast.vpn.v2ray.birdsvpn.R;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.AppTestBase;
import com.selrabex.jimbo2023.app.ui.home.MainActivity;
import com.selrabex.jimbo2023.app.ui.servers.ServerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import config.AppConfig.AppConfigKey;

public class MainScreenTest extends AppTestBase {
    /**
     * Callers compare the result with literal English texts such as "Disconnected".
     */
    static String status(MainActivity main) {
        return ((TextView) main.findViewById(R.id.status)).getText().toString();
    }

    static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        idle();
    }

    /**
     * Broadcasts alone switch the state here; each is followed by idle() so the receiver has run
     * before the asserts.
     */
    @Test
    public void connectAndStopBroadcastsSwitchTheTunnelAndTheStatus() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Disconnected", status(main));
        main.sendBroadcast(new Intent(MainActivity.CONNECT));
        idle();
        assertTrue(App.appContext.connected);
        assertEquals("Connected", status(main));
        assertEquals("Disconnect", ((TextView) main.findViewById(R.id.btnConnect)).getText().toString());
        main.sendBroadcast(new Intent(MainActivity.STOP_AND_DISCONNECT));
        idle();
        assertFalse(App.appContext.connected);
        assertEquals("Disconnected", status(main));
        // WithoutVPN, the disconnect ad follows on its own screen.
        assertEquals(DisConnectingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * While disconnected the tap only sets Connecting… and starts ConnectingActivity, with the
     * tunnel still down; after CONNECT the same button starts DisConnectingActivity.
     */
    @Test
    public void eachTapOpensItsScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.btnConnect);
        assertFalse(App.appContext.connected);
        assertEquals("Connecting…", status(main));
        assertTrue(openStarted() instanceof ConnectingActivity);
        tap(main, R.id.btnServers);
        assertTrue(openStarted() instanceof ServerActivity);
        main.sendBroadcast(new Intent(MainActivity.CONNECT));
        idle();
        tap(main, R.id.btnConnect);
        assertEquals(DisConnectingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * By VPN the tap brings the tunnel up at once, yet the status stays Connecting… until
     * CHANGE_UI_TO_CONNECTED arrives.
     */
    @Test
    public void byVpnTheTunnelComesUpBeforeTheConnectingScreen() {
        setConfig(AppConfigKey.LOAD_ADS_BY_VPN, "true");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.btnConnect);
        assertTrue(App.appContext.connected);
        assertEquals("Connecting…", status(main));
        assertEquals(ConnectingActivity.class.getName(), nextStarted().getComponent().getClassName());
        main.sendBroadcast(new Intent(MainActivity.CHANGE_UI_TO_CONNECTED));
        idle();
        assertEquals("Connected", status(main));
    }
}
