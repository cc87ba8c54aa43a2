/*
 * Fills one flight-search result row. The first route's first segment gives the departure side,
 * the airline line and the cabin, and the first price entry gives the fare breakdown and the
 * total. When that route has more than one segment, the arrival side and a transfer line come from
 * its last segment. Otherwise the row is labelled as direct or as having a stopover.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.AirPricesList;
import com.meltevex.trip.entity.dto.AirQueryInfoList;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.dto.AppSegmentItemInfo;

import app.core.AppConfig;

import java.text.MessageFormat;
import java.util.List;

public class AirTicketAdapter extends BaseQuickAdapter<AirQueryInfoList, BaseViewHolder> {

    public AirTicketAdapter(List<AirQueryInfoList> airQueryInfoLists) {
        super(R.layout.item_air_ticket, airQueryInfoLists);
    }

    @Override
    public void convert(BaseViewHolder helper, AirQueryInfoList item) {
        int position = helper.getAdapterPosition();
        Context ctx = helper.itemView.getContext();
        final View space_1 = helper.getView(R.id.space_1);
        LinearLayout llFlyTransfer = helper.getView(R.id.ll_fly_transfer);
        ImageView ivAirLogo = helper.getView(R.id.iv_air_logo);
        TextView tvStartTime = helper.getView(R.id.tv_start_time);
        TextView tvEndTime = helper.getView(R.id.tv_end_time);
        TextView tvStartLocation = helper.getView(R.id.tv_start_location);
        TextView tvEndLocation = helper.getView(R.id.tv_end_location);
        TextView tvPrice = helper.getView(R.id.tv_price);
        LinearLayout llDescription = helper.getView(R.id.ll_description);
        TextView tvDescription = helper.getView(R.id.tv_description);
        TextView tvAirMessage = helper.getView(R.id.tv_air_message);
        TextView tvAnotherFee = helper.getView(R.id.tv_another_fee);
        TextView tvZhifeiStopover = helper.getView(R.id.tv_zhifei_stopover);
        TextView tvAirTransferMessage = helper.getView(R.id.tv_air_transfer_message);
        TextView tvAnotherDay = helper.getView(R.id.tv_another_day);
        final View space_2 = helper.getView(R.id.space_2);

        // Only the row at adapter position 0 shows the top spacer. Both branches are needed
        // because a recycled view keeps whatever visibility it had before.
        if (helper.getAdapterPosition() == 0) {
            space_1.setVisibility(View.VISIBLE);
        } else {
            space_1.setVisibility(View.GONE);
        }
        // The transfer block is hidden on every bind, and nothing later in this method shows it
        // again.
        llFlyTransfer.setVisibility(View.GONE);
        List<AppRouteItemInfo> routes = item.getRoutes();
        // Assumes at least one route and one segment; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        final List<AppSegmentItemInfo> flights = routes.get(0).getFlights();
        final AppSegmentItemInfo appSegmentItemInfo = flights.get(0);
        Glide.with(ctx).load(AppConfig.imageUrl(item.getCarrier())).into(ivAirLogo);
        // The next-day marker is hidden only when the arrival full-time text contains the
        // departure full-time text; any other pair shows it.
        if (appSegmentItemInfo.getArriveFullTime().contains(appSegmentItemInfo.getDTFullTime())) {
            tvAnotherDay.setVisibility(View.GONE);
        } else {
            tvAnotherDay.setVisibility(View.VISIBLE);
        }
        tvStartTime.setText(appSegmentItemInfo.getDepTm());
        tvEndTime.setText(appSegmentItemInfo.getArrTm());
        String departureTerm = "";
        String arrivalTerm = "";
        // The term string holds the departure and arrival terminals separated by ';'. "T1;T3"
        // gives "T1" here and "T3" later. "T1;" loses its trailing empty part, leaving only "T1".
        // ";" splits to an empty array, which is why the length check is needed.
        String[] terms = appSegmentItemInfo.getTerm().split(";");
        if (terms.length > 0) {
            departureTerm = terms[0];
        }
        tvStartLocation.setText(
                MessageFormat.format("{0} {1}"
                        , appSegmentItemInfo.getDepName()
                        , departureTerm));
        tvDescription.setText(appSegmentItemInfo.getCabin());
        String planName = "";
        // Non-empty meal text adds the meal tag after the flight number; TextUtils.isEmpty also
        // treats null as empty.
        if (!TextUtils.isEmpty(appSegmentItemInfo.getMeal())) {
            planName = " | 有餐食";
        }
        // Example: airline name A, code "XX", number "123", a meal, devDesc "Airbus" and dev "320"
        // give "A XX123 | 有餐食 | Airbus 320".
        tvAirMessage.setText(
                MessageFormat.format("{0} {1}{2}{3} | {4} {5}"
                        , appSegmentItemInfo.getAirlineName()
                        , appSegmentItemInfo.getAirline()
                        , appSegmentItemInfo.getFltNo()
                        , planName
                        , appSegmentItemInfo.getDevDesc()
                        , appSegmentItemInfo.getDev()
                ));
        // Only the first price entry is shown; an empty prices list throws here.
        AirPricesList airPricesList = item.getPrices().get(0);
        String bookAirport = " | 开票费¥" + airPricesList.getServiceFee();
        String thirdServiceFee = " | 服务费¥" + airPricesList.getAppThirdServiceFee();
        // The issue-fee part is always shown. The third-party service fee is appended only when
        // the item does not ask to hide it.
        if (item.isHideServiceFee()) {
            tvAnotherFee.setText(
                    MessageFormat.format(
                            "面价¥{0} | 税收¥{1} | 返利费¥{2}{3}"
                            , airPricesList.getFare(), airPricesList.getTax()
                            , airPricesList.getAgentFee(), bookAirport));
        } else {
            tvAnotherFee.setText(
                    MessageFormat.format(
                            "面价¥{0} | 税收¥{1} | 返利费¥{2}{3}{4}"
                            , airPricesList.getFare(), airPricesList.getTax()
                            , airPricesList.getAgentFee(), bookAirport, thirdServiceFee));
        }
        // Converting the subtotal to a String first stops MessageFormat from applying locale
        // number grouping, so 1234 shows as ¥1234 rather than ¥1,234.
        tvPrice.setText(MessageFormat.format("¥{0}", String.valueOf(airPricesList.getSubTotal())));
        // More than one segment means a connection. The row is labelled as a transfer, and the
        // arrival time and place set above are overwritten with the last segment's values.
        if (flights.size() > 1) {
            tvZhifeiStopover.setText("中转");
            tvAirTransferMessage.setVisibility(View.VISIBLE);
            final AppSegmentItemInfo transferSegment = flights.get(flights.size() - 1);
            String showMeal = "";
            if (!TextUtils.isEmpty(transferSegment.getMeal())) {
                showMeal = " | 有餐食";
            } else {
                showMeal = "";
            }
            tvEndTime.setText(transferSegment.getArrTm());
            String arrTerm = "";
            String[] split = transferSegment.getTerm().split(";");
            // The arrival terminal is the second ';' part of the last segment's term string, not
            // the first segment's.
            if (split.length > 1) {
                arrTerm = split[1];
            }
            tvEndLocation.setText(MessageFormat.format("{0} {1}", transferSegment.getArrName(), arrTerm));

            tvAirTransferMessage.setText(
                    MessageFormat.format("{0}{1}{2} | {3} {4}"
                            , transferSegment.getAirline()
                            , transferSegment.getFltNo()
                            , showMeal
                            , transferSegment.getDevDesc()
                            , transferSegment.getDev()));
        } else {
            String arrTerm = "";
            if (terms.length > 1) {
                arrTerm = terms[1];
            }
            tvEndLocation.setText(MessageFormat.format("{0} {1}", appSegmentItemInfo.getArrName(), arrTerm));
            tvAirTransferMessage.setVisibility(View.GONE);
            // With a single segment, an empty stop-over value labels the flight as direct and any
            // other value as having a stopover.
            if (TextUtils.isEmpty(appSegmentItemInfo.getStopOver())) {
                tvZhifeiStopover.setText("直飞");
            } else {
                tvZhifeiStopover.setText("经停");
            }
        }
    }
}
