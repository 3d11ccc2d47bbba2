/*
 * Splash screen that decides from a remote config whether ads run and how often, then shows a
 * full-screen splash ad or goes straight to MainActivity. initData picks a loader.
 * loadPackageConfig also stores the ad slot ids from the response, while loadAdConfig only reads
 * flags and frequencies. Both write static fields in AdConfig and end in proceedAfterConfig, which
 * waits one second and then calls initAdSdkAndShow. That method starts analytics and the ad SDK
 * and loads the splash ad, and any init failure, load error, timeout, skip or time-over ends in
 * launchMain, which opens MainActivity and finishes this screen.
 */
package com.zalratec.basdo.study.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zalratec.basdo.study.R;
import com.zalratec.basdo.study.ad.AdConfig;
import com.zalratec.basdo.study.ad.AdSdkHelper;
import com.zalratec.basdo.study.ad.ScreenUtils;
import com.zalratec.basdo.study.base.BaseActivity;
import com.zalratec.basdo.study.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {


    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * Read only in loadSplashAd; when true, the requested ad height is cut to four fifths of the
     * screen-based value.
     */
    private boolean shrinkAdSize;
    /**
     * Created in loadSplashAd from the SDK manager for this activity, and used there to request
     * the splash ad.
     */
    private TTAdNative adNative;
    /**
     * Shared by both config loaders. It starts at 1 and each network error raises it, so a request
     * is tried three times (counts 1, 2, 3) before proceedAfterConfig runs with whatever AdConfig
     * already holds.
     */
    private int retryCount = 1;
    /** Runs the one-second delay; its callback is dropped when the splash is destroyed. */
    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }


    @Override
    protected void initData() {
        // When this flag is set, the method returns before the counters are reset or any config
        // request or splash ad runs.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            //如果应用曾切换到后台，直接关闭，不恢复Activity
            finish();
            return;
        }
        // Both counters restart from zero each time a launch reaches this point.
        AdConfig.fullScreenCounter = 0;
        AdConfig.interstitialCounter = 0;

        // A stored SDK app id of "1", or an empty full-screen slot id, means the slot ids still
        // have to be fetched, so the package-keyed config is loaded. Otherwise only the flags
        // keyed by the app id are refreshed.
        if ("1".equals(AdConfig.getSdkAppId()) || TextUtils.isEmpty(AdConfig.getFullScreenSlotId())) {
            loadPackageConfig();
        } else {
            loadAdConfig();
        }
    }

    private void loadAdConfig() {

        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getSdkAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel response) {
                        // A non-200 code, or a 200 with no obj map, sets adDisabled from
                        // getCloseAd() == 1 alone and leaves downloadType and the frequencies
                        // unchanged.
                        if (response.getCode() == 200) {
                            Map<String, String> data = response.getObj();
                            if (data != null) {
                                String status = data.get("status");
                                // Status "0" together with an entry of "1.2" under this build's
                                // channel name turns ads off whatever closeAd says.
                                if ("0".equals(status) && "1.2".equalsIgnoreCase(data.get(getString(R.string.channel)))) {
                                    AdConfig.adDisabled = true;
                                } else {
                                    String channelName = getString(R.string.channel);
                                    // When closeAd is -1, or the channel is neither huawei nor
                                    // vivo, the channel's own entry decides, and ads are off only
                                    // if it equals "1.2" ignoring case. For huawei and vivo with
                                    // any other closeAd, only closeAd == 1 turns ads off.
                                    if (response.getCloseAd() == -1 || (!"huawei".equals(channelName) && !"vivo".equals(channelName))) {
                                        AdConfig.adDisabled = "1.2".equalsIgnoreCase(data.get(getString(R.string.channel)));
                                    } else {
                                        AdConfig.adDisabled = response.getCloseAd() == 1;
                                    }
                                }
                                // Status "0" forces downloadType to 0. Otherwise types 0, 1 and 2
                                // give full-screen/reward frequencies of 10/8, 3/3 and 1/1, and
                                // any other type keeps the frequencies set before.
                                AdConfig.downloadType = response.getVacation();
                                if ("0".equals(status)) {
                                    AdConfig.downloadType = 0;
                                    AdConfig.fullScreenFrequency = 10;
                                    AdConfig.rewardFrequency = 8;
                                } else {
                                    switch (AdConfig.downloadType) {
                                        case 0:
                                            AdConfig.fullScreenFrequency = 10;
                                            AdConfig.rewardFrequency = 8;
                                            break;
                                        case 1:
                                            AdConfig.fullScreenFrequency = 3;
                                            AdConfig.rewardFrequency = 3;
                                            break;
                                        case 2:
                                            AdConfig.fullScreenFrequency = 1;
                                            AdConfig.rewardFrequency = 1;
                                            break;
                                    }
                                }
                                // A non-empty numeric meizu entry overrides the full-screen
                                // frequency, and baidu below does the same for the reward
                                // frequency. Text that fails to parse is logged and the earlier
                                // value stays.
                                String meizu = data.get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AdConfig.fullScreenFrequency = Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baidu = data.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdConfig.rewardFrequency = Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Applied last, so wandoujia "1" or "2" overrides the type and the
                                // meizu/baidu values. For example, meizu "5" with wandoujia "2"
                                // ends with fullScreenFrequency 1.
                                String wandoujia = data.get("wandoujia");
                                if ("1".equals(wandoujia)) {
                                    AdConfig.downloadType = 1;
                                    AdConfig.fullScreenFrequency = 3;
                                    AdConfig.rewardFrequency = 3;
                                } else if ("2".equals(wandoujia)) {
                                    AdConfig.downloadType = 2;
                                    AdConfig.fullScreenFrequency = 1;
                                    AdConfig.rewardFrequency = 1;
                                }
                            } else {
                                AdConfig.adDisabled = response.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisabled = response.getCloseAd() == 1;
                        }
                        // Reached on every delivered response, whatever its code, so a server-side
                        // failure code still moves on to the ad step.
                        proceedAfterConfig();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Gives up after the third failed attempt and continues with the current
                        // AdConfig values. Until then it re-sends the same request.
                        if (retryCount > 2) {
                            proceedAfterConfig();
                        } else {
                            retryCount++;
                            loadAdConfig();
                        }
                    }
                });

    }

    /**
     * 初始化友盟统计
     */
    private void initUmeng() {
        // Called only from initAdSdkAndShow when ads are enabled, so analytics is not started on
        // the ad-free path.
        UMConfigure.init(this, AdConfig.umengAppKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdkAndShow() {
        if (!AdConfig.adDisabled) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // An SDK that already reports successful init skips straight to the splash request.
            // Otherwise the request waits for the init callback.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();

            } else {

                AdSdkHelper.initAds(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // Setting the flag here also makes MainActivity's loadBannerAd return
                        // early.
                        AdConfig.adDisabled = true;
                        launchMain();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            launchMain();
        }
    }

    private void loadSplashAd() {

        //创建开屏广告请求参数AdSlot
        float expressViewWidth = ScreenUtils.getScreenWidthDp(this);
        // The image size is in pixels and the express size in dp. For example, a 2340 px tall
        // screen with shrinkAdSize set asks for an image height of (int)(2340 * 4 / 5f) = 1872.
        int expressSlotWidth = ScreenUtils.getScreenWidthPx(this);
        int expressSlotHeight = ScreenUtils.getScreenHeightPx(this);
        float expressViewHeight = ScreenUtils.getExpressHeight(this, expressSlotHeight);
        if (shrinkAdSize) {
            expressViewHeight = expressViewHeight * 4 / 5f;
            expressSlotHeight = (int) (expressSlotHeight * 4 / 5f);
        }
        adNative = AdSdkHelper.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getFullScreenSlotId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(expressSlotWidth, expressSlotHeight)
                .setDownloadType(AdConfig.downloadType == 0 ? TTAdConstant.DOWNLOAD_TYPE_POPUP : TTAdConstant.DOWNLOAD_TYPE_NO_POPUP)
                .build();

        // The trailing 3000 is the load timeout in milliseconds; when it passes, onTimeout goes to
        // MainActivity.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("广告TAG", String.valueOf(message));
                launchMain();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ttSplashAd == null) {
                    return;
                }
                //获取SplashView
                View view = ttSplashAd.getSplashView();
                // The ad view is attached only when the bound container exists and the activity is
                // not finishing. Otherwise the ad is dropped and MainActivity opens at once.
                if (view != null && mSplashContainer != null && !LauncherActivity.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //拦截点击
                    if (AdConfig.adDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        view.setClickable(false);
                        view.setEnabled(false);
                    }
                } else {
                    launchMain();
                }

                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        launchMain();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        launchMain();
                    }
                });
                if (ttSplashAd.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {

                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                launchMain();
            }
        }, 3000);
    }

    /**
     * 加载广告配置
     */
    private void loadPackageConfig() {

        // Keyed by the package name rather than the stored app id, because this path runs when
        // that id is not usable yet.
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "com.zalratec.basdo.study")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel response) {
                        if (response.getCode() == 200) {
                            Map<String, String> data = response.getObj();
                            if (data != null) {
                                // The response's appName, huawei, vivo, xiaomi, oppo and three
                                // entries become the SDK app id and the full-screen, video,
                                // reward, banner and interstitial slot ids. These are the ids
                                // loadSplashAd and later screens read from AdConfig.
                                AdConfig.setSdkAppId(data.get("appName"));
                                AdConfig.setFullScreenSlotId(data.get("huawei"));
                                AdConfig.setVideoSlotId(data.get("vivo"));
                                AdConfig.setRewardSlotId(data.get("xiaomi"));
                                AdConfig.setBannerSlotId(data.get("oppo"));
                                AdConfig.setInterstitialSlotId(data.get("three"));
                                String channelName = getString(R.string.channel);
                                // Same adDisabled rule as loadAdConfig, but there is no status-"0"
                                // check before it here.
                                if (response.getCloseAd() == -1 || (!"huawei".equals(channelName) && !"vivo".equals(channelName))) {
                                    AdConfig.adDisabled = "1.2".equalsIgnoreCase(data.get(getString(R.string.channel)));
                                } else {
                                    AdConfig.adDisabled = response.getCloseAd() == 1;
                                }
                                AdConfig.downloadType = response.getVacation();
                                if ("0".equals(data.get("status"))) {
                                    AdConfig.downloadType = 0;
                                    AdConfig.fullScreenFrequency = 10;
                                    AdConfig.rewardFrequency = 8;
                                } else {
                                    // Same mapping as in loadAdConfig, except that type 1 gives a
                                    // full-screen frequency of 4 instead of 3.
                                    switch (AdConfig.downloadType) {
                                        case 0:
                                            AdConfig.fullScreenFrequency = 10;
                                            AdConfig.rewardFrequency = 8;
                                            break;
                                        case 1:
                                            AdConfig.fullScreenFrequency = 4;
                                            AdConfig.rewardFrequency = 3;
                                            break;
                                        case 2:
                                            AdConfig.fullScreenFrequency = 1;
                                            AdConfig.rewardFrequency = 1;
                                            break;
                                    }
                                }
                                String meizu = data.get("meizu");
                                if (!TextUtils.isEmpty(meizu)) {
                                    try {
                                        AdConfig.fullScreenFrequency = Integer.parseInt(meizu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String baidu = data.get("baidu");
                                if (!TextUtils.isEmpty(baidu)) {
                                    try {
                                        AdConfig.rewardFrequency = Integer.parseInt(baidu);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                String wandoujia = data.get("wandoujia");
                                if ("1".equals(wandoujia)) {
                                    AdConfig.downloadType = 1;
                                    AdConfig.fullScreenFrequency = 3;
                                    AdConfig.rewardFrequency = 3;
                                } else if ("2".equals(wandoujia)) {
                                    AdConfig.downloadType = 2;
                                    AdConfig.fullScreenFrequency = 1;
                                    AdConfig.rewardFrequency = 1;
                                }
                            } else {
                                AdConfig.adDisabled = response.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisabled = response.getCloseAd() == 1;
                        }
                        proceedAfterConfig();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the same retryCount as loadAdConfig, so attempts already spent by
                        // one loader count against the other.
                        if (retryCount > 2) {
                            proceedAfterConfig();
                        } else {
                            retryCount++;
                            loadPackageConfig();
                        }
                    }
                });

    }

    /**
     * Without a full-screen slot id there is nothing to request, so ads are switched off. The
     * init runs on the main thread after 1000 ms, unless the splash is destroyed first.
     */
    private void proceedAfterConfig() {
        // An empty full-screen slot id turns ads off even when the config enabled them.
        if (TextUtils.isEmpty(AdConfig.getFullScreenSlotId())) {
            AdConfig.adDisabled = true;
        }
        // The posted runnable is cleared in onDestroy, so initAdSdkAndShow never runs after the
        // splash is gone.
        handler.postDelayed(() -> {
            initAdSdkAndShow();
        }, 1000);
    }

    private void launchMain() {

        Intent intent = new Intent(context, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, so back from MainActivity does not
        // return here.
        finish();
    }


    @Override
    public void finish() {
        // Every exit goes through here, including the early finish in initData and the one in
        // launchMain.
        super.finish();
        //不显示Activity退出动画
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content view is set, so both calls come
        // before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.
                LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mSplashContainer != null) {
            // Detaching the ad view lets the container drop its reference to the ad when the
            // activity is destroyed.
            mSplashContainer.removeAllViews();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
