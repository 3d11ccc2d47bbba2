package com.zalratec.basdo.study;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.zalratec.basdo.study.activity.LauncherActivity;
import com.zalratec.basdo.study.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import configserver.ConfigServer;

/**
 * The start command (see the README), not a test: the host's part. It runs the config server
 * stand-in with its data file, launches the app from LauncherActivity as a user would, follows
 * it to MainActivity and prints the texts of each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunner {

    private static void print(String screen, Activity activity) {
        System.out.println("== " + screen + " ==\n" + TestSupport.texts(activity.getWindow().getDecorView()).trim());
    }

    @Test
    public void run() throws Exception {
        ConfigServer server = new ConfigServer(new File("stubs/configserver/config.json"), 0);
        System.setProperty("rxhttp.domain", "http://localhost:" + server.getPort() + "/");
        System.out.println("config server on http://localhost:" + server.getPort() + "/");
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            print("LauncherActivity", launcher);
            FrameLayout splash = launcher.findViewById(R.id.splash_container);
            Intent[] next = new Intent[1];
            TestSupport.waitFor(() -> splash.getChildCount() > 0 || (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
            if (next[0] == null) {
                print("LauncherActivity, splash ad", launcher);
                TestSupport.waitFor(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
            }
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
            print("MainActivity (launcher finished: " + launcher.isFinishing() + ")", main);
        } finally {
            server.stop();
        }
    }
}
