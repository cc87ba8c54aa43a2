/*
 * Sets an order status label's text and picks its text colour by exact match on the status string.
 * Colours are read through the application context's resources, so callers need to pass only the
 * TextView.
 */
package app.order.list;

import android.content.Context;
import android.widget.TextView;

import com.meltevex.trip.R;

import app.base.BaseApplication;

public class StatusColorHelper {
    public static void applyStatusColor(String status, TextView statusText) {
        Context ctx = BaseApplication.getAppContext();
        // Any status not listed below keeps this default, which is the same colour the in-progress
        // group uses.
        int color = ctx.getResources().getColor(R.color.colorFF9351);

        statusText.setText(status);
        // Matching is exact string equality, and a null status makes this switch throw
        // NullPointerException.
        switch (status) {
            case "待支付":
            case "审核拒绝":
            case "错误退回":
                color = ctx.getResources().getColor(R.color.colorEB4E4E);
                break;
            case "处理中":
            case "审核中":
            case "待出票":
            case "待审批":
            case "待确认":
            case "待退款":
            case "退款中":
                color = ctx.getResources().getColor(R.color.colorFF9351);
                break;
            case "已出票":
            case "审核通过":
                color = ctx.getResources().getColor(R.color.color6ACD82);
                break;
            case "已取消":
                color = ctx.getResources().getColor(R.color.colorCCCCCC);
                break;
            case "已完成":
                color = ctx.getResources().getColor(R.color.color838383);
                break;
        }
        statusText.setTextColor(color);
    }
}
