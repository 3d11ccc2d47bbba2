package com.zalratec.basdo.study;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zalratec.basdo.study.ad.AdConfig;
import com.zalratec.basdo.study.ad.AdSdkHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import configserver.ConfigServer;

import org.robolectric.shadows.ShadowDialog;

/** Waiting on the main looper, the config server stand-in, and the ad settings a test starts from. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs the main looper (and lets background work go on) until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Starts the config server on a free port with the given data and points the app at it. */
    public static ConfigServer configServer(String json) throws IOException {
        File data = File.createTempFile("config", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), json.getBytes(StandardCharsets.UTF_8));
        ConfigServer server = new ConfigServer(data, 0);
        System.setProperty("rxhttp.domain", "http://localhost:" + server.getPort() + "/");
        return server;
    }

    /** A first launch in a new process: nothing known yet, ads allowed. */
    public static void resetAdConfig() {
        AdConfig.setSdkAppId("1");
        AdConfig.setFullScreenSlotId("");
        AdConfig.setBannerSlotId("");
        AdConfig.adDisabled = false;
        AdConfig.downloadType = 0;
        AdConfig.fullScreenFrequency = 10;
        AdConfig.rewardFrequency = 8;
        AdConfig.fullScreenCounter = 0;
    }

    /** Ads on, the ad SDK started and the slots known, as after a launch with ads. */
    public static void enableAds() {
        resetAdConfig();
        AdConfig.setSdkAppId("5001");
        AdConfig.setFullScreenSlotId("801");
        AdConfig.setBannerSlotId("803");
        AdSdkHelper.initAds(new TTAdSdk.InitCallback() {
            @Override
            public void success() {
            }

            @Override
            public void fail(int code, String message) {
                throw new AssertionError(message);
            }
        });
    }

    /** Taps the nearest clickable view around the text shown in the tree. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" in\n" + texts(root));
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The views of the dialog shown last. */
    public static View latestDialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** All the texts a view tree shows, joined by newlines. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof QMUIQQFaceView) {
            out.append(((QMUIQQFaceView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
