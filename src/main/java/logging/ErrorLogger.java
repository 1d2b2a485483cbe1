package logging;

import android.util.Log;

public final class ErrorLogger {
    /**
     * Logs an exception caught in method, at the step named where.
     */
    public static void logException(String tag, String method, Exception e, String where) {
        // The message reads "method: where", with the exception's stack trace attached.
        Log.e(tag, method + ": " + where, e);
    }
}
