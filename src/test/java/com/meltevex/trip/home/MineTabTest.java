/*
 * Drives the Mine tab for two logged-in accounts and checks what the profile shows and what its
 * phone rows do. Each test logs in, switches to the tab and waits until the name field holds the
 * expected user, because the profile arrives after the tab opens. The first account gets the
 * non-TC layout, with the TC rows gone. The second gets the agreement and wallet rows and no limit
 * row. A tap on a number opens a choice: dialling is checked through the last intent the host
 * recorded leaving the app, and copying is checked through the system clipboard.
 */
package com.meltevex.trip.home;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab: profile from user/detail, TC and non-TC rows, phone numbers. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * Started before each test and stopped after it, so no login or server state carries from one
     * test to the next.
     */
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
    public void travellerSeesNonTcRowsAndDialsOrCopiesAContact() {
        HomeActivity home = host.startLoggedIn("13800000001", "123456");
        host.tap(R.id.tab_me);
        // The profile loads after the tab is shown, so the other fields are read only once the
        // name has arrived.
        host.runUntil(() -> "张伟".equals(host.text(R.id.tv_name)));
        assertEquals("示例科技有限公司", host.text(R.id.tv_company));
        assertEquals("示例商旅服务有限公司", host.text(R.id.tv_z_provider));
        assertEquals("13900000011", host.text(R.id.tv_z_emergency_phone));
        assertEquals(View.GONE, home.findViewById(R.id.layout_tc_wallet).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.tv_xieyi).getVisibility());

        host.tapText("400-800-0001");
        host.tapText("拨打电话");
        // The newest entry in the recorded outgoing intents is the one the dial choice has just
        // fired.
        Intent dial = host.outsideIntents.get(host.outsideIntents.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0001", dial.getDataString());

        host.tapText("13800000099");
        host.tapText("复制");
        // The copy is read back from the application's clipboard service, which Robolectric
        // provides.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000099", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void tcUserSeesAgreementWalletAndDialsEmergencyPhone() {
        HomeActivity home = host.startLoggedIn("13800000002", "123456");
        host.tap(R.id.tab_me);
        host.runUntil(() -> "李娜".equals(host.text(R.id.tv_name)));
        assertEquals("协议号: TC2026-001  协议等级: 代理", host.text(R.id.tv_xieyi));
        assertEquals("¥30000.00", host.text(R.id.tv_tc_wallet));
        // For this TC account the limit row is hidden, the reverse of the first test, where the TC
        // rows are hidden.
        assertEquals(View.GONE, home.findViewById(R.id.layout_z_limit).getVisibility());

        // This test taps the emergency number by its view id, while the first test's contact rows
        // are tapped by their text.
        host.tap(R.id.tv_emergency_phone);
        host.tapText("拨打电话");
        assertEquals("tel:13900000022", host.outsideIntents.get(host.outsideIntents.size() - 1).getDataString());
    }
}
