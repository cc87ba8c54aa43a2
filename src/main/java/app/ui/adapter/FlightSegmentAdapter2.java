/*
 * Renders each leg of a route as a row with departure and arrival times, airport names with
 * terminals, a stop-over or direct label, cabin and meal details, and a transfer marker on legs
 * after the first. FlightRouteAdapter creates one instance per route card and passes it that
 * route's segment list. Every view's text or visibility is set on both branches of each check, so
 * recycled rows don't carry over another leg's state.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.AppSegmentItemInfo;

import java.text.MessageFormat;
import java.util.List;

/**
 * 机票行程适配器
 */
public class FlightSegmentAdapter2 extends BaseQuickAdapter<AppSegmentItemInfo, BaseViewHolder> {

    public FlightSegmentAdapter2(List<AppSegmentItemInfo> list) {
        super(R.layout.layout_item_fly_shipping, list);
    }

    @Override
    public void convert(BaseViewHolder holder, AppSegmentItemInfo info) {
        int adapterPosition = holder.getAdapterPosition();
        TextView tvStartTime = holder.getView(R.id.tv_start_time);
        TextView tvStartLocation = holder.getView(R.id.tv_start_location);
        TextView tvFlyType = holder.getView(R.id.tv_fly_is_stopover);
        TextView tvFlyISStopover = holder.getView(R.id.tv_stopover_station);
        TextView tvEndTime = holder.getView(R.id.tv_end_time);
        TextView tvEndLocation = holder.getView(R.id.tv_end_location);
        TextView tvFlyInfo = holder.getView(R.id.tv_anoter_service);
        TextView tvTransformInfo = holder.getView(R.id.tv_transfer_message);


        // A non-empty stop-over shows the station name next to the "经停" label; otherwise the
        // station view is hidden and the label reads "直飞".
        if (!TextUtils.isEmpty(info.getStopOver())) {
            tvFlyISStopover.setVisibility(View.VISIBLE);
            tvFlyType.setVisibility(View.VISIBLE);
            tvFlyType.setText("经停");
            tvFlyISStopover.setText(info.getStopOver());
        } else {
            tvFlyType.setVisibility(View.VISIBLE);
            tvFlyISStopover.setVisibility(View.GONE);
            tvFlyType.setText("直飞");
        }
        // The term string holds the departure and arrival terminals separated by ';'. For example,
        // "T2;T3" gives "T2" and "T3", while "T2" alone leaves the arrival terminal empty.
        // String.split drops trailing empty parts, so "T2;" also yields one element, and a null
        // term throws.
        String[] split = info.getTerm().split(";");
        String startTerminal = "";
        if (split.length > 0) {
            startTerminal = split[0];
        }
        tvStartLocation.setText(info.getDepName() + " " + startTerminal);
        String endTerminal = "";
        if (split.length > 1) {
            endTerminal = split[1];
        }
        tvEndLocation.setText(info.getArrName() + " " + endTerminal);

        tvStartTime.setText(info.getDepTm());
        tvEndTime.setText(info.getArrTm());

        // Stays empty unless the check below passes; in that case the info line ends with the meal
        // text or with the separator.
        String distanceInfo = "";
        if (!TextUtils.isEmpty(info.getDev()) && TextUtils.isEmpty(info.getDevDesc())) {
            distanceInfo = " | " + info.getDevDesc() + info.getDev();
        }
        String mealInfo = "";
        if (!TextUtils.isEmpty(info.getMeal())) {
            mealInfo = "有餐食";
        }
        // Example: cabin "E", bunk "Y" and a non-empty meal give "E Y | 有餐食". With no meal and no
        // distance part, the line ends in "E Y | ".
        tvFlyInfo.setText(MessageFormat.format("{0}{1}{2}", info.getCabin() + " " + info.getBunk() + " | ", mealInfo, distanceInfo));


        // The first leg has position 0; every later leg in the same route is a connection, so it
        // shows the "中转" marker.
        if (holder.getAdapterPosition() > 0) {
            tvTransformInfo.setVisibility(View.VISIBLE);
            tvTransformInfo.setText("中转");
        } else {
            tvTransformInfo.setVisibility(View.GONE);
        }
    }
}
