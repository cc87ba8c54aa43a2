/*
 * Walks a paid two-passenger order through the refund screen, submitting with each required input
 * missing in turn: terms, passenger, reason, then PNR. Each failed submission must show its own
 * toast. A photo is then attached by answering the picker's request through host.answerOutside,
 * and the refund is submitted, confirmed and checked on the server. Finally the order is reopened
 * from the list to check the refunded passenger's row, that the change screen offers only the
 * other passenger, and that the refund's own detail keeps its reason, remark and attachment.
 */
package com.meltevex.trip.order;

import static com.meltevex.trip.flight.FlightFlow.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.flight.FlightFlow;
import com.meltevex.trip.ui.flight.FlyChangeActivityV2;
import com.meltevex.trip.ui.flight.FlyRefundActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.meltevex.trip.ui.web.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Applying for a refund, confirming it, and opening it from the passenger row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = FlightFlow.SCREEN)
public class FlightRefundTest {

    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = AppHost.start();
        host.startLoggedIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The gallery's answer: one picked photo, compressed as PictureSelector hands it back. */
    private void pickPhoto() throws Exception {
        // The add button in the first appendix row asks for a permission before the picker is
        // launched.
        FlightFlow.tapRow(host, R.id.rv_appendix, 0, R.id.iv_add);
        host.tapText("允许");
        // Granting with 允许 must have come from a camera permission request.
        assertTrue(host.requestedPermissions.contains("android.permission.CAMERA"));
        File photo = File.createTempFile("proof", ".jpg");
        // The temp file is removed when the JVM exits, so runs leave no files behind.
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        // Delivers RESULT_OK with PictureSelector's result intent for the one photo, as the
        // picker's reply.
        host.answerOutside(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
    }

    @Test
    public void refundsOnePassengerWithAPhotoThenConfirms() throws Exception {
        FlightFlow.bookAndPay(host, "张伟", "刘洋");
        host.tap(R.id.tv_return_order);
        host.waitFor(FlyRefundActivity.class);
        // Submitting at once shows the terms toast, the first of the checks run in order: terms,
        // passenger, reason, PNR.
        host.tap(R.id.tv_refund);
        assertEquals("请先勾选示例出行服务国内票退改服务条款", host.toast());
        host.tap(R.id.tv_rule);
        host.waitFor(WebViewActivity.class);
        assertTrue(shown(host), shown(host).startsWith("示例出行服务国内票退改服务条款"));
        host.back();
        host.waitFor(FlyRefundActivity.class);
        host.tap(R.id.iv_agree);
        host.tap(R.id.tv_refund);
        // With the terms ticked but no passenger selected, the passenger toast shows next.
        assertEquals("请选择乘客", host.toast());
        FlightFlow.tapRow(host, R.id.recycle_persenger, 0, R.id.iv_select);
        host.tap(R.id.tv_refund);
        assertEquals("请选择退款原因", host.toast());
        host.tap(R.id.ll_appendix);
        host.tapText("因病无法出行（需提供证明）");
        // Switching PNR on with no code entered triggers 请输入PNR码; switching it back off lets
        // submission go ahead.
        host.tap(R.id.iv_switch_pnr);
        host.tap(R.id.tv_refund);
        assertEquals("请输入PNR码", host.toast());
        host.tap(R.id.iv_switch_pnr);
        // None of the rejected submissions reached ShoppingD/return.
        assertTrue(host.server.served.stream().noneMatch(s -> s.contains("ShoppingD/return")));
        pickPhoto();
        // After one photo is added, the appendix adapter holds 2 items.
        assertEquals(2, ((RecyclerView) host.find(R.id.rv_appendix)).getAdapter().getItemCount());
        host.type(R.id.et_input_remark, "住院");
        host.tap(R.id.tv_refund);

        FlyOrderDetailsActivity detail = FlightOrderSteps.waitDetail(host, "isreturn");
        String id = detail.orderReqInfo.getOrderId();
        assertTrue(shown(host), shown(host).startsWith("北京 上海 待确认  退票已审核，请确认退款金额"));
        // The amount covers 张伟 alone, the only passenger selected.
        assertTrue(shown(host), shown(host).contains("退款金额:  ¥920.00 明细 重新送审 确认退款 取消"));
        assertEquals("张伟", host.server.order(id).get("PassengerName").getAsString());
        host.tapText("确认退款");
        host.runUntil(() -> shown(host).contains("已完成"));
        assertTrue(shown(host), shown(host).contains("退款 ¥920.00 已退回东立钱包"));
        // The server's ReturnStatus changes once the refund is confirmed.
        assertEquals(10, host.server.order(id).get("ReturnStatus").getAsInt());

        // The order's passenger row shows the refund and opens it.
        FlightOrderSteps.openFromOrders(host, "出票", "issale");
        assertTrue(shown(host), shown(host).contains("乘客信息 张伟 成人 已完成 "));
        assertTrue(shown(host), shown(host).contains(" 刘洋 成人 已出票 "));
        // Only the passenger not refunded may still change.
        host.tap(R.id.tv_change_order);
        host.waitFor(FlyChangeActivityV2.class);
        // 张伟 is refunded, so the change screen lists a single passenger row, 刘洋.
        assertEquals(1, ((RecyclerView) host.find(R.id.recycle_persenger)).getAdapter().getItemCount());
        assertTrue(shown(host), shown(host).contains("选择乘客  刘洋 成人"));
        host.back();
        host.waitFor(FlyOrderDetailsActivity.class);
        // Tapping 张伟's status opens the refund's own detail, reloaded under isreturn and with the
        // same order id.
        host.tapText("已完成");
        FlightOrderSteps.waitDetail(host, "isreturn");
        assertEquals(id, ((FlyOrderDetailsActivity) host.top()).orderInfo.getOrder_Id());
        assertTrue(shown(host), shown(host).contains("因病无法出行（需提供证明）"));
        assertTrue(shown(host), shown(host).contains("住院"));
        // The one photo attached earlier appears as the refund detail's single attachment.
        assertEquals(1, ((RecyclerView) host.find(R.id.recycler_attach)).getAdapter().getItemCount());
    }
}
