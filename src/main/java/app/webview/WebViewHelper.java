/*
 * Sets up a WebView and reports its page lifecycle to a PageCallback. configure applies the
 * settings, installs the page client, chrome client and download listener, then loads the first
 * URL. The page client keeps currentUrl and hasError as shared state: a page start records the URL
 * and clears the flag, an error for that URL sets it, and a finish is reported only for that URL
 * with no error seen. Links starting with http load in the same view, and other schemes go to the
 * UrlHandler.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.DownloadListener;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.base.BaseApplication;
import app.util.Logger;
import app.util.StringUtils;

public class WebViewHelper {

    /**
     * Receives every URL not starting with http that the page tries to open; the boolean it
     * returns is not read.
     */
    public interface UrlHandler {
        boolean onCustomUrl(String url);
    }

    public interface PageCallback {
        void onPageStarted2(WebView webview, String url);   //page在开始加载时触发

        void onUrlOverride(WebView webview, String url);

        void onPageFinished2(WebView webview, String url); // 页面加载结束

        void onReceivedError2(WebView webview, int errorCode, String description, String failingUrl);  //错误处理
    }

    public PageCallback callback;
    public UrlHandler urlHandler;
    /**
     * Set by the first page start and never cleared, so history is cleared only once per helper.
     */
    public String firstUrl;
    public String currentUrl;
    /**
     * Set when the current URL reports an error; it suppresses the finished callback for that load
     * until the next page start.
     */
    public boolean hasError;

    public void configure(WebView web, PageCallback callback,
                          UrlHandler urlHandler, String url) {
        WebSettings settings = web.getSettings();
        settings.setSupportZoom(false);  //不支持缩放
        settings.setJavaScriptEnabled(true);  // 设置支持javascript脚本
        settings.setUseWideViewPort(true);  // 调整到合适大小
        settings.setLoadWithOverviewMode(true);  // 自适应比例
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setTextZoom(100); // 页面缩放的百分比, 以整型方式缩放
        settings.setSupportMultipleWindows(true); // 设置是否支持多窗口运行
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  // 设置web混合内容模式
        }
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
        // Any load in progress is stopped before the listeners are replaced and the new URL is
        // loaded.
        web.stopLoading();
        this.callback = callback;
        this.urlHandler = urlHandler;
        // The handlers are inner classes that read callback and urlHandler at event time, so
        // configure and reset take effect for every later event.
        web.setWebViewClient(new PageClientHandler());// webview链接客户端
        web.setWebChromeClient(new ChromeClientHandler());
        web.setDownloadListener(new DownloadHandler());//页面文件下载处理
        web.loadUrl(url);
    }

    /**
     * The WebView keeps its clients; they find null listeners and skip the calls.
     */
    public void reset() {
        this.callback = null;
        this.urlHandler = null;
    }

    /**
     * Own WebViewClient
     */
    public class PageClientHandler extends WebViewClient {
        // 回调在某些情况下允许应用程序处理页面错误
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onPageStarted(WebView webview, String url, Bitmap bmp) {
            super.onPageStarted(webview, url, bmp);
            Logger.debug("WebViewUtil onPageStarted:" + url);
            if (callback != null) {
                callback.onPageStarted2(webview, url);
            }
            // clearHistory runs only on the first page start, since firstUrl is set then.
            if (StringUtils.isEmpty(firstUrl)) {
                firstUrl = url;
                Logger.error("===");
                webview.clearHistory();
            }
            // Each start moves currentUrl to the newest URL, so finishes and errors of earlier
            // URLs in a redirect chain are ignored.
            currentUrl = url;
            hasError = false;

        }

        @Override    // 页面加载结束
        public void onPageFinished(WebView webview, String url) {
            super.onPageFinished(webview, url);
            Logger.debug("WebViewUtil onPageFinished:" + url);
            // If page A starts and then B starts, A's finish fails the equals check and is not
            // reported; B's finish is reported only if no error arrived for B.
            if (callback != null && url.equals(currentUrl) && hasError == false) {
                callback.onPageFinished2(webview, url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        // 介入web页面所有url
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug("WebViewUtil WebView URL = " + url);
            // Any URL starting with http, https included, is reported and then loaded explicitly.
            // Returning true in both branches stops the WebView from navigating by itself, so
            // other schemes never load in the view.
            if (url.startsWith("http")) {

                if (callback != null) {
                    callback.onUrlOverride(view, url);
                }
                view.loadUrl(url);
            } else {
                if (urlHandler != null) {
                    urlHandler.onCustomUrl(url);
                }
            }
            return true;
        }

        // 收到HTTP错误响应
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override // 任何通知关于SSL错误，默认操作是取消请求
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every SSL error cancels the request, so a page with a certificate problem does not
            // load.
            handler.cancel();
        }

        /**
         * This older overload is the one that reports errors to the callback; the request-based
         * overload above only calls super.
         */
        @Override
        public void onReceivedError(WebView webview, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webview, errorCode, description, failingUrl);
            Logger.error("WebViewUtil onReceivedError errorCode = " + errorCode + ", description = " + description + ",failingUrl = " + failingUrl);
            if (callback != null) {
                // Errors for subresources or for URLs other than the current one are logged but
                // not reported.
                if (failingUrl.equals(currentUrl)) {
                    hasError = true;
                    callback.onReceivedError2(webview, errorCode, description, failingUrl);    //错误处理
                }
            }
        }
    }

    // Web页面下载
    public class DownloadHandler implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // 交给外部应用打开下载链接
            Logger.debug("onDownloadStart:" + url);
            // The download URL is handed to whatever app handles ACTION_VIEW; NEW_TASK is required
            // because the activity is started from the application context, not from an activity.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                BaseApplication.getAppContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no app can handle the URL, the download is only logged.
                Logger.error("onDownloadStart no activity for:" + url);
            }
        }
    }

    /**
     * Only logs the JavaScript dialogs and otherwise keeps the default WebChromeClient behaviour.
     */
    public class ChromeClientHandler extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            Logger.verbose("onJsAlert message:" + message);
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            Logger.verbose("onJsConfirm message:" + message);
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            Logger.verbose("onJsPrompt message:" + message);
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }

}
