package tasks;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the intent as a broadcast when run. The kind tells which load outcome posted it (0 failed,
 * 1 loaded); both send alike.
 */
public final class IntentRunnable implements Runnable {
    public final Context context;
    public final Intent intent;
    public final int kind;

    public IntentRunnable(Context context, Intent intent, int kind) {
        this.context = context;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The kind is kept for whoever posted the task; run ignores it and sends the same way for
        // 0 and 1.
        context.sendBroadcast(intent);
    }
}
