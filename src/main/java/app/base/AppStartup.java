package app.base;

import app.util.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 启动任务：init 之后加入的任务按加入顺序在一个后台线程上依次执行，不阻塞主线程
 */
public class AppStartup {
    public static boolean debugMode;
    public static ExecutorService executor;

    /**
     * 调试模式下输出每个任务的耗时，需在 init 之前设置
     */
    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init() {
        if (executor == null) {
            // A daemon thread, so pending startup work never keeps the process alive.
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "app-startup");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    /**
     * A task that throws is logged and does not stop the tasks after it.
     */
    public static void addTask(Runnable task) {
        init();
        executor.execute(() -> {
            long start = System.currentTimeMillis();
            try {
                task.run();
            } catch (Throwable e) {
                Logger.errorThrowable(e);
            }
            if (debugMode) {
                Logger.info("startup task " + task + " took " + (System.currentTimeMillis() - start) + " ms");
            }
        });
    }
}
