/*
 * Launches the splash under native graphics, lets the main looper run for a second, then opens
 * whatever screen the splash started. It prints that screen's class, title and every text view
 * found by walking the view tree, then renders the decor view into a bitmap.
 */
package com.selrabex.jimbo2023.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrabex.jimbo2023.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;

/**
 * The start, as the README runs it: launches the splash, lets the main looper run, then prints
 * the screen that shows and saves it as target/screen.png. Not a test: it asserts nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {
    @Test
    public void start() throws Exception {
        // Sends Robolectric's log output, including the app's Log calls, to standard output next
        // to the printed screen.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(SplashActivity.class).setup();
        // AppTestBase turns ad fill off, so within this second the app-open load fails and the
        // splash starts the main screen.
        idleFor(1000);
        Activity screen = openStarted();
        System.out.println("Screen: " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        View root = screen.getWindow().getDecorView();
        printTexts(root);
        // Sized from the decor view after setup has laid it out. NATIVE graphics mode makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; try-with-resources closes the file even if compress
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Depth-first, in child order. Buttons count as text views, and views that are neither a text
     * view nor a group print nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
