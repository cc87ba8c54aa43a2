package app.net.http;

import android.util.Log;

import app.core.AppConfig;
import app.util.Logger;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import l.a0;

import o.s;

import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {
    /**
     * Built once in the static block, and shared by every cached service instance.
     */
    public static a0 okHttpClient;
    public static HashMap<String, s> serviceCache;

    static {
        serviceCache = new HashMap<>();
        initOkHttpClient();
    }

    public static <T> T create(String path, Class<T> clazz) {
        return createApi(path, clazz);
    }

    public static <T> T createApi(String path, Class<T> clazz) {
        return getRetrofit(path).b(clazz);
    }

    /**
     * One entry per exact path string, so two paths that differ only by a trailing slash build two
     * separate instances.
     */
    public static s getRetrofit(String path) {
        s retrofit = serviceCache.get(path);
        if (retrofit == null) {
            retrofit = buildRetrofit(path, okHttpClient);
            serviceCache.put(path, retrofit);
        }
        return retrofit;
    }

    /**
     * getRetrofit always passes the shared okHttpClient here.
     */
    public static s buildRetrofit(String path, a0 httpClient) {
        return new s.b()
                .b(path)
                .f(httpClient)
                .a(o.x.a.a.f())
                .d();
    }

    public static class HttpLogger implements HttpLoggingInterceptor.a {

        @Override
        public void log(String message) {
            if (!Logger.isEnabled()) {
                Log.d("httpLog", message);
            }
        }
    }

    public static void initOkHttpClient() {
        a0.a builder = new a0.a();
        // The single AppConfig.timeout value, in seconds, is used for all three timeouts, which
        // are set in the same order as connect, read and write in buildClientWithProgress.
        builder.c(AppConfig.timeout, TimeUnit.SECONDS);
        builder.I(AppConfig.timeout, TimeUnit.SECONDS);
        builder.K(AppConfig.timeout, TimeUnit.SECONDS);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BASIC logs only the request and response lines, with no headers or bodies.
        interceptor.d(HttpLoggingInterceptor.Level.BASIC);
        builder.a(interceptor);

        okHttpClient = builder.b();
    }

    /**
     * 创建带下载进度监听的httpclient
     */
    public static a0 buildClientWithProgress(long connectTimeout,
                                             long readTimeout,
                                             long writeTimeout,
                                             ProgressListener progressListener) {
        // A fresh builder is used on each call. This client carries only ProgressInterceptor and
        // not the shared client's HttpLoggingInterceptor.
        a0.a builder = new a0.a();
        builder.c(connectTimeout, TimeUnit.SECONDS)
                .I(readTimeout, TimeUnit.SECONDS)
                .K(writeTimeout, TimeUnit.SECONDS);

        // ProgressInterceptor inherits the network check and the request logging from
        // NetLogInterceptor.
        builder.a(new ProgressInterceptor(progressListener));

        return builder.b();
    }

}
