/*
 * Builds the app's global network and image settings once, when the class is first used. A static
 * block turns Logger on or off, fills the URLs and timeout through initConfig, then builds shared
 * Glide RequestOptions that use one placeholder, error and fallback drawable and cache everything
 * on disk. Other code reads the public static fields afterwards. Because initConfig reads the
 * application context, this class must not be touched before BaseApplication can supply that
 * context.
 */
package app.core;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import cn.welrevo.app.AppEnvironment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.meltevex.trip.R;

import app.base.BaseApplication;
import app.util.AndroidUtils;
import app.util.Logger;

import java.util.Set;

public class AppConfig {

    /**
     * Fixed at compile time; initConfig picks its URL set by comparing against this value.
     */
    public static final AppEnvironment environment = AppEnvironment.PRODUCTION;

    public static String hostUrl;

    public static String apiUrl;

    /**
     * Field initializers run in textual order before the static block, so this empty default is
     * set first and then overwritten by initConfig, not the other way round.
     */
    public static String imageBaseUrl = "";

    public static int timeout;

    public static RequestOptions requestOptions;

    static {
        // isDebug always returns false, so this always passes true.
        Logger.setEnabled(!AppConfig.isDebug());
        // Must run before any URL field is read. Callers see null hostUrl and apiUrl until it has
        // run.
        initConfig();

        requestOptions = new RequestOptions()
                .placeholder(R.drawable.default_bg_color)
                .error(R.drawable.default_bg_color)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fallback(R.drawable.default_bg_color);
    }

    /**
     * Appends a fixed suffix to the path; for example, imageUrl("abc") yields imageBaseUrl +
     * "abc.png?w=80".
     */
    public static String imageUrl(String url){
        return imageBaseUrl + url + ".png?w=80";
    }

    /**
     * Encodes "token:" + userName as Basic auth. NO_WRAP stops Base64 from adding line breaks,
     * which would break the header value. getBytes uses the platform default charset.
     */
    public static String basicAuthHeader(String userName) {
        String input = "token" + ":" + userName;
        return "Basic " + Base64.encodeToString(input.getBytes(), Base64.NO_WRAP);
    }

    public static boolean isDebug() {
        return false;
    }

    public static void initConfig() {
        timeout = 60;
        // Both known environments set the same three values. Any other environment leaves hostUrl
        // and apiUrl null and imageBaseUrl at "".
        if (environment == AppEnvironment.DEVELOPING) {
            hostUrl = "http://www.travel-booking.example:6700";
            apiUrl = hostUrl + "/api/";
            imageBaseUrl = hostUrl + "/api/files/airline/";
        } else if (environment == AppEnvironment.PRODUCTION) {
            hostUrl = "http://www.travel-booking.example:6700";
            apiUrl = hostUrl + "/api/";
            imageBaseUrl = hostUrl + "/api/files/airline/";
        }
        String logTag = BaseApplication.getAppContext().getPackageName();
        Log.i(logTag, "==============================================================");
        Bundle metaDataBundle = AndroidUtils.getMetaData();
        // Manifest meta-data may be absent. In that case only the fixed lines below are logged.
        if (metaDataBundle != null) {
            Set<String> keys = metaDataBundle.keySet();
            for (String key : keys) {
                Log.i(logTag, key + ":" + metaDataBundle.get(key).toString());
            }
        }
        Log.i(logTag, "logClose:" + !AppConfig.isDebug());
        Log.i(logTag, "AppEnvironment:" + environment.getDesc());
        Log.i(logTag, "BaseUrl:" + apiUrl);
        Log.i(logTag, "Timeout:" + timeout);
        // These two lines log constant text, not values read from BuildConfig.
        Log.i(logTag, "BuildConfig.DEBUG:false");
        Log.i(logTag, "BuildConfig.BUILD_TYPE:release");
        Log.i(logTag, "==============================================================");
    }
}
