/*
 * Application subclass that stores itself in a static field during onCreate, then sets up
 * swipe-back activity management, networking, the LitePal database and Umeng pre-initialization
 * with the app key and channel string. MultiDex is installed earlier, in attachBaseContext.
 */
package com.zalratec.basdo.study;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.zalratec.basdo.study.ad.AdConfig;
import com.zalratec.basdo.study.util.NetworkInitializer;
import com.umeng.commonsdk.UMConfigure;

import org.litepal.LitePal;

public class App extends Application {

    private static App instance;

    /**
     * Returns null until onCreate has assigned instance.
     */
    public static App getContext() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        UMConfigure.setLogEnabled(true);

        QMUISwipeBackActivityManager.init(this);
        NetworkInitializer.init(this);
        LitePal.initialize(this);

        UMConfigure.preInit(this, AdConfig.umengAppKey, getString(R.string.channel));
    }
}
