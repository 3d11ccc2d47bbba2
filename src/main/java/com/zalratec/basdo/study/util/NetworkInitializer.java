package com.zalratec.basdo.study.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.i.p;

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
        l.f.e.a buildCookieManger = new l.f.e.a(cookieStoreFile);

        // ================> 构建 OkHttpClient <===========
        p.m(new OkHttpClient.Builder()
            .cookieJar(buildCookieManger)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build());

        p.p(true, true);

        // ================> 缓存配置：缓存目录、最大缓存大小、请求失败时读取缓存  <===========
        l.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"),
            100000L, l.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        l.e_2.j("time");
    }
}
