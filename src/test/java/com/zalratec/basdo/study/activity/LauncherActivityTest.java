/*
 * Tests the launch screen, which fetches the remote ad config from the server named by the
 * rxhttp.domain system property and applies it to AdConfig's static fields. It then either goes
 * straight to MainActivity or first shows a splash ad in splash_container. The tests cover ads
 * turned off, ads turned on, a server that always fails, and being brought to the front. A final
 * test covers the config rules applied on a later launch. launch clears earlier started intents,
 * and leftForMain polls for the start of MainActivity.
 */
package com.zalratec.basdo.study.activity;

import static com.zalratec.basdo.study.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.TestSupport;
import com.zalratec.basdo.study.ad.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import configserver.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    /**
     * The config is keyed by package name and closeAd is filled in through %d. Under obj, appName
     * becomes the sdk app id and huawei becomes the full-screen slot id, as the first test
     * asserts.
     */
    private static final String PACKAGE_CONFIG = "\"com.zalratec.basdo.study\": {\"code\": 200, \"closeAd\": %d, \"vacation\": 0,"
            + " \"obj\": {\"appName\": \"5001\", \"huawei\": \"801\", \"oppo\": \"803\", \"status\": \"1\"}}";
    private ConfigServer server;

    @Before
    public void setUp() {
        // AdConfig is static, so each test starts from the first-launch settings rather than
        // whatever an earlier test left behind.
        TestSupport.resetAdConfig();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private LauncherActivity launch() {
        // Drains every started intent recorded so far, so that leftForMain sees the intent from
        // this launch and not one left over from an earlier launch.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forget the screens that earlier launches started
        }
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private static boolean leftForMain(LauncherActivity launcher) {
        // Peeking leaves the intent queued, so waitFor can call this repeatedly without consuming
        // what it looks for.
        Intent next = shadowOf(launcher).peekNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(MainActivity.class.getName());
    }

    @Test
    public void configWithAdsOffGoesStraightToMainAndKeepsTheIds() throws Exception {
        // closeAd 1 turns ads off, so no splash is shown, yet the ids from obj are still stored.
        server = TestSupport.configServer("{" + String.format(PACKAGE_CONFIG, 1) + "}");
        LauncherActivity launcher = launch();
        waitFor(() -> leftForMain(launcher));

        assertTrue(launcher.isFinishing());
        assertTrue(AdConfig.adDisabled);
        assertEquals("5001", AdConfig.getSdkAppId());
        assertEquals("801", AdConfig.getFullScreenSlotId());
    }

    @Test
    public void configWithAdsOnShowsTheSplashUntilItsCountdownEnds() throws Exception {
        server = TestSupport.configServer("{" + String.format(PACKAGE_CONFIG, 0) + "}");
        LauncherActivity launcher = launch();
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        waitFor(() -> splash.getChildCount() > 0);

        assertTrue(TestSupport.texts(splash).contains("广告"));
        // While the splash is visible the launcher must not have started MainActivity yet; that
        // only happens when the countdown ends, which waitFor allows up to 15 seconds for.
        assertFalse(leftForMain(launcher));
        waitFor(() -> leftForMain(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void threeFailedRequestsStillLeadToMainWithAdsOff() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Port 0 on loopback makes the JDK server pick a free port, which is then read back
        // through getAddress.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            // Sends status 500 with a body length of -1, which means no body, so every config
            // request fails.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        System.setProperty("rxhttp.domain", "http://localhost:" + failing.getAddress().getPort() + "/");
        try {
            LauncherActivity launcher = launch();
            waitFor(() -> leftForMain(launcher));
            // The launcher is expected to try exactly three times before giving up and going on to
            // MainActivity with ads off.
            assertEquals(3, requests.get());
            assertTrue(AdConfig.adDisabled);
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void broughtToFrontJustFinishes() {
        // With FLAG_ACTIVITY_BROUGHT_TO_FRONT the launcher must finish at once without starting
        // any screen.
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).peekNextStartedActivity());
    }

    /** Rules of loadAdConfig, taken on a later launch, when the sdk app id and the slot are known. */
    @Test
    public void laterLaunchAppliesTheRulesOfTheConfigUnderTheSdkAppId() throws Exception {
        // Each top-level key is a config served under that sdk app id, and launchLater picks one
        // by setting the id before launching.
        server = TestSupport.configServer("{"
                + "\"status0\": {\"code\": 200, \"closeAd\": 0, \"vacation\": 2, \"obj\": {\"status\": \"0\", \"huawei\": \"1.2\"}},"
                + "\"closeAd1\": {\"code\": 200, \"closeAd\": 1, \"vacation\": 1, \"obj\": {\"status\": \"1\", \"huawei\": \"1.0\"}},"
                + "\"noCloseAd\": {\"code\": 200, \"closeAd\": -1, \"vacation\": 1, \"obj\": {\"status\": \"1\", \"huawei\": \"1.2\"}},"
                + "\"overrides\": {\"code\": 200, \"closeAd\": 0, \"vacation\": 1, \"obj\": {\"status\": \"1\", \"meizu\": \"5\", \"baidu\": \"x\"}},"
                + "\"wandoujia\": {\"code\": 200, \"closeAd\": 0, \"vacation\": 0, \"obj\": {\"status\": \"1\", \"meizu\": \"5\", \"wandoujia\": \"2\"}}"
                + "}");

        // status "0" with "1.2" under this build's channel: ads off, type 0, frequencies 10/8
        launchLater("status0");
        assertTrue(AdConfig.adDisabled);
        assertEquals(0, AdConfig.downloadType);
        assertEquals(10, AdConfig.fullScreenFrequency);
        assertEquals(8, AdConfig.rewardFrequency);

        // on this build's channel closeAd decides; vacation 1 gives frequencies 3/3
        launchLater("closeAd1");
        assertTrue(AdConfig.adDisabled);
        assertEquals(1, AdConfig.downloadType);
        assertEquals(3, AdConfig.fullScreenFrequency);

        // closeAd -1: the channel's "1.2" decides
        launchLater("noCloseAd");
        assertTrue(AdConfig.adDisabled);

        // meizu overrides the full-screen frequency; an unparsable baidu is ignored
        launchLater("overrides");
        assertFalse(AdConfig.adDisabled);
        assertEquals(5, AdConfig.fullScreenFrequency);
        // meizu replaces only the full-screen frequency, so the reward frequency keeps the 3 that
        // vacation 1 gives.
        assertEquals(3, AdConfig.rewardFrequency);

        // wandoujia "2" wins over everything before it
        launchLater("wandoujia");
        assertEquals(2, AdConfig.downloadType);
        assertEquals(1, AdConfig.fullScreenFrequency);
        assertEquals(1, AdConfig.rewardFrequency);

        // an unknown key: a non-200 code, and closeAd (absent) leaves ads on
        launchLater("unknown");
        assertFalse(AdConfig.adDisabled);
    }

    private void launchLater(String sdkAppId) {
        // Setting both the sdk app id and the slot id makes this count as a later launch, the case
        // the rules above describe.
        AdConfig.setSdkAppId(sdkAppId);
        AdConfig.setFullScreenSlotId("801");
        LauncherActivity launcher = launch();
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        // With ads on the launcher shows a splash instead of leaving, so either outcome ends the
        // wait. The assertions rely on AdConfig being updated before either one happens.
        waitFor(() -> leftForMain(launcher) || splash.getChildCount() > 0);
    }
}
