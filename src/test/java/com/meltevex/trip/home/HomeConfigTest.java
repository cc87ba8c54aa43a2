/*
 * Checks what HomeActivity shows from the server's config and user detail, and where a banner tap
 * leads. Each test starts a fresh host. The second test empties every banner's url in the server's
 * stored data before logging in, so the app loads banners without links.
 */
package com.meltevex.trip.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.home.HomeActivity;
import com.meltevex.trip.ui.web.WebViewActivity;
import com.meltevex.trip.widget.banner.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.SessionStore;

/** HomeFragment's config (banner, PNR text), user detail and banner links. */
@RunWith(RobolectricTestRunner.class)
public class HomeConfigTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void showsConfigAndOpensBannerLink() {
        HomeActivity home = host.startLoggedIn("13800000002", "123456");
        // User detail and banner items load asynchronously, so both must be present before the
        // name or a banner is read.
        host.runUntil(() -> SessionStore.getInstance().getUserDetail() != null && banner(home).getChildCount() > 0);
        assertEquals("李娜", SessionStore.getInstance().getUserDetail().getGuestName());
        host.tap(R.id.ll_pnr_in);
        // The PNR cue text is taken word for word from the config's PnrDContents.
        assertEquals(host.server.data().getAsJsonObject("config").get("PnrDContents").getAsString(), host.text(R.id.tv_pnr_cue));

        host.run(500);
        tapBanner(home);
        WebViewActivity web = host.waitFor(WebViewActivity.class);
        String url = web.getIntent().getStringExtra("url");
        // The link must point at the local test server on any port and end in 2 or 4.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/protocol/index/[24]"));
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.fl_web)).getChildAt(0);
        // The activity's WebView, the first child of fl_web, must have loaded exactly that url.
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void bannerWithoutLinkShowsItsMessage() {
        for (com.google.gson.JsonElement b : host.server.data().getAsJsonObject("config").getAsJsonArray("banners")) {
            ((JsonObject) b).addProperty("url", "");
        }
        HomeActivity home = host.startLoggedIn("13800000001", "123456");
        host.runUntil(() -> banner(home).getChildCount() > 0);
        tapBanner(home);
        assertEquals("url为空", host.toast());
        assertTrue(host.top() instanceof HomeActivity);
    }

    private static ViewGroup banner(HomeActivity home) {
        // Returns the BannerView's recyclerView, whose children are the tappable banner items.
        return ((BannerView) home.findViewById(R.id.banner_view)).recyclerView;
    }

    private void tapBanner(HomeActivity home) {
        banner(home).getChildAt(0).performClick();
        host.run(300);
    }
}
