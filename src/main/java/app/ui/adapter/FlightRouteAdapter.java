/*
 * Renders one card per flight route: a route-type badge, a summary line built from the route's
 * first segment, the airline logo, and a nested list of every segment. Each bind creates a new
 * LinearLayoutManager and FlightSegmentAdapter2 over the route's flights list, so the inner rows
 * always come from the route being bound. The outer adapter handles the route-level summary and
 * leaves per-leg details to the inner one.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.dto.AppSegmentItemInfo;

import com.bumptech.glide.Glide;
import app.core.AppConfig;
import app.common.DateUtil;

import java.text.MessageFormat;
import java.util.Date;
import java.util.List;

/**
 * 机票航程 适配器
 */
public class FlightRouteAdapter extends BaseQuickAdapter<AppRouteItemInfo, BaseViewHolder> {


    public FlightRouteAdapter(List<AppRouteItemInfo> list) {
        super(R.layout.layout_item_fly_shipping_container, list);
    }

    @Override
    public void convert(BaseViewHolder holder, AppRouteItemInfo info) {
        int adapterPosition = holder.getAdapterPosition();
        Context context = holder.itemView.getContext();
        TextView tvFlyType = holder.getView(R.id.tv_fly_type);
        ImageView ivFlyCompany = holder.getView(R.id.iv_fly_company);
        TextView tvDescription = holder.getView(R.id.tv_description);
        RecyclerView recyclerView = holder.getView(R.id.recycle_list);

        tvFlyType.setText(info.getRouteType());
        // Only the exact value "回程" gets the first background; every other route type, including
        // null, gets the second.
        if (TextUtils.equals(info.getRouteType(), "回程")) {
            tvFlyType.setBackgroundResource(R.drawable.trunk_bg_2r_ff9351);
        } else {
            tvFlyType.setBackgroundResource(R.drawable.trunk_bg_2r_6acd82);
        }
        List<AppSegmentItemInfo> list = info.getFlights();
        // Requires at least one segment: an empty flights list makes get(0) throw
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        AppSegmentItemInfo appSegmentItemInfo = list.get(0);
        Date date = DateUtil.parseDateOnly(appSegmentItemInfo.getDepartureFullTime());
        String weekName = DateUtil.weekdayName(date);
        String format = DateUtil.formatMonthDay(date);
        String duration = info.getDuration();
        // Airline code and flight number are joined into one argument. For example, airline name
        // X, code "AB" and number "123" give "XAB123   <month-day> <weekday>   总时长<duration>",
        // with the date parts taken from the first segment's departure time.
        tvDescription.setText(MessageFormat.format("{0}{1}   {2} {3}   总时长{4}", appSegmentItemInfo.getAirlineName(),
                appSegmentItemInfo.getAirline() + appSegmentItemInfo.getFltNo(), format, weekName, duration));
        // The logo URL comes from the first segment's airline code alone, so routes whose first
        // leg has the same carrier load the same image.
        Glide.with(context).load(AppConfig.imageUrl(appSegmentItemInfo.getAirline())).into(ivFlyCompany);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        FlightSegmentAdapter2 flightSegmentAdapter2 = new FlightSegmentAdapter2(list);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(flightSegmentAdapter2);
    }
}
