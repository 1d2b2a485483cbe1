package app.ui.actions;

import android.os.Bundle;

/**
 * Builds the parameters of an analytics event.
 */
public final class AnalyticsParams {
    /**
     * When key2 equals key1, the second putString replaces the first value, so the bundle holds
     * one entry.
     */
    public static Bundle bundleOf(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }

    /**
     * The text behind its prefix, as the value of the parameter called name.
     */
    public static String concat(String prefix, String text, String name) {
        // A null prefix or text is concatenated as the word null.
        return prefix + text;
    }
}
