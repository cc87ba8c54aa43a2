/*
 * Shows the flight options for one leg of a round trip and steps the user from the outbound pick
 * to the return pick. onCreate reads the query and the air search request from the intent and sets
 * up the header and lists. loadData then fetches options into queryInfoList through the view
 * model. The round flag on reqAirQuery marks the phase. While it is false, a pick is stored as the
 * outbound leg and the segments are reversed into the return search before the list screen opens;
 * while it is true, the pick becomes the return leg and both legs go to
 * FillInRoundTravellerActivity. A RountQuery event resets the request to the outbound phase.
 */
package com.meltevex.trip.ui.flight.round;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.AirQueryAdapter;
import app.ui.adapter.FlightRouteAdapter;
import app.ui.binding.FlyRoundShippingBinding;
import app.ui.base.BaseActivity;
import app.viewmodel.order.QueryMoreViewModel;
import app.common.ToastUtil;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.RountQuery;
import com.meltevex.trip.entity.dto.AirQueryInfo;
import com.meltevex.trip.entity.dto.AirQueryInfoList;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.dto.AppSegmentItemInfo;
import com.meltevex.trip.entity.req.QuerySegmentBeen;
import com.meltevex.trip.entity.req.ReqAirQuery;
import com.meltevex.trip.entity.req.ReqQueryMore;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FlyRoundShippingActivity extends BaseActivity {

    public FlyRoundShippingBinding binding;
    public FlightRouteAdapter routeAdapter;
    public AirQueryAdapter shippingAdapter;
    /**
     * Filled by onQueryResult; the same instance backs shippingAdapter.
     */
    public List<AirQueryInfoList> queryInfoList = new ArrayList<>();
    public QueryMoreViewModel viewModel;
    /**
     * Carries the phase flag, the segments and the stored outbound pick between the two phases.
     */
    public ReqAirQuery reqAirQuery;
    public ReqQueryMore queryMore;

    /**
     * The keys must match the ones onCreate reads back.
     */
    public static void start(Context context, ReqQueryMore queryMore, ReqAirQuery reqAirQuery) {
        Intent starter = new Intent(context, FlyRoundShippingActivity.class);
        starter.putExtra("requerymore", queryMore);
        starter.putExtra("reqairquery", reqAirQuery);
        context.startActivity(starter);
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * 查询结果
     */
    private void onQueryResult(DL_Rsp<AirQueryInfo> result) {
        // Cleared before the branch, so the loading indicator from loadData ends on both outcomes.
        dismissLoading();

        if (result.isBizSuccess()) {
            // Replaces the previous results instead of appending.
            queryInfoList.clear();
            List<AirQueryInfoList> data = result.getData().getList();
            queryInfoList.addAll(data);
            shippingAdapter.notifyDataSetChanged();

        } else {
            ToastUtil.showToast(hostContext, result.getFailMessage());
        }
    }

    public final void loadData() {
        showLoading();
        viewModel.queryMoreAirTickets(queryMore)
                .observe(this, this::onQueryResult);
    }

    /**
     * The branch depends on the phase flag on reqAirQuery, not on queryMore.
     */
    private void onRouteSelected(AirQueryInfoList m) {
        List<AppRouteItemInfo> routes = m.getRoutes();
        List<AppRouteItemInfo> tempList = queryMore.getRoutes();
        boolean isRoundTrip = reqAirQuery.isRound();

        if (!isRoundTrip) {
            // The flag is set first, so the request passed on below is already in the return
            // phase.
            reqAirQuery.setRound(true);
            for (AppRouteItemInfo r : routes) {
                r.setRouteType("去程");
            }

            // Copies stop-over fields flight by flight from queryMore's first route onto the
            // pick's first route. The pick must have at least as many flights; two source flights,
            // for example, copy onto flights 0 and 1.
            List<AppSegmentItemInfo> tempSegments = tempList.get(0).getFlights();
            List<AppSegmentItemInfo> segments = routes.get(0).getFlights();
            for (int j = 0; j < tempSegments.size(); j++) {
                String stopOver = tempSegments.get(j).getStopOver();
                String stopOverTime = tempSegments.get(j).getStopOverTime();
                String stopOverName = tempSegments.get(j).getStopOverName();
                segments.get(j).setStopOver(stopOver);
                segments.get(j).setStopOverTime(stopOverTime);
                segments.get(j).setStopOverName(stopOverName);
            }

            List<QuerySegmentBeen> beens = reqAirQuery.getSegments();
            // Turns each segment into its return search: a segment from A to B with return date D
            // becomes B to A departing on D, and the city codes swap the same way.
            for (QuerySegmentBeen qsb : beens) {
                qsb.setDepartureDate(qsb.getRoundDeparturnDate());
                String origin = qsb.getOrigin(),
                        originCityCode = qsb.getOriginCityCode(),
                        destination = qsb.getDestination(),
                        destinationCityCode = qsb.getDestinationCityCode();
                qsb.setOrigin(destination);
                qsb.setOriginCityCode(destinationCityCode);
                qsb.setDestination(origin);
                qsb.setDestinationCityCode(originCityCode);
            }

            // Stores the outbound pick so that the return phase can pair it with the return pick.
            reqAirQuery.setQueryInfoList(m);
            reqAirQuery.setQueryId(queryMore.getQueryId());
            reqAirQuery.setCarrier(queryMore.getCarrier());
            FlyRoundListActivity.start(hostContext, reqAirQuery);

        } else {
            queryMore.setRound(true);

            for (AppRouteItemInfo r : routes) {
                r.setRouteType("回程");
            }

            // Copies stop-overs from queryMore's second route, so queryMore needs at least two
            // routes.
            List<AppSegmentItemInfo> tempSegments = tempList.get(1).getFlights();
            List<AppSegmentItemInfo> segments = routes.get(0).getFlights();
            for (int j = 0; j < tempSegments.size(); j++) {
                String stopOver = tempSegments.get(j).getStopOver();
                String stopOverTime = tempSegments.get(j).getStopOverTime();
                String stopOverName = tempSegments.get(j).getStopOverName();
                segments.get(j).setStopOver(stopOver);
                segments.get(j).setStopOverName(stopOverName);
                segments.get(j).setStopOverTime(stopOverTime);
            }
            // The return pick's first route replaces queryMore's second route, which
            // FillInRoundTravellerActivity shows in its itinerary.
            queryMore.getRoutes().set(1, routes.get(0));

            AirQueryInfoList it = reqAirQuery.getQueryInfoList();
            // Builds the legs in outbound, return order, which sets the order of route keys and
            // segments in the booking request.
            ArrayList<AirQueryInfoList> queryInfoArrayList = new ArrayList<>();
            queryInfoArrayList.add(it);
            queryInfoArrayList.add(m);
            FillInRoundTravellerActivity.start(hostContext, queryMore, queryInfoArrayList);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FlyRoundShippingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.backView.setOnClickListener(this::onBackClick);
        binding.titleLayout.actionView.setVisibility(View.GONE);
        viewModel = new ViewModelProvider(this).get(QueryMoreViewModel.class);

        if (getIntent() != null) {
            queryMore = (ReqQueryMore) getIntent().getSerializableExtra("requerymore");
            reqAirQuery = (ReqAirQuery) getIntent().getSerializableExtra("reqairquery");
        }

        // The header ends come from the first route, so queryMore must hold at least one.
        AppRouteItemInfo r = queryMore.getRoutes().get(0);

        if (queryMore.isRound()) {
            binding.titleLayout.routeTypeText.setVisibility(View.GONE);
            binding.titleLayout.tripTypeIcon.setImageResource(R.drawable.icon_orderlist_round_trip);

        } else {
            binding.titleLayout.routeTypeText.setVisibility(View.VISIBLE);
            binding.titleLayout.routeTypeText.setText("去程：");
            binding.titleLayout.tripTypeIcon.setImageResource(R.drawable.icon_orderlist_one_way);
        }

        binding.titleLayout.departureText.setText(r.getDepName());
        binding.titleLayout.arrivalText.setText(r.getArrName());
        initViews();
        // Runs after initViews, so shippingAdapter exists when the results arrive.
        loadData();
    }

    @Subscribe
    public void onRountQuery(RountQuery query) {
        // Resets to the outbound phase, so the next selection starts a new return search. The
        // outbound pick turned the segments into the return search; they take back the outbound
        // ends and date that queryMore still holds.
        reqAirQuery.setRound(false);
        // queryMore must hold at least as many segments as reqAirQuery, since they are matched by
        // index.
        for (int i = 0; i < reqAirQuery.getSegments().size(); i++) {
            QuerySegmentBeen qsb = reqAirQuery.getSegments().get(i);
            QuerySegmentBeen outbound = queryMore.getSegments().get(i);
            qsb.setDepartureDate(outbound.getDepartureDate());
            qsb.setOrigin(outbound.getOrigin());
            qsb.setOriginCityCode(outbound.getOriginCityCode());
            qsb.setDestination(outbound.getDestination());
            qsb.setDestinationCityCode(outbound.getDestinationCityCode());
        }
    }

    public final void initViews() {
        List<QuerySegmentBeen> segments = queryMore.getSegments();
        List<AppRouteItemInfo> routes = queryMore.getRoutes();
        LinearLayoutManager mgr = new LinearLayoutManager(hostContext);
        routeAdapter = new FlightRouteAdapter(routes);
        binding.shippingRecyclerView.setAdapter(routeAdapter);
        binding.shippingRecyclerView.setLayoutManager(mgr);

        // Built on queryInfoList while it is still empty; a tap on an option goes to
        // onRouteSelected.
        shippingAdapter = new AirQueryAdapter(queryInfoList, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        binding.recyclerView.setAdapter(shippingAdapter);

        shippingAdapter.setListener(this::onRouteSelected);
    }
}
