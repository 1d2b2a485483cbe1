package com.selrabex.jimbo2023.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.StandInAd;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import config.AppConfig.AppConfigKey;

/**
 * Runs the app under Robolectric and follows it from screen to screen as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Before
    public void offline() {
        // Every test starts with ad loads failing; tests that want an ad set fill to true
        // themselves.
        StandInAd.fill = false;
    }

    public static void idle() {
        // Runs only tasks due now. idleFor also moves the clock on, so delayed posts such as the
        // ad wait can run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void setConfig(AppConfigKey key, String value) {
        // commit writes synchronously, so the next AppConfigKey read sees the value.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_config", Context.MODE_PRIVATE)
                .edit().putString(key.name(), value).commit();
    }

    /** The next started activity's intent, or null when none was started. */
    public static Intent nextStarted() {
        // Each call removes the intent it returns, so a second call gives the next started screen
        // or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen that the app started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openStarted() throws ClassNotFoundException {
        Intent intent = nextStarted();
        // Throws NullPointerException when no screen was started.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup creates, starts and resumes the screen; idle then runs what those steps posted.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The analytics events logged so far, by name. */
    public static List<String> events() {
        // The event name is the first word of each log message.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .map(item -> item.msg.split(" ")[0]).collect(Collectors.toList());
    }
}
