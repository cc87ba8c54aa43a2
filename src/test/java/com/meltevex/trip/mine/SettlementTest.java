/*
 * Drives the TC pending-settlement screen: selecting bills on each tab, paying the selection
 * through the password screen, and what follows. setUp logs in the TC account, opens the screen
 * from the Mine tab and waits for a known bill, so both tests start on the default tab's loaded
 * list. The shown total covers only the checked rows of the visible tab. Paying with nothing
 * selected is refused with a toast before any payment screen opens.
 */
package com.meltevex.trip.mine;

import static org.junit.Assert.assertEquals;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.ui.me.TcWaitSettlementActivity;
import com.meltevex.trip.ui.orderdetail.PayActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Mine "代结算" (TC): pending bills by tab, selected and settled from the wallet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class SettlementTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.startLoggedIn("13800000002", "123456");
        host.tap(R.id.tab_me);
        host.tap(R.id.layout_tc_daijiesuan);
        host.waitFor(TcWaitSettlementActivity.class);
        host.runUntil(() -> host.findText("孙强") != null);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void settlesSelectedBills() {
        assertEquals("待结算", host.text(R.id.comm_tv_title));
        host.tap(R.id.tv_pay);
        // No row is checked yet, so the pay button only shows a toast.
        assertEquals("请选择待结算明细", host.toast());

        host.tap(R.id.ll_choose_all);
        // Select-all on the default tab checks its one bill, whose amount is 1775.0. The same
        // amount is then carried to the pay screen.
        assertEquals("1775.0", host.text(R.id.tv_total_money));
        host.tap(R.id.tv_pay);
        host.waitFor(PayActivity.class);
        assertEquals("¥1775.0", host.text(R.id.tv_pay_money));
        host.type(R.id.input_pwd, "111111");
        // The first password is wrong and raises a failure dialog, which must be closed before the
        // right one is typed.
        host.runUntil(() -> host.findText("支付失败") != null);
        assertEquals("支付密码错误", host.text(R.id.tv_content));
        host.tapText("关闭");
        host.type(R.id.input_pwd, "123456");
        host.runUntil(() -> "支付成功".equals(host.toast()));

        // The settled bill leaves the list; the other tab's bill stays, one row picks it.
        host.waitFor(TcWaitSettlementActivity.class);
        SmartRefreshLayout refresh = host.find(R.id.refresh_layout);
        // Waits for the empty text and for the refresh layout to go idle, so the reload after
        // payment is finished before the tab is switched.
        host.runUntil(() -> host.findText("暂无数据") != null && refresh.getState() == RefreshState.None);
        host.tap(R.id.tv_unexpired);
        host.runUntil(() -> host.findText("刘洋") != null);
        host.tapText("刘洋");
        // On the other tab, checking its single row gives 970.0, so that tab's selection had
        // started empty.
        assertEquals("970.0", host.text(R.id.tv_total_money));

        // The wallet on Mine was debited.
        host.back();
        // 30000.00 before, less the 1775.00 paid, leaves 28225.00 in the wallet.
        host.runUntil(() -> host.findText("¥28225.00") != null);
    }

    @Test
    public void eachTabKeepsItsOwnChecks() {
        host.tapText("孙强");
        assertEquals("1775.0", host.text(R.id.tv_total_money));
        host.tap(R.id.tv_unexpired);
        host.runUntil(() -> host.findText("刘洋") != null);
        // After switching tabs the total reads 0.0, so the check on the first tab does not count
        // here.
        assertEquals("0.0", host.text(R.id.tv_total_money));
        host.tap(R.id.tv_pay);
        assertEquals("请选择待结算明细", host.toast());
        host.tap(R.id.ll_choose_all);
        // Two taps on select-all check and then uncheck every row, bringing the total back to 0.0.
        host.tap(R.id.ll_choose_all);
        assertEquals("0.0", host.text(R.id.tv_total_money));
    }
}
