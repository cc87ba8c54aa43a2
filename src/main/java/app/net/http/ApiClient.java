/*
 * Builds and caches Retrofit instances keyed by base URL, all sharing one OkHttpClient that the
 * static initializer creates before any lookup can run. create and createApi both go through
 * getRetrofit, which builds a Retrofit with a Gson converter on first use of a path and reuses it
 * afterwards. buildClientWithProgress is separate: it returns a new client whose interceptor
 * reports download progress, and that client is not cached.
 */
package app.net.http;

import android.util.Log;

import app.core.AppConfig;
import app.util.Logger;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static OkHttpClient okHttpClient;
    /**
     * Keyed by the exact base URL string, so two spellings of the same host get separate Retrofit
     * instances.
     */
    public static HashMap<String, Retrofit> serviceCache;

    static {
        serviceCache = new HashMap<>();
        initOkHttpClient();
    }

    public static <T> T create(String path, Class<T> clazz) {
        return createApi(path, clazz);
    }

    public static <T> T createApi(String path, Class<T> clazz) {
        return getRetrofit(path).create(clazz);
    }

    /**
     * Example: the first call with a path misses the cache and builds; a second call with the same
     * string returns the stored instance without building again.
     */
    public static Retrofit getRetrofit(String path) {
        Retrofit retrofit = serviceCache.get(path);
        if (retrofit == null) {
            retrofit = buildRetrofit(path, okHttpClient);
            serviceCache.put(path, retrofit);
        }
        return retrofit;
    }

    public static Retrofit buildRetrofit(String path, OkHttpClient httpClient) {
        return new Retrofit.Builder()
                .baseUrl(path)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static class HttpLogger implements HttpLoggingInterceptor.Logger {

        @Override
        public void log(String message) {
            if (!Logger.isEnabled()) {
                Log.d("httpLog", message);
            }
        }
    }

    public static void initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // AppConfig.timeout is read as seconds for all three timeouts, and only once, when the
        // class loads.
        builder.connectTimeout(AppConfig.timeout, TimeUnit.SECONDS);
        builder.readTimeout(AppConfig.timeout, TimeUnit.SECONDS);
        builder.writeTimeout(AppConfig.timeout, TimeUnit.SECONDS);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLogger());
        // BASIC level logs request and response lines without headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(interceptor);

        okHttpClient = builder.build();
    }

    /**
     * 创建带下载进度监听的httpclient
     */
    public static OkHttpClient buildClientWithProgress(long connectTimeout,
                                             long readTimeout,
                                             long writeTimeout,
                                             ProgressListener progressListener) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);

        builder.addInterceptor(new ProgressInterceptor(progressListener));

        return builder.build();
    }

}
