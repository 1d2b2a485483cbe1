/* Stand-in for an InMobi SDK class (an ad service, not rebuilt here): notes a click on an ad's view. */
package com.inmobi.media;

import android.util.Log;
import android.view.View;

public final class c7_2 {
    public static void a(c7_2 container, q6_2 ad, View view) {
        Log.i("InMobi", "click on view " + view.getId() + " of " + ad);
    }
}
