/*
 * Does process-wide setup when the app starts. A static block runs when this class loads, ahead of
 * onCreate, and installs the default pull-to-refresh header and load-more footer factories for
 * SmartRefreshLayout. onCreate then initializes MMKV and the AppStartup runner and queues database
 * setup. Push and crash reporting start only if the session records that the policy was agreed.
 * Only in the main process are activities tracked in ActivityStack and the refresh labels loaded
 * from string resources.
 */
package com.meltevex.trip.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import cn.welrevo.app.AppEnvironment;
import cn.jpush.android.api.JPushInterface;

import com.meltevex.trip.R;
import com.scwang.smart.refresh.classics.ClassicsAbstract;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;

import app.base.AppStartup;
import app.base.BaseApplication;
import app.common.ActivityStack;
import app.core.AppConfig;
import app.core.SessionStore;
import app.db.DbHelper;
import app.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MyApplication extends BaseApplication {

    static {
        // 下拉刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // A new header is built for each layout; with this format and Locale.CHINA, a
                // refresh on 5 March at 14:07 shows as 更新于 03-05 14:07.
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                classicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
                return classicsHeader;
            }
        });
        // 上拉加载
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The variable is typed as ClassicsAbstract to call setDrawableSize with 20.0F,
                // which the library treats as dp, so the return needs the cast back to
                // RefreshFooter.
                ClassicsAbstract<ClassicsFooter> classicsFooter = new ClassicsFooter(context);
                classicsFooter.setDrawableSize(20.0F);
                return (RefreshFooter) classicsFooter;
            }
        });
    }

    /**
     * Starts push first, then crash reporting with a UserStrategy. onCreate passes
     * checkMainProcess() as eventSeparateInDiffProcess, so crash reports upload from the main
     * process and not from others. The false argument to initCrashReport keeps the crash reporter
     * out of debug mode, as setDebugMode(false) does for push.
     */
    public static void initPushAndCrashReport(Context context, boolean eventSeparateInDiffProcess) {
        JPushInterface.setDebugMode(false);
        //初始化sdk
        JPushInterface.init(context);

        //bugly
        "PRODUCTION".equalsIgnoreCase(AppEnvironment.PRODUCTION.name());
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(context);
        // 是否在当前进程上报
        userStrategy.setUploadProcess(eventSeparateInDiffProcess);
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, userStrategy);
    }

    /**
     * Copies strings from the current resources into the static label fields: eight on
     * ClassicsHeader, and seven on ClassicsFooter, which has NOTHING but no SECONDARY or UPDATE.
     * Because the fields are static, every header and footer shares them. The text is fixed at
     * call time, so a later locale change is not picked up unless this runs again.
     */
    public final void applyRefreshTexts() {
        Resources resources = getAppContext().getResources();
        {
            ClassicsHeader.REFRESH_HEADER_FAILED = (resources.getString(R.string.pr_header_failed));
            ClassicsHeader.REFRESH_HEADER_FINISH = (resources.getString(R.string.pr_header_finish));
            ClassicsHeader.REFRESH_HEADER_LOADING = (resources.getString(R.string.pr_header_loading));
            ClassicsHeader.REFRESH_HEADER_PULLING = (resources.getString(R.string.pr_header_pulling));
            ClassicsHeader.REFRESH_HEADER_REFRESHING = (resources.getString(R.string.pr_header_refreshing));
            ClassicsHeader.REFRESH_HEADER_RELEASE = (resources.getString(R.string.pr_header_release));
            ClassicsHeader.REFRESH_HEADER_SECONDARY = (resources.getString(R.string.pr_header_secondary));
            ClassicsHeader.REFRESH_HEADER_UPDATE = (resources.getString(R.string.pr_header_update));
        }
        {
            ClassicsFooter.REFRESH_FOOTER_FAILED = (resources.getString(R.string.pr_footer_failed));
            ClassicsFooter.REFRESH_FOOTER_FINISH = (resources.getString(R.string.pr_footer_finish));
            ClassicsFooter.REFRESH_FOOTER_LOADING = (resources.getString(R.string.pr_footer_loading));
            ClassicsFooter.REFRESH_FOOTER_NOTHING = (resources.getString(R.string.pr_footer_nothing));
            ClassicsFooter.REFRESH_FOOTER_PULLING = (resources.getString(R.string.pr_footer_pulling));
            ClassicsFooter.REFRESH_FOOTER_REFRESHING = (resources.getString(R.string.pr_footer_refreshing));
            ClassicsFooter.REFRESH_FOOTER_RELEASE = (resources.getString(R.string.pr_footer_release));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化 MMKV
        String rootDir = MMKV.initialize(this);
        Logger.debug("mmkv root: " + rootDir);
        AppStartup.setDebugMode(AppConfig.isDebug());
        AppStartup.init();

        // 添加数据库初始化任务
        AppStartup.addTask(DbHelper::init);

        // Without a recorded policy agreement, neither push nor crash reporting is started by this
        // onCreate.
        if (SessionStore.getInstance().isPolicyAgreed()) {
            initPushAndCrashReport(this, checkMainProcess());
        }

        // 仅在主进程中注册 Activity 生命周期监听并设置刷新文案
        if (checkMainProcess()) {
            // Activities are pushed when created and popped when destroyed, so ActivityStack holds
            // the live activities of the main process; other processes never fill it from here.
            // The other five callbacks do nothing.
            registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    ActivityStack activityStack = ActivityStack.getInstance();
                    activityStack.push(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    ActivityStack.getInstance().pop(activity);
                }
            });
            // Other processes keep the library's default labels.
            applyRefreshTexts();
        }
    }
}
