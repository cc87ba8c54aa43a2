/*
 * Binds one flight segment of a route: departure and arrival time and place, a stop-over label,
 * cabin details, and a transfer label on every row after the first. Text colours depend on the
 * segment's show-change flag, which RouteAdapter copies from the route onto each segment before
 * creating this adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.AppSegmentItemInfo;

import java.text.MessageFormat;
import java.util.List;

public class FlightSegmentAdapter extends BaseQuickAdapter<AppSegmentItemInfo, BaseViewHolder> {

    public FlightSegmentAdapter(List<AppSegmentItemInfo> data) {
        super(R.layout.layout_change_item_fly_shipping, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AppSegmentItemInfo item) {
        int position = helper.getAdapterPosition();
        Context ctx = helper.itemView.getContext();
        final TextView tvStartTime = helper.getView(R.id.tv_start_time);
        final TextView tvStartLocation = helper.getView(R.id.tv_start_location);
        final TextView tvFlyIsStopover = helper.getView(R.id.tv_fly_is_stopover);
        final TextView tvStopoverStation = helper.getView(R.id.tv_stopover_station);
        final TextView tvEndTime = helper.getView(R.id.tv_end_time);
        final TextView tvEndLocation = helper.getView(R.id.tv_end_location);
        final TextView tvAnoterService = helper.getView(R.id.tv_anoter_service);
        final TextView tvTransferMessage = helper.getView(R.id.tv_transfer_message);

        // Both branches set the same seven colours, because a recycled row would otherwise keep
        // the colours of the segment it showed before. False greys out every one of them, while
        // the transfer label's colour is never touched.
        if (item.isShowChange()) {
            tvStartTime.setTextColor(ctx.getResources().getColor(R.color.color19254b));
            tvStartLocation.setTextColor(ctx.getResources().getColor(R.color.color19254b));
            tvEndLocation.setTextColor(ctx.getResources().getColor(R.color.color19254b));
            tvEndTime.setTextColor(ctx.getResources().getColor(R.color.color19254b));
            tvFlyIsStopover.setTextColor(ctx.getResources().getColor(R.color.color838383));
            tvStopoverStation.setTextColor(ctx.getResources().getColor(R.color.color838383));
            tvAnoterService.setTextColor(ctx.getResources().getColor(R.color.color838383));
        } else {
            tvStartTime.setTextColor(ctx.getResources().getColor(R.color.colorb4b4b4));
            tvStartLocation.setTextColor(ctx.getResources().getColor(R.color.colorb4b4b4));
            tvEndLocation.setTextColor(ctx.getResources().getColor(R.color.colorb4b4b4));
            tvEndTime.setTextColor(ctx.getResources().getColor(R.color.colorb4b4b4));
            tvFlyIsStopover.setTextColor(ctx.getResources().getColor(R.color.colorb4b4b4));
            tvStopoverStation.setTextColor(ctx.getResources().getColor(R.color.colorb4b4b4));
            tvAnoterService.setTextColor(ctx.getResources().getColor(R.color.colorb4b4b4));
        }

        // A non-empty stop-over shows the label and the station name. Otherwise only the label is
        // shown, reading direct, and the station view is hidden.
        if (!TextUtils.isEmpty(item.getStopOver())) {
            tvStopoverStation.setVisibility(View.VISIBLE);
            tvFlyIsStopover.setVisibility(View.VISIBLE);
            tvFlyIsStopover.setText("经停");
            tvStopoverStation.setText(item.getStopOver());
        } else {
            tvFlyIsStopover.setVisibility(View.VISIBLE);
            tvStopoverStation.setVisibility(View.GONE);
            tvFlyIsStopover.setText("直飞");
        }

        String depTerm = "";
        String arrTerm = "";
        // Uses the same ';' terminal format as the search list. "T2;T1" gives departure "T2" and
        // arrival "T1", while a term without ';' leaves the arrival terminal empty and the
        // location text ending in a space.
        String[] split = item.getTerm().split(";");
        if (split.length > 0) {
            depTerm = split[0];
        }
        tvStartLocation.setText(item.getDepName() + " " + depTerm);

        if (split.length > 1) {
            arrTerm = split[1];
        }
        tvEndLocation.setText(item.getArrName() + " " + arrTerm);

        tvStartTime.setText(item.getDepTm());
        tvEndTime.setText(item.getArrTm());
        String planName = "";
        String dev = "";
        // The aircraft suffix is built only when dev is non-empty and devDesc is empty. With dev
        // "320" and devDesc "" it becomes " | 320"; in every other case it stays empty.
        if (!TextUtils.isEmpty(item.getDev()) && TextUtils.isEmpty(item.getDevDesc())) {
            dev = " | " + item.getDevDesc() + item.getDev();
        }
        if (!TextUtils.isEmpty(item.getMeal())) {
            planName = "有餐食";
        }

        // Example: cabin "Economy", bunk "Y", a meal and no suffix give "Economy Y | 有餐食". With no
        // meal the text ends in " | ".
        tvAnoterService.setText(MessageFormat.format("{0}{1}{2}"
                , item.getCabin() + " " + item.getBunk() + " | "
                , planName, dev));

        // Each segment after the first follows a connection, so rows at position 1 and later carry
        // the transfer label.
        if (helper.getAdapterPosition() > 0) {
            tvTransferMessage.setVisibility(View.VISIBLE);
            tvTransferMessage.setText("中转");
        } else {
            tvTransferMessage.setVisibility(View.GONE);
        }

    }


}
