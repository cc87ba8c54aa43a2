/*
 * Holds at most POOL_SIZE prebuilt WebViews. init fills the queue using the application context.
 * obtain hands out the head of the queue rebound to the caller's context, or builds a new WebView
 * when the queue is empty. Each pooled view wraps its context in a MutableContextWrapper, which is
 * what makes that swap possible.
 */
package app.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebView;

import app.base.BaseApplication;

import java.util.LinkedList;

/**
 * WebView 缓存池：init 预先创建一个 WebView（提前加载内核），obtain 取出并换成调用方的 Context，
 * 池空时新建。只在主线程使用。
 */
public class WebViewPool {
    public static final int POOL_SIZE = 1;

    public static volatile WebViewPool instance;

    public final LinkedList<WebView> pool = new LinkedList<>();

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                // The second check stops a thread that waited on the lock from building another
                // pool.
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }
        return instance;
    }

    /**
     * 预热：池中不足 POOL_SIZE 时补足
     */
    public void init() {
        while (pool.size() < POOL_SIZE) {
            pool.add(new WebView(new MutableContextWrapper(BaseApplication.getAppContext())));
        }
    }

    /**
     * The returned WebView runs with the given context (an Activity, so dialogs and input work).
     */
    public WebView obtain(Context context) {
        WebView webView = pool.poll();
        if (webView == null) {
            return new WebView(new MutableContextWrapper(context));
        }
        ((MutableContextWrapper) webView.getContext()).setBaseContext(context);
        return webView;
    }
}
