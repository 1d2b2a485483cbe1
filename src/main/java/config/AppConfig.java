package config;

import android.content.Context;
import android.content.pm.PackageManager;

import com.selrabex.jimbo2023.app.App;

public final class AppConfig {
    /**
     * True when the installed version code is below the minimum the configuration supports.
     */
    public static boolean isUpdateRequired(Context context) {
        try {
            // NameNotFoundException, caught below, counts as no update required.
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // Example: a version code of 5 against a stored "7" gives true. With the default "0",
            // no positive version code is below it. A stored value that is not a whole number
            // throws NumberFormatException, which the catch does not take.
            return versionCode < Integer.parseInt(AppConfigKey.MIN_SUPPORTED_VERSION_CODE.getString());
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Settings read from the app's SharedPreferences "app_config", under the key's name, falling
     * back to the default given here.
     */
    public enum AppConfigKey {
        LOAD_ADS_BY_VPN("false"),
        GOOGLE_PLAY_LINK(""),
        MIN_SUPPORTED_VERSION_CODE("0");

        public final String defaultValue;

        AppConfigKey(String defaultValue) {
            this.defaultValue = defaultValue;
        }

        public String getString() {
            // Read anew on every call with no caching; requires App.appContext to be set.
            return App.appContext.getSharedPreferences("app_config", Context.MODE_PRIVATE).getString(name(), defaultValue);
        }

        public boolean getBoolean() {
            // Only "true", in any letter case, gives true; a missing or other value gives false.
            return Boolean.parseBoolean(getString());
        }
    }
}
