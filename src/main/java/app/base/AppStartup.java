/*
 * Queues startup tasks onto one lazily created single-thread executor, so they run in the order
 * added, off the caller's thread; debugMode is only a static flag.
 */
package app.base;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 启动任务：init 之后加入的任务按加入顺序在一个后台线程上依次执行，不阻塞主线程
 */
public class AppStartup {
    public static boolean debugMode;
    public static ExecutorService executor;

    /**
     * 调试模式开关，需在 init 之前设置
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Synchronized so that two first callers racing here still create only one executor.
     */
    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public static void addTask(Runnable task) {
        // Calling init here lets tasks be added without any earlier init call.
        init();
        executor.execute(task);
    }
}
