/*
 * Configures the RxHttp stack from the Application. It builds an OkHttp client with a file-backed
 * cookie store and 10-second connect, read and write timeouts, turns on debug output, and sets up
 * a disk cache in the external cache directory.
 */
package com.zalratec.basdo.study.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

import okhttp3.OkHttpClient;

/*网络请求配置类 项目配置*/
public class NetworkInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    /**
     * 初始化网络请求配置：Cookie持久化、超时及缓存
     */
    public static void init(Application application) {
        // ================> Cookie拦截设置 <===========
        // 设置Cookie本地化存储，用于持久化
        File cookieStoreFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        CookieStore cookieStore = new CookieStore(cookieStoreFile);

        // ================> 构建 OkHttpClient <===========
        RxHttp.init(new OkHttpClient.Builder()
            .cookieJar(cookieStore)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build());

        RxHttp.setDebug(true, true);

        // ================> 缓存配置：缓存目录、最大缓存大小、请求失败时读取缓存  <===========
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"),
            100000L, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // A "time" parameter is left out of cache keys, so requests that differ only in it share
        // one entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
