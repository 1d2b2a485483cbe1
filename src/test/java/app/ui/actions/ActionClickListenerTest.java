/*
 * Checks two click kinds of ActionClickListener. Kind 0 must write exactly one log line under the
 * "InMobi" tag. Kind 1 must pass its view name to the listener stored in the native ad's field i,
 * and drop the click while that field is unset.
 */
package app.ui.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.inmobi.media.c7_2;
import com.inmobi.media.q6_2;
import com.ironsource.sdk.nativeAd.f_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
    private final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void anInMobiClickIsHandedToTheAd() {
        new ActionClickListener(0, new c7_2(), new q6_2()).onClick(view);
        assertEquals(1, ShadowLog.getLogsForTag("InMobi").size());
    }

    @Test
    public void anIronSourceClickReachesItsListenerByViewNameOrIsDropped() {
        f_2 nativeAd = new f_2();
        // A one-element array, so the lambda can record the view name it receives.
        f_2.b_2[] clicked = new f_2.b_2[1];
        ActionClickListener listener = new ActionClickListener(1, nativeAd, f_2.b_2.CTA);
        listener.onClick(view);
        // With i still unset, the click is dropped and nothing is recorded.
        assertNull(clicked[0]);
        nativeAd.i = viewName -> clicked[0] = viewName;
        listener.onClick(view);
        assertEquals(f_2.b_2.CTA, clicked[0]);
    }
}
