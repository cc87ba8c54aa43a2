/*
 * Application base that, on create, runs init to publish a static instance and app context, start
 * a fixed thread pool and detect whether this is the main process, then tracks resumed activities
 * to call onEnterForeground and onEnterBackground. The lifecycle callbacks add an activity on
 * resume and remove it on stop. ActivityTracker calls the foreground hook when its set was empty
 * before an add, and the background hook when a removal empties it. Static accessors work only
 * after init has run.
 */
package app.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.AndroidUtils;
import app.util.Logger;

import java.util.HashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * APP基类
 */
public class BaseApplication extends Application {
    public ActivityTracker activityTracker;
    /**
     * App上下文
     */
    public Context appContext;
    public int pid;
    public String processName;
    public boolean isMainProcess;
    public static BaseApplication instance;
    public ExecutorService executor;

    /**
     * Throws on a null instance if called before init, including from static initializers such as
     * AppExitHelper.EXIT_ACTION.
     */
    public static Context getAppContext() {
        return instance.appContext;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    /**
     * The main process carries the package name by default, so a secondary process such as
     * package:remote does not match.
     */
    public boolean checkMainProcess() {
        return getAppContext().getPackageName().equals(processName);
    }

    public final void init() {
        activityTracker = new ActivityTracker();
        appContext = getApplicationContext();
        instance = this;
        int processorNum = Runtime.getRuntime().availableProcessors();
        // Sized to cores plus two, e.g. 4 cores give 6 threads.
        executor = Executors.newFixedThreadPool(processorNum + 2);
        pid = Process.myPid();
        // A process name set before init is kept and the lookup is skipped.
        if (this.processName == null) {
            this.processName = AndroidUtils.getProcessName(pid);
        }
        this.isMainProcess = checkMainProcess();
        Logger.debug("Application " + "mPid:" + pid + " processName:" + processName + " isMainProcess:" + isMainProcess);
        // Screen metrics are logged once per start, from the main process only.
        if (isMainProcess) {
            Logger.debug("ScreenWidth=" + AndroidUtils.getRealScreenWidth());
            Logger.debug("ScreenHeight=" + AndroidUtils.getRealScreenHeight());
            Logger.debug("ScreenWidthDP=" + AndroidUtils.getScreenWidthDp());
            Logger.debug("ScreenDensity=" + AndroidUtils.getDensity());
            Logger.debug("ScreenScaledDensity=" + AndroidUtils.getScaledDensity());
            DisplayMetrics dms = AndroidUtils.getRealDisplayMetrics();
            Logger.debug("Real DM=" + dms.toString());
            Logger.debug("densityDpi=" + dms.densityDpi);
            DisplayMetrics ddd = AndroidUtils.getAppDisplayMetrics();
            Logger.debug("App getRes DM=" + ddd.toString());
            Logger.debug("densityDpi=" + ddd.densityDpi);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Logger.debug("onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Resume may repeat without a stop, e.g. after a dialog closes; the set dedupes
                // the key and, being non-empty, does not fire onEnterForeground again.
                getInstance().getActivityTracker().addActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // Removing on stop rather than pause keeps the app in the foreground while
                // switching: A pauses, B resumes (set {A,B}), then A stops (set {B}), so the set
                // never empties.
                getInstance().getActivityTracker().removeActivity(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    @Override
    public void onLowMemory() {
        Logger.debug("onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        Logger.debug("onTerminate");
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        Logger.debug("onTrimMemory");
        super.onTrimMemory(level);
    }

    /**
     * Hooks for subclasses, called from ActivityTracker on the main thread with the lifecycle
     * callbacks.
     */
    public void onEnterBackground() {
    }

    public void onEnterForeground() {
    }

    public class ActivityTracker {

        public HashSet<String> activityKeys = new HashSet<>();

        public ActivityTracker() {
        }

        public void addActivity(Activity activity) {
            // Checked before adding, so only the empty-to-non-empty transition triggers the hook.
            if (activityKeys.isEmpty()) {
                onEnterForeground();
            }
            String key = getActivityKey(activity);
            activityKeys.add(key);
        }

        public void removeActivity(Activity activity) {
            String key = getActivityKey(activity);
            activityKeys.remove(key);
            if (activityKeys.isEmpty()) {
                onEnterBackground();
            }
        }

        public final String getActivityKey(Activity activity) {
            // Class name plus hash code, e.g. two instances of one activity class get different
            // keys when their hash codes differ.
            return activity.getClass().getName() + activity.hashCode();
        }
    }
}
