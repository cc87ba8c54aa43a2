/*
 * Opens the agreement and privacy pages from login and from password reset, each in
 * WebViewActivity. The open helper checks the title bar and the URL last loaded into the
 * activity's WebView. host.loadPage then fetches that URL from the local server. Stopping the
 * server makes the load fail, which shows the error reason and a tap-to-reload state. A server
 * restarted on the same port lets the reload succeed.
 */
package com.meltevex.trip.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.login.LoginActivity;
import com.meltevex.trip.ui.login.ResetPwdActivity;
import com.meltevex.trip.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.webview.WebViewPool;
import backend.TravelServer;

/** The agreement and policy pages in WebViewActivity, its fail state and reload. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.toLogin();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * Taps the given link and waits for the web page. It checks that the title is right and that
     * the URL is the server's address followed by path, for example "/protocol/index/1" for the
     * agreement.
     */
    private WebViewActivity open(int link, String title, String path) {
        host.tap(link);
        WebViewActivity web = host.waitFor(WebViewActivity.class);
        assertEquals(title, host.text(R.id.comm_tv_title));
        assertEquals(host.server.url() + path, shadowOf(web.webView).getLastLoadedUrl());
        return web;
    }

    @Test
    public void agreementAndPolicyOpenFromLoginAndReset() {
        // Takes the WebView waiting at the head of WebViewPool before anything opens. The
        // agreement page must then use that very instance rather than build a new one.
        WebView pooled = WebViewPool.getInstance().pool.peek();
        WebViewActivity web = open(R.id.tv_agreement, "用户协议", "/protocol/index/1");
        assertSame(pooled, web.webView);
        assertTrue(host.loadPage(web.webView).contains("<h2>用户协议</h2>"));
        // A successful load hides the loading layer inside the R.id.fl container.
        assertEquals(View.GONE, host.find(R.id.fl).findViewById(R.id.layout_load).getVisibility());
        host.tap(R.id.comm_iv_nav_back);
        host.waitFor(LoginActivity.class);

        web = open(R.id.tv_policy, "隐私政策", "/protocol/index/3");
        assertTrue(host.loadPage(web.webView).contains("<h2>隐私政策</h2>"));
        host.tap(R.id.comm_iv_nav_back);

        host.tapText("忘记密码?");
        host.waitFor(ResetPwdActivity.class);
        web = open(R.id.tv_policy, "隐私政策", "/protocol/index/3");
        assertTrue(host.loadPage(web.webView).contains("<h2>隐私政策</h2>"));
        host.tap(R.id.comm_iv_nav_back);
        host.waitFor(ResetPwdActivity.class);
        web = open(R.id.tv_agreement, "用户协议", "/protocol/index/1");
        assertTrue(host.loadPage(web.webView).contains("<h2>用户协议</h2>"));
    }

    @Test
    public void loadErrorShowsFailStateAndTapReloads() throws Exception {
        WebViewActivity web = open(R.id.tv_agreement, "用户协议", "/protocol/index/1");
        int port = Integer.parseInt(host.server.url().replaceAll(".*:", ""));
        host.server.stop();
        // With the server stopped the page cannot load, so loadPage gives null and the fail state
        // shows the refused-connection reason.
        assertNull(host.loadPage(web.webView));
        assertEquals("请求异常\nERR_CONNECTION_REFUSED", host.text(R.id.tv_reason));

        // The restart must reuse the same port, because the reload asks for the same URL.
        TravelServer again = TravelServer.start(port);
        try {
            host.tapText("点击屏幕重新加载");
            // Tapping the fail state calls reload exactly once on the same WebView, and the page
            // then loads and the loading layer hides again.
            assertEquals(1, shadowOf(web.webView).getReloadInvocations());
            assertTrue(host.loadPage(web.webView).contains("<h2>用户协议</h2>"));
            assertEquals(View.GONE, host.find(R.id.fl).findViewById(R.id.layout_load).getVisibility());
        } finally {
            again.stop();
        }
    }
}
