package com.zalratec.basdo.study.ad;

/**
 * Ad settings of this process. The sdk app id starts as "1" and the slot ids empty until the
 * config server names them; LauncherActivity fills in the rest.
 */
public class AdConfig {
    /** The analytics key: a plain placeholder value. */
    public static final String umengAppKey = "analytics-placeholder-key";

    public static boolean adDisabled = false;
    public static int downloadType = 0;
    public static int fullScreenFrequency = 10;
    public static int rewardFrequency = 8;
    public static int fullScreenCounter = 0;
    public static int interstitialCounter = 0;

    private static String sdkAppId = "1";
    private static String fullScreenSlotId = "";
    private static String videoSlotId = "";
    private static String rewardSlotId = "";
    private static String bannerSlotId = "";
    private static String interstitialSlotId = "";

    public static String getSdkAppId() {
        return sdkAppId;
    }

    public static void setSdkAppId(String id) {
        sdkAppId = id;
    }

    public static String getFullScreenSlotId() {
        return fullScreenSlotId;
    }

    public static void setFullScreenSlotId(String id) {
        fullScreenSlotId = id;
    }

    public static void setVideoSlotId(String id) {
        videoSlotId = id;
    }

    public static void setRewardSlotId(String id) {
        rewardSlotId = id;
    }

    public static String getBannerSlotId() {
        return bannerSlotId;
    }

    public static void setBannerSlotId(String id) {
        bannerSlotId = id;
    }

    /** Sets the interstitial slot, the one slot the other setters leave. */
    public static void setInterstitialSlotId(String id) {
        interstitialSlotId = id;
    }
}
