/*
 * Shows one web page full-screen under a title bar, with a loading and error overlay and in-page
 * back navigation. Callers launch it through start, which puts the title and URL into the intent
 * extras. onCreate reads them back before calling initViews, so both fields are set when the
 * WebView is taken from WebViewPool, added to the container and passed to WebViewHelper.configure
 * with the page listener and URL handler. Page callbacks drive the overlay in binding.loadLayout,
 * a tap on the failure view reloads, and onDestroy resets the helper and detaches the WebView.
 */
package com.meltevex.trip.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.ui.binding.WebViewBinding;
import app.ui.base.BaseActivity;
import app.ui.base.ViewStateHelper;
import app.webview.WebViewHelper;
import app.webview.WebViewPool;
import app.util.Logger;

public class WebViewActivity extends BaseActivity {

    public WebViewBinding binding;

    public WebView webView;
    public WebViewHelper webHelper;

    public String url, title;

    /**
     * Maps page events onto the overlay: a start shows loading, a finish hides it, and an error
     * shows the error state with its description.
     */
    public WebViewHelper.PageCallback pageListener = new WebViewHelper.PageCallback() {
        @Override
        public void onPageStarted2(WebView view, String url) {
            Logger.debug("onPageStarted:" + url);
            ViewStateHelper.showLoadingState(binding.loadLayout);
        }

        @Override
        public void onPageFinished2(WebView view, String url) {
            Logger.debug("onPageFinished:" + url);
            ViewStateHelper.hideStatusView(binding.loadLayout);
        }

        @Override
        public void onReceivedError2(WebView webView, int errorCode, String description, String s1) {
            Logger.debug("onReceivedError:" + errorCode + "," + description);
            // Strips the "net::" prefix, so "net::ERR_CONNECTION_REFUSED" is shown as
            // "ERR_CONNECTION_REFUSED" under the fixed heading text.
            description = description.replace("net::", "");
            ViewStateHelper.showErrorState(binding.loadLayout, "请求异常\n" + description, 1);
        }

        @Override
        public void onUrlOverride(WebView v, String url) {
            Logger.debug("onOverrideUrlLoading:" + url);
        }
    };

    /**
     * Returns true for every URL it is given; what that result means is decided inside
     * WebViewHelper.
     */
    public WebViewHelper.UrlHandler urlInterceptor = new WebViewHelper.UrlHandler() {
        @Override
        public boolean onCustomUrl(String url) {
            return true;
        }
    };

    private void onBackClick(View view) {
        finish();
    }

    private void onReloadClick(View view) {
        // Wired to the failure view's root in initViews, so tapping the error state stops any load
        // still running and then retries the current page.
        this.webView.stopLoading();
        this.webView.reload();
    }

    /**
     * The extra keys "title" and "url" must match the ones onCreate reads back.
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    public final void initViews() {
        binding.titleBar.titleText.setText(this.title);
        binding.titleBar.backIcon.setOnClickListener(this::onBackClick);
        // The WebView comes from a shared pool and is not built here; it is added to webContainer
        // filling it in both directions.
        this.webView = WebViewPool.getInstance().obtain(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        binding.webContainer.addView(this.webView, layoutParams);
        this.webHelper = new WebViewHelper();
        // url must already be read from the intent, which onCreate does before it calls initViews.
        this.webHelper.configure(this.webView, this.pageListener, this.urlInterceptor, this.url);
        binding.loadLayout.layoutFail.getRoot().setOnClickListener(this::onReloadClick);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // getStringExtra gives null for a missing extra, and initViews passes these values on
        // unchanged.
        this.url = getIntent().getStringExtra("url");
        this.title = getIntent().getStringExtra("title");
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 销毁WebView
        this.webHelper.reset();
        this.webView.stopLoading();
        binding.webContainer.removeAllViews();
        binding = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks the WebView's history and closes the activity only when there
        // is nothing to go back to; returning true consumes the key, so the default back handling
        // does not run.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (this.webView.canGoBack()) {
                this.webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
