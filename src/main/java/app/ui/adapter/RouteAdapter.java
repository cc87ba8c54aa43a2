/*
 * Builds one card per route: a route-type badge, a summary line taken from the first segment, the
 * airline logo, and a nested list of all segments bound by FlightSegmentAdapter. The route's
 * show-change flag controls the change button, the summary colour and, once copied onto each
 * segment, the segment colours. Tapping the change button hands the route to the registered
 * OnRouteClickListener.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.dto.AppSegmentItemInfo;

import app.common.DateUtil;
import app.core.AppConfig;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

public class RouteAdapter extends BaseQuickAdapter<AppRouteItemInfo, BaseViewHolder> {

    /**
     * Set through setOnRouteClickListener; while it is null, taps on the change button do nothing.
     */
    public OnRouteClickListener routeClickListener;

    public RouteAdapter(List<AppRouteItemInfo> appRouteItemInfos) {
        super(R.layout.layout_item_change_fly_shipping_container, appRouteItemInfos);
    }

    private void notifyRouteClicked(AppRouteItemInfo item, View view) {
        if (routeClickListener != null) {
            routeClickListener.onRouteClick(item);
        }
    }

    @Override
    public void convert(BaseViewHolder helper, AppRouteItemInfo item) {
        int position = helper.getAdapterPosition();
        Context ctx = helper.itemView.getContext();
        TextView tvFlyType = helper.getView(R.id.tv_fly_type);
        ImageView imgLogo = helper.getView(R.id.iv_fly_company);
        TextView tvDescription = helper.getView(R.id.tv_description);
        RecyclerView recycleList = helper.getView(R.id.recycle_list);
        TextView tvChangeShape = helper.getView(R.id.tv_change_shape);

        tvFlyType.setText(item.getRouteType());

        // The route type "回程" gets one badge background, and every other route type gets the
        // other.
        if (TextUtils.equals(item.getRouteType(), "回程")) {
            tvFlyType.setBackgroundResource(R.drawable.trunk_bg_2r_ff9351);
        } else {
            tvFlyType.setBackgroundResource(R.drawable.trunk_bg_2r_6acd82);
        }

        final List<AppSegmentItemInfo> flights = item.getFlights();

        if (item.isShowChange()) {
            tvChangeShape.setVisibility(View.VISIBLE);
            tvDescription.setTextColor(ctx.getResources().getColor(R.color.color2a2929));
        } else {
            tvChangeShape.setVisibility(View.GONE);
            tvDescription.setTextColor(ctx.getResources().getColor(R.color.colorb4b4b4));
        }

        // The flag must be copied before FlightSegmentAdapter is created below, because that
        // adapter reads each segment's own flag when colouring its rows.
        for (AppSegmentItemInfo flight : flights) {
            flight.setShowChange(item.isShowChange());
        }

        // An empty flights list throws here.
        final AppSegmentItemInfo appSegmentItemInfo = flights.get(0);
        Date deptDate = DateUtil.parseDateOnly(appSegmentItemInfo.getDepartureFullTime());
        String weekName = DateUtil.weekdayName(deptDate);
        String deptDateTimeTest = DateUtil.formatMonthDay(deptDate);
        String routeDuration = item.getDuration();
        // The summary reads airline name, carrier code plus flight number, month-day date, weekday
        // and total duration, with three spaces between groups.
        tvDescription.setText(MessageFormat.format("{0}{1}   {2} {3}   总时长{4}"
                , appSegmentItemInfo.getAirlineName()
                , appSegmentItemInfo.getAirline() + appSegmentItemInfo.getFltNo()
                , deptDateTimeTest, weekName, routeDuration));
        // The logo comes from the first segment's carrier code, whereas the search list uses the
        // item's carrier.
        Glide.with(ctx).load(AppConfig.imageUrl(appSegmentItemInfo.getAirline())).into(imgLogo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ctx);
        FlightSegmentAdapter flightSegmentAdapter = new FlightSegmentAdapter(flights);
        recycleList.setLayoutManager(linearLayoutManager);
        recycleList.setAdapter(flightSegmentAdapter);
        // The lambda captures this bind's item, so the listener receives the route that was shown
        // when the row was last bound.
        tvChangeShape.setOnClickListener(v -> {
            notifyRouteClicked(item, v);
        });
    }

    public void setOnRouteClickListener(OnRouteClickListener listener) {
        this.routeClickListener = listener;
    }


    /**
     * Receives the route whose change button was tapped.
     */
    public interface OnRouteClickListener {
        void onRouteClick(AppRouteItemInfo item);
    }

}
