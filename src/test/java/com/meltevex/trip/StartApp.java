/*
 * Launches the app from its launcher under Robolectric and records each screen a user would see.
 * It runs the looper for three seconds after the launch and after every tap, then saves a
 * screenshot and prints the screen's description. The taps come from the "taps" property and are
 * answered in the order given.
 */
package com.meltevex.trip;

import com.meltevex.trip.ui.LunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start: the app under Robolectric against stubs/server on 127.0.0.1, from its launcher.
 * Run: mvn -q test -Dtest=StartApp [-Dtaps=同意,允许] (the taps are the user's answers, in order).
 * Prints each screen that shows and writes its screenshot to target/start-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost host = AppHost.start();
        host.launch(LunchActivity.class);
        host.run(3000);
        show(host, 0);
        String taps = System.getProperty("taps", "");
        int n = 0;
        // An empty property gives no taps at all, because splitting an empty string would give one
        // blank tap.
        for (String text : taps.isEmpty() ? new String[0] : taps.split(",")) {
            host.tapText(text);
            host.run(3000);
            // The launch screen is file 0, so the first tap's screen is start-1.png.
            show(host, ++n);
        }
        host.stop();
    }

    private static void show(AppHost host, int n) throws Exception {
        File shot = new File("target/start-" + n + ".png");
        host.screenshot(shot);
        System.out.println("Showing: " + host.describe() + " (screenshot " + shot + ")");
    }
}
