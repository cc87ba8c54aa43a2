/*
 * Static helpers over the Android framework; most take the application context from
 * BaseApplication, and a few take an Activity or Context. They cover clipboard copying, dp and
 * density conversion, screen sizes, resource lookup by name, manifest metadata, version info, the
 * process name from /proc, hiding the keyboard and a network check. Failures in package lookup or
 * file reading are printed and turned into null, 0 or an empty string instead of being thrown.
 */
package app.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.base.BaseApplication;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class AndroidUtils {
    /**
     * 复制到剪贴板
     *
     * @param str
     * @param context
     */
    public static void copyToClipboard(String str, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is trimmed before copying and the clip label is empty; a toast then confirms
        // the copy.
        ClipData clip = ClipData.newPlainText("", str.trim());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }

    public static int dpToPx(float paramFloat) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 10 dp at density
        // 2.75 gives 0.5 + 27.5 = 28.0, so 28 px.
        return (int) (0.5F + paramFloat * getAppDisplayMetrics().density);
    }

    public static int getActivityScreenHeight(Activity activity) {
        return getDisplayMetrics2(activity).heightPixels;
    }

    public static Context getContext() {
        return BaseApplication.getAppContext();
    }

    public static DisplayMetrics getDisplayMetrics2(Activity activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getMetrics reports the area available to the app, which can leave out system bars.
        // getRealMetrics below reports the whole display.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    public static DisplayMetrics getAppDisplayMetrics() {
        Context app = BaseApplication.getAppContext();
        return app.getResources().getDisplayMetrics();
    }

    public static DisplayMetrics getRealDisplayMetrics() {
        Context app = BaseApplication.getAppContext();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        return displayMetrics;
    }

    public static int getDrawableId(String paramString) {
        Context app = BaseApplication.getAppContext();
        return getResourceIdByType(paramString, "drawable", app.getPackageName());
    }

    public static Bundle getMetaData() {
        Context app = BaseApplication.getAppContext();
        try {
            ApplicationInfo info = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, so callers get null from
            // both this line and the catch path.
            return info.metaData;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline holds NUL-separated arguments. trim strips leading and trailing NUL padding
            // because it removes every character at or below the space code.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            // An empty file makes readLine return null, which is passed straight through. Any
            // Throwable leads to null once the finally block has closed the reader.
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    public static int getResourceId(String value, String type) {
        return getResourceIdByType(value, type, BaseApplication.getAppContext().getPackageName());
    }

    public static int getResourceIdByType(String value, String type, String packageName) {
        Context app = BaseApplication.getAppContext();
        // getIdentifier returns 0 when no resource of that name and type exists.
        return app.getResources().getIdentifier(value, type, app.getPackageName());
    }

    // 屏幕密度
    public static float getDensity() {
        Context app = BaseApplication.getAppContext();
        return app.getResources().getDisplayMetrics().density;
    }

    // 屏幕高度
    public static int getRealScreenHeight() {
        DisplayMetrics metrics = getRealDisplayMetrics();
        return metrics.heightPixels;
    }

    // 放大后的屏幕密度
    public static float getScaledDensity() {
        Context app = BaseApplication.getAppContext();
        return app.getResources().getDisplayMetrics().scaledDensity;
    }

    // 屏幕宽度
    public static int getRealScreenWidth() {
        DisplayMetrics metrics = getRealDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenWidthDp() {
        DisplayMetrics metrics = getRealDisplayMetrics();
        float density = metrics.density;
        // Converts pixel width to dp and rounds down: 1080 px at density 2.625 is 411.43, giving
        // 411.
        int widthDp = (int) Math.floor(metrics.widthPixels / density);
        return widthDp;
    }

    public static int getStatusBarHeight() {
        Context context = getContext();
        int result = 0;
        Resources resources = context.getResources();
        // Looks up the framework's status_bar_height dimension by name. An id of 0 means it is
        // absent, and the height is then reported as 0.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resId == 0) {
            return result;
        }
        return resources.getDimensionPixelSize(resId);
    }

    public static int getVersionCode() {
        Context context = BaseApplication.getAppContext();
        PackageManager manager = context.getPackageManager();
        try {
            // Falls back to 0 when the package cannot be found, which DbSchema.dbVersion would
            // then also take.
            int code = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
            return code;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    public static String getVersionName() {
        Context context = BaseApplication.getAppContext();
        PackageManager manager = context.getPackageManager();
        try {
            String code = manager.getPackageInfo(context.getPackageName(), 0).versionName;
            return code;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }
        return "";
    }

    public static void hideSoftInput(Activity activity) {
        InputMethodManager localInputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the decor view's window token, so the keyboard is hidden for the activity's window
        // regardless of which view has focus.
        localInputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * 判断网络是否可用
     *
     * @param context 上下文对象
     * @return true:Wi-Fi 或移动网络已连接、false:无网络
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From Android M, returns true only when the active network has a Wi-Fi or cellular
        // transport. Any other transport, or a missing network or capabilities object, gives
        // false. Older versions rely on the active NetworkInfo's connected state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    }
                }
            }
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return networkInfo.isConnected();
            }
        }
        return false;
    }
}
