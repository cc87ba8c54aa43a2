/*
 * Converts dp to pixels and reads the real screen height, the app window height and the system
 * navigation bar height from a Context.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 尺寸工具
 */
public class DensityUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds a positive product: 10 dp at density 2.75 is 27.5,
        // plus 0.5 gives 28.
        return (int) (0.5F + dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 屏幕高度（像素），含状态栏和导航栏
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the full display size, unlike the resource metrics that
        // getWindowHeight reads.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 应用窗口可用高度（像素），不含系统栏
     */
    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 导航栏高度：读取系统声明的 navigation_bar_height，没有时为 0
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the framework package declares no dimension by this name.
        int resId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resId == 0) {
            return 0;
        }
        return resources.getDimensionPixelSize(resId);
    }
}
