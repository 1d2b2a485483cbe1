package listeners;

import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

/**
 * When the app-open ad closes, the splash goes on to the main screen.
 */
public final class AdCloseHandler implements App.AdCloseListener {
    public final SplashActivity activity;

    public AdCloseHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // openMainScreen starts the main screen and finishes the splash this handler holds.
        activity.openMainScreen();
    }
}
