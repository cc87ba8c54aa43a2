/*
 * Drives the flight after-sales screens through AppHost taps and waits, each step starting on the
 * screen its comment names and returning once the next screen has loaded. refund and change both
 * tick the rules box, select the first passenger row and pick a reason from the appendix list
 * before submitting. They then hand off to waitDetail, which blocks until the order detail has
 * reloaded under the query key for that outcome. change reuses pickEveningFlight for the new leg,
 * bookForApproval starts from home through FlightFlow, and openFromOrders reaches a detail through
 * OrderListSteps.
 */
package com.meltevex.trip.order;

import static com.meltevex.trip.flight.FlightFlow.shown;

import com.meltevex.trip.AppHost;
import com.meltevex.trip.R;
import com.meltevex.trip.flight.FlightFlow;
import com.meltevex.trip.ui.flight.FlyChangeActivityV2;
import com.meltevex.trip.ui.flight.FlyListActivity;
import com.meltevex.trip.ui.flight.FlyRefundActivity;
import com.meltevex.trip.ui.flight.FlyShippingActivity;
import com.meltevex.trip.ui.flight.SelectedProductSpecActivity;
import com.meltevex.trip.ui.guest.ChooseGuestActivity;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;

import java.time.LocalDate;

/** The flight after-sales steps the order tests share. */
final class FlightOrderSteps {
    /**
     * Static helpers only; never instantiated.
     */
    private FlightOrderSteps() {
    }

    /** On an issued order's detail: 退票 for the first passenger with the reason given; the detail shows the refund. */
    static FlyOrderDetailsActivity refund(AppHost host, String reason) {
        host.tap(R.id.tv_return_order);
        host.waitFor(FlyRefundActivity.class);
        host.tap(R.id.iv_agree);
        // Taps the iv_select child of row 0, the first passenger; the same pattern selects the
        // passenger in change.
        FlightFlow.tapRow(host, R.id.recycle_persenger, 0, R.id.iv_select);
        host.tap(R.id.ll_appendix);
        host.tapText(reason);
        host.tap(R.id.tv_refund);
        // After submitting, the app reopens the detail with the "isreturn" key, so waiting on any
        // other key would time out.
        return waitDetail(host, "isreturn");
    }

    /** On the change screen: the leg's 改签, the day after tomorrow, its evening flight CA1519, the first quote. */
    static void pickEveningFlight(AppHost host) {
        host.tap(R.id.tv_change_shape);
        FlightFlow.pickDate(host, LocalDate.now().plusDays(2));
        FlyListActivity list = host.waitFor(FlyListActivity.class);
        // The flight list fills asynchronously; tapping a row before the adapter has data would
        // find no view holder.
        host.runUntil(() -> !list.adapter.getData().isEmpty());
        FlightFlow.tapRow(host, R.id.rv_list, 1, 0);
        FlyShippingActivity shipping = host.waitFor(FlyShippingActivity.class);
        // Quotes load after the shipping screen opens, so the first tv_booking button exists only
        // once queryList is non-empty.
        host.runUntil(() -> !shipping.queryList.isEmpty());
        FlightFlow.tapRow(host, R.id.recyclerView, 0, R.id.tv_booking);
        // Ends back on the change screen, where the caller submits with tv_refund.
        host.waitFor(FlyChangeActivityV2.class);
    }

    /** On an issued order's detail: 改签 for the first passenger to the evening flight; the detail shows the change. */
    static FlyOrderDetailsActivity change(AppHost host) {
        host.tap(R.id.tv_change_order);
        host.waitFor(FlyChangeActivityV2.class);
        host.tap(R.id.iv_agree);
        FlightFlow.tapRow(host, R.id.recycle_persenger, 0, R.id.iv_select);
        host.tap(R.id.ll_appendix);
        host.tapText("自愿改期");
        pickEveningFlight(host);
        // The change screen's submit button shares the tv_refund id with the refund screen.
        host.tap(R.id.tv_refund);
        return waitDetail(host, "ischange");
    }

    /** From home: tomorrow's first flight in its dearest class (over the policy) for 张伟, sent to 王芳 for approval. */
    static FlyOrderDetailsActivity bookForApproval(AppHost host) {
        FlightFlow.searchTomorrow(host);
        FlightFlow.openQuote(host, 0, 3);
        FlightFlow.choosePassengers(host, "张伟");
        FlightFlow.next(host);
        // Waits for the insurance text so the checkbox and agreement taps land on the loaded
        // fill-in screen.
        host.runUntil(() -> shown(host).contains("航空意外险"));
        host.tap(R.id.iv_icon);
        host.tap(R.id.iv_agree);
        host.type(R.id.et_reason, "客户现场会议");
        host.tap(R.id.tv_choose_approver);
        ChooseGuestActivity choose = host.waitFor(ChooseGuestActivity.class);
        // The approver list arrives through the view model; 王芳 cannot be tapped until it is
        // non-empty.
        host.runUntil(() -> !choose.viewModel.getGuestSimpleList().isEmpty());
        host.tapText("王芳");
        host.tapText("确定");
        host.waitFor(SelectedProductSpecActivity.class);
        host.tap(R.id.tv_submit);
        return waitDetail(host, "isapproved");
    }

    /** The detail showing once it has loaded with the given key. */
    static FlyOrderDetailsActivity waitDetail(AppHost host, String key) {
        FlyOrderDetailsActivity detail = host.waitFor(FlyOrderDetailsActivity.class);
        // All four must hold: the key matches, orderInfo is loaded, the screen has text, and the
        // loaded order id equals the requested one, so a detail still showing an earlier load does
        // not pass.
        host.runUntil(() -> key.equals(detail.orderReqInfo.getQueryKey()) && detail.orderInfo != null
                && !shown(host).isEmpty() && detail.orderInfo.getOrder_Id().equals(detail.orderReqInfo.getOrderId()));
        // Lets the views settle after the data condition holds and before callers read the screen.
        host.run(300);
        return detail;
    }

    /** Home, 订单, 机票, the tab named, its first row: that order's detail. */
    static FlyOrderDetailsActivity openFromOrders(AppHost host, String tab, String key) {
        // Going home first lets this start from any screen in the stack.
        OrderListSteps.home(host);
        OrderListSteps.open(host, "机票");
        OrderListSteps.tab(host, "flight", tab);
        OrderListSteps.tapRow(host, 0);
        return waitDetail(host, key);
    }
}
