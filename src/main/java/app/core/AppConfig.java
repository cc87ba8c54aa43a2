package app.core;

import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import cn.welrevo.app.AppEnvironment;

import com.meltevex.trip.R;

import app.base.BaseApplication;
import app.util.AndroidUtils;
import app.util.Logger;

import java.util.Set;

public class AppConfig {

    public static final AppEnvironment environment = AppEnvironment.PRODUCTION;

    public static String hostUrl;

    public static String apiUrl;

    public static String imageBaseUrl = "";

    public static int timeout;

    public static i.a.a.p.e_2 requestOptions;

    static {
        Logger.setEnabled(!AppConfig.isDebug());
        initConfig();

        requestOptions = new i.a.a.p.e_2()
                .X(R.drawable.default_bg_color)
                .i(R.drawable.default_bg_color)
                .g(i.a.a.l.j.h_2.a)
                .j(R.drawable.default_bg_color);
    }

    public static String imageUrl(String url){
        return imageBaseUrl + url + ".png?w=80";
    }

    public static String basicAuthHeader(String userName) {
        String input = "token" + ":" + userName;
        return "Basic " + Base64.encodeToString(input.getBytes(), Base64.NO_WRAP);
    }

    public static boolean isDebug() {
        return false;
    }

    public static void initConfig() {
        timeout = 60;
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
        Log.i(logTag, "BuildConfig.DEBUG:false");
        Log.i(logTag, "BuildConfig.BUILD_TYPE:release");
        Log.i(logTag, "==============================================================");
    }
}
