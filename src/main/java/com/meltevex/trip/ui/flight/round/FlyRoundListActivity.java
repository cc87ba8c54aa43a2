/*
 * Shows the flight search results for one leg of a trip and turns the chosen result into a
 * follow-up request. When the request is a round trip, it lists return flights under a header that
 * shows the outbound flight already picked. The ReqAirQuery passed by start() is read in onCreate,
 * and loadFlights sends it through AirQueryViewModel; handleQueryResponse stores the results in
 * allFlights, collects the carrier and departure-airport options, and resets every filter. The
 * filter-bar clicks share the state in filterBean, hideServiceFee, timeSortMode and priceSortMode,
 * and they rerun applyAirFilter, filterByServiceFee and a sort on the adapter's data. Tapping a
 * flight builds a ReqQueryMore and opens FlyRoundShippingActivity.
 */
package com.meltevex.trip.ui.flight.round;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AirFilterBean;
import com.meltevex.trip.entity.bean.FiltertimeBean;
import com.meltevex.trip.entity.bean.RountQuery;
import com.meltevex.trip.entity.dto.AirPricesList;
import com.meltevex.trip.entity.dto.AirQueryInfo;
import com.meltevex.trip.entity.dto.AirQueryInfoList;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.dto.AppSegmentItemInfo;
import com.meltevex.trip.entity.req.QuerySegmentBeen;
import com.meltevex.trip.entity.req.ReqAirQuery;
import com.meltevex.trip.entity.req.ReqQueryMore;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.widget.dialog.BottomAirFilterDialog;

import org.greenrobot.eventbus.EventBus;

import app.ui.adapter.AirTicketAdapter;
import app.ui.binding.FlyRoundListBinding;
import app.ui.base.BaseActivity;
import app.viewmodel.order.AirQueryViewModel;
import app.common.DateUtil;
import app.common.ToastUtil;
import app.core.base.ui.tab.DateTabItem;
import app.trip.core.widget.dialog.DatePickerDialog;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.viewmodel.order.ResultCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Activity for displaying round-trip flight search results.
 */
public class FlyRoundListActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; the filterBar icons and texts are set to selected to show
     * which filter or sort is active.
     */
    private FlyRoundListBinding binding;

    private AirQueryViewModel viewModel;
    /**
     * The list that is shown. Filters swap its data through setNewInstance, so adapter.getData()
     * is the visible subset and may be a different list from allFlights.
     */
    private AirTicketAdapter adapter;

    /**
     * Read from the "reqairquery" extra. Date changes write the departure and return dates
     * straight into its first segment before each reload, and it is later passed on to the next
     * screen.
     */
    private ReqAirQuery request;

    /**
     * Full result list of the last successful query; most filter paths start again from this list.
     */
    private List<AirQueryInfoList> allFlights = new ArrayList<>();
    /**
     * Scratch list that applyAirFilter reuses: it is cleared at the start of each filtering pass
     * and can end up as the adapter's data.
     */
    private List<AirQueryInfoList> filteredFlights = new ArrayList<>();
    /**
     * Query id from the last successful response, forwarded in ReqQueryMore when a flight is
     * picked.
     */
    private String queryId;

    /**
     * Set only when a pull-to-refresh starts a load, so handleQueryResponse can end the refresh
     * animation on it.
     */
    private RefreshLayout progressDialog;
    /**
     * Created lazily with the current option lists; both reset methods set it to null, so the next
     * open builds a new dialog.
     */
    private BottomAirFilterDialog filterDialog;
    /**
     * Last confirmed filter; null means no filter has been confirmed, and applyAirFilter then
     * leaves the list untouched.
     */
    private AirFilterBean filterBean;

    /**
     * Distinct carrier names from the results, filled by collectFilterOptions and offered in the
     * filter dialog; depNames does the same for departure airport names.
     */
    private ArrayList<String> carrierNames;
    private ArrayList<String> depNames;

    /**
     * Aliases of the filter bar's time and price texts; their labels change with the sort modes.
     */
    private TextView timeSortView;
    private TextView priceSortView;

    /** 0: default, 1: early-to-late, 2: late-to-early */
    private int timeSortMode;

    /** 0: default, 1: high-to-low, 2: low-to-high */
    private int priceSortMode;

    /**
     * Toggled by the service button; filterByServiceFee writes it into every flight it passes to
     * the adapter.
     */
    private boolean hideServiceFee;

    /**
     * Packs the request under the "reqairquery" key, which onCreate reads back with
     * getSerializableExtra, so both sides must use the same key.
     */
    public static void start(Context context, ReqAirQuery request) {
        Intent intent = new Intent(context, FlyRoundListActivity.class);
        intent.putExtra("reqairquery", request);
        context.startActivity(intent);
    }

    /**
     * Inflates the layout, reads the request, sets the leg label and runs initViews and then
     * initHeader.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FlyRoundListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        timeSortView = binding.filterBar.timeText;
        priceSortView = binding.filterBar.priceText;

        // Must run after setContentView so that the @OnClick handler onViewClick is bound to the
        // filter-bar views of the inflated layout.
        ButterKnife.bind(this);

        viewModel = new ViewModelProvider(this).get(AirQueryViewModel.class);

        // The request is dereferenced without a check right after this, so the activity cannot
        // start without the extra.
        if (getIntent() != null) {
            request = (ReqAirQuery) getIntent().getSerializableExtra("reqairquery");
        }

        // A round-trip request means this screen lists the return leg, so the title label uses the
        // return wording; otherwise it uses the outbound wording.
        if (request.isRound()) {
            binding.titleBar.routeTypeText.setText("回程：");
        } else {
            binding.titleBar.routeTypeText.setText("去程：");
        }

        // initViews also starts the first query, so the list starts loading while the header is
        // still being set up.
        initViews();
        initHeader();
    }

    /**
     * For round-trip requests, posts a RountQuery event on the default EventBus when the screen
     * closes, for any subscribers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (request.isRound()) {
            EventBus.getDefault().post(new RountQuery());
        }
    }

    /**
     * Shows the first segment's route and sets up pull-to-refresh; load-more is turned off because
     * each query returns the whole list.
     */
    private void initHeader() {
        QuerySegmentBeen segment = request.getSegments().get(0);
        binding.titleBar.departureText.setText(segment.getOrigin());
        binding.titleBar.arrivalText.setText(segment.getDestination());
        binding.refreshLayout.setEnableLoadMore(false);
        // Pull-to-refresh goes through onCabinSelected, which keeps the layout so the refresh can
        // be ended when the response arrives.
        binding.refreshLayout.setOnRefreshListener(refresh -> onCabinSelected(refresh));

        carrierNames = new ArrayList<>();
        depNames = new ArrayList<>();
    }

    /**
     * Wires the back button, date tabs, date picker, list, header and item clicks, then starts the
     * first load.
     */
    private void initViews() {
        binding.titleBar.backView.setOnClickListener(view -> onBackClick(view));

        // A tapped date tab becomes the new departure date, the return date is set two days later
        // (tab day D gives D+2), and the query is rerun.
        binding.dateTabView.setOnDateTabSelectedListener(new ResultCallback() {
            @Override
            public void onResult(DateTabItem dateTab) {
                request.getSegments().get(0).setDepartureDate(dateTab.getFullDate());
                String returnDate = DateUtil.addDaysToString(dateTab.getFullDate(), 2);
                request.getSegments().get(0).setRoundDeparturnDate(returnDate);

                FlyRoundListActivity.this.showLoading();
                loadFlights();
            }
        });

        // Puts the date tabs on the request's current departure date.
        String departureDate = request.getSegments().get(0).getDepartureDate();
        binding.dateTabView.setDate(DateUtil.parseDateOnly(departureDate));

        binding.titleBar.actionView.setVisibility(View.VISIBLE);
        binding.titleBar.actionView.setOnClickListener(view -> showDatePicker(view));

        QuerySegmentBeen segment = request.getSegments().get(0);
        binding.titleBar.departureText.setText(segment.getOrigin());
        binding.titleBar.arrivalText.setText(segment.getDestination());

        // The adapter starts on the empty allFlights list; each response or filter later replaces
        // its data.
        adapter = new AirTicketAdapter(allFlights);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        // For the return leg, a header row shows the outbound flight taken from the request.
        if (request.isRound()) {
            View headerView = View.inflate(hostContext, R.layout.item_qucheng_view, null);
            TextView middleText = headerView.findViewById(R.id.tv_qucheng_mes);
            TextView startTimeText = headerView.findViewById(R.id.tv_start_time);
            TextView endTimeText = headerView.findViewById(R.id.tv_end_time);
            TextView transferText = headerView.findViewById(R.id.tv_transfer_message);

            adapter.addHeaderView(headerView);

            // Takes the segments of the first outbound route; the header assumes it has at least
            // one.
            List<AppSegmentItemInfo> outboundSegments = request.getQueryInfoList().getRoutes().get(0).getFlights();
            AppSegmentItemInfo firstSegment = outboundSegments.get(0);

            // More than one segment means a connecting flight, so the transfer line is shown with
            // the first segment's airline name and flight number.
            if (outboundSegments.size() > 1) {
                transferText.setVisibility(View.VISIBLE);
                transferText.setText("中转: " + firstSegment.getAirlineName() + firstSegment.getFltNo());
            } else {
                transferText.setVisibility(View.GONE);
            }

            // Builds a line of airline code and flight number, the departure and arrival names,
            // then cabin and bunk; for example "AB123 X-Y | cabin bunk".
            middleText.setText(MessageFormat.format("{0}{1} {2}-{3} | {4}{5}",
                    firstSegment.getAirline(),
                    firstSegment.getFltNo(),
                    firstSegment.getDepName(),
                    firstSegment.getArrName(),
                    firstSegment.getCabin(),
                    firstSegment.getBunk()));

            startTimeText.setText(MessageFormat.format("出发: {0}", firstSegment.getDepartureFullTime()));
            endTimeText.setText(MessageFormat.format("到达: {0}", firstSegment.getArriveFullTime()));
        }

        binding.recyclerView.setAdapter(adapter);

        // Builds the follow-up request for the tapped flight and opens the next screen.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AirQueryInfoList selectedFlight = FlyRoundListActivity.this.adapter.getData().get(position);
                ReqQueryMore queryMore = new ReqQueryMore();
                List<AppRouteItemInfo> routes = new ArrayList<>();

                queryMore.setCarrier(selectedFlight.getCarrier());

                // Tags the chosen flight's own routes as return or outbound to match this screen's
                // leg; the flight objects are changed in place.
                for (AppRouteItemInfo route : selectedFlight.getRoutes()) {
                    if (request.isRound()) {
                        route.setRouteType("回程");
                    } else {
                        route.setRouteType("去程");
                    }
                }

                // For a round trip, the outbound routes from the request are tagged outbound and
                // added first, so the list runs outbound then return.
                if (request.isRound()) {
                    List<AppRouteItemInfo> outboundRoutes = request.getQueryInfoList().getRoutes();
                    for (AppRouteItemInfo route : outboundRoutes) {
                        route.setRouteType("去程");
                    }
                    routes.addAll(outboundRoutes);
                }

                routes.addAll(selectedFlight.getRoutes());

                queryMore.setRoutes(routes);
                // The remaining fields are copied from the search request, together with queryId
                // from the last response and the tapped flight's index key.
                queryMore.setSegments(request.getSegments());
                queryMore.setPassengers(request.getPassengers());
                queryMore.setCompanyId(request.getCompanyId());
                queryMore.setCabins(request.getCabins());
                queryMore.setQueryId(queryId);
                queryMore.setRound(request.isRound());
                queryMore.setIndexKey(selectedFlight.getIndexKey());
                queryMore.setSupportBaby(request.isSupportBaby());
                queryMore.setSupportChild(request.isSupportChild());
                queryMore.setThirdPart(request.getThirdPart());
                queryMore.setGovernmentUnit(request.getGovernmentUnit());

                // The original request goes along as well as the combined one.
                FlyRoundShippingActivity.start(hostContext, queryMore, request);
            }
        });

        showLoading();
        loadFlights();
    }

    /**
     * Handles the four filter-bar buttons. Each one changes the shared filter, fee and sort state
     * and then rebuilds the shown list from that state.
     */
    @OnClick({R.id.ll_filter, R.id.ll_service, R.id.ll_time, R.id.ll_price})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.ll_filter) {
            // The dialog is built once, with the option lists at that moment, until a reset sets
            // it to null.
            if (filterDialog == null) {
                filterDialog = BottomAirFilterDialog.newInstance(carrierNames, depNames);
            }
            filterDialog.show(getSupportFragmentManager(), "--");
            // The listener is set on each open. Confirming filters from the full list, applies the
            // fee flag to the result and then reapplies whichever sort is active.
            filterDialog.setOnAirFilterListener(new BottomAirFilterDialog.AirFilterListener() {
                @Override
                public void onFilterConfirmed(AirFilterBean filter) {
                    filterBean = filter;
                    List<AirQueryInfoList> sourceList = allFlights;
                    applyAirFilter(filter, sourceList);
                    filterByServiceFee(adapter.getData());

                    if (timeSortMode != 0) {
                        sortByTime(adapter.getData());
                    }

                    if (priceSortMode != 0) {
                        sortByPrice(adapter.getData());
                    }
                }
            });
        } else if (id == R.id.ll_service) {
            // Toggles the fee flag, builds a new list from all flights, filters that list with the
            // last confirmed filter and then re-sorts if a sort is active.
            hideServiceFee = !hideServiceFee;
            filterByServiceFee(allFlights);
            applyAirFilter(filterBean, adapter.getData());

            if (timeSortMode != 0) {
                sortByTime(adapter.getData());
            }
            if (priceSortMode != 0) {
                sortByPrice(adapter.getData());
            }
        } else if (id == R.id.ll_time) {
            // Time sorting and price sorting exclude each other, so a time tap clears the price
            // sort first.
            priceSortMode = 0;
            resetPriceSortLabel();

            // Cycles 0 → 1 → 2 → 0, meaning default, early-to-late, late-to-early.
            if (timeSortMode == 2) {
                timeSortMode = 0;
            } else {
                timeSortMode++;
            }

            if (timeSortMode == 0) {
                // Going back to default also clears the fee toggle and the dialog, not only the
                // sort.
                resetSortAndFee();
            } else if (timeSortMode == 1) {
                timeSortView.setText("出发 早-晚");
                binding.filterBar.timeIcon.setSelected(true);
                binding.filterBar.timeText.setSelected(true);
            } else if (timeSortMode == 2) {
                timeSortView.setText("出发 晚-早");
                binding.filterBar.timeIcon.setSelected(true);
                binding.filterBar.timeText.setSelected(true);
            }

            // Rebuilds from all flights. In mode 0 the comparator returns 0 for every pair, and
            // the stable sort keeps the filtered order.
            applyAirFilter(filterBean, allFlights);
            filterByServiceFee(adapter.getData());
            sortByTime(adapter.getData());
        } else if (id == R.id.ll_price) {
            // resetSortAndFee() also clears the price mode, so the current one is kept to advance the cycle
            int previousPriceSortMode = priceSortMode;
            // Every price tap clears the time sort and the fee toggle.
            timeSortMode = 0;
            resetSortAndFee();

            // Cycles 0 → 1 → 2 → 0, meaning default, high-to-low, low-to-high.
            if (previousPriceSortMode == 2) {
                priceSortMode = 0;
            } else {
                priceSortMode = previousPriceSortMode + 1;
            }

            if (priceSortMode == 0) {
                resetPriceSortLabel();
            } else if (priceSortMode == 1) {
                priceSortView.setSelected(true);
                binding.filterBar.priceIcon.setSelected(true);
                priceSortView.setText("价格 高-低");
            } else {
                priceSortView.setSelected(true);
                binding.filterBar.priceIcon.setSelected(true);
                priceSortView.setText("价格 低-高");
            }

            applyAirFilter(filterBean, allFlights);
            filterByServiceFee(adapter.getData());
            // In mode 0 this still sorts, because comparePrice treats every mode other than 1 as
            // ascending.
            sortByPrice(adapter.getData());
        }
    }

    /**
     * Full reset run before each query result is applied: it drops the confirmed filter as well as
     * the fee toggle, both sort modes and their labels.
     */
    private void resetAllFilters() {
        filterDialog = null;
        filterBean = null;
        binding.filterBar.filterIcon.setSelected(false);
        binding.filterBar.filterText.setSelected(false);
        hideServiceFee = false;
        binding.filterBar.serviceIcon.setSelected(false);
        binding.filterBar.serviceText.setSelected(false);
        timeSortMode = 0;
        priceSortMode = 0;
        resetTimeSortLabel();
        resetPriceSortLabel();
    }

    /**
     * Like resetAllFilters but keeps filterBean and the filter icon, so a confirmed filter
     * survives the reset.
     */
    private void resetSortAndFee() {
        filterDialog = null;
        hideServiceFee = false;
        binding.filterBar.serviceIcon.setSelected(false);
        binding.filterBar.serviceText.setSelected(false);
        timeSortMode = 0;
        priceSortMode = 0;
        resetPriceSortLabel();
        resetTimeSortLabel();
    }

    private void resetPriceSortLabel() {
        priceSortView.setSelected(false);
        binding.filterBar.priceIcon.setSelected(false);
        priceSortView.setText("价格排序");
    }

    private void resetTimeSortLabel() {
        timeSortView.setText("时间排序");
        binding.filterBar.timeIcon.setSelected(false);
        binding.filterBar.timeText.setSelected(false);
    }

    /**
     * Narrows sourceList in stages: direct flights, first-segment codeshare, carrier, cabin,
     * departure airport, aircraft type and departure time. A stage with an empty criterion list
     * keeps the list as it is, and a non-empty criterion with no matches empties it.
     */
    private void applyAirFilter(AirFilterBean filter, List<AirQueryInfoList> sourceList) {
        // With no confirmed filter, the adapter keeps whatever it is showing.
        if (filter == null) return;

        filteredFlights.clear();
        boolean directOnly = filter.isStrightFly();
        boolean sharedFlightOnly = filter.isShareFly();
        List<String> carrierList = filter.getAirCompanys();
        List<String> cabinList = filter.getAirCrafts();
        List<String> portList = filter.getAirPorts();
        List<String> aircraftTypeList = filter.getAirTypes();
        List<FiltertimeBean> timeList = filter.getFilterTimeBeans();

        // When no criterion is set, the source list is shown as is and the filter icon is turned
        // off.
        if (!directOnly && !sharedFlightOnly && carrierList.size() == 0 && cabinList.size() == 0
                && portList.size() == 0 && aircraftTypeList.size() == 0 && timeList.size() == 0) {
            adapter.setNewInstance(sourceList);
            binding.filterBar.filterIcon.setSelected(false);
            binding.filterBar.filterText.setSelected(false);
            return;
        }

        binding.filterBar.filterIcon.setSelected(true);
        binding.filterBar.filterText.setSelected(true);

        // Filter by direct flight only
        if (directOnly) {
            // A direct flight has exactly one route with one segment and no stopover value.
            for (AirQueryInfoList flight : sourceList) {
                List<AppRouteItemInfo> routes = flight.getRoutes();
                if (routes.size() == 1) {
                    List<AppSegmentItemInfo> segments = routes.get(0).getFlights();
                    if (segments.size() == 1 && TextUtils.isEmpty(segments.get(0).getStopOver())) {
                        filteredFlights.add(flight);
                    }
                }
            }
        } else {
            // Without the direct-only option, every source flight goes on to the later stages.
            filteredFlights.addAll(sourceList);
        }

        // Filter by shared flight
        if (filteredFlights.size() > 0) {
            List<AirQueryInfoList> sharedList = new ArrayList<>();
            // With this option, only flights whose first route's first segment has an empty
            // codeshare value are kept.
            if (sharedFlightOnly) {
                for (AirQueryInfoList flight : filteredFlights) {
                    List<AppRouteItemInfo> routes = flight.getRoutes();
                    if (routes.size() > 0) {
                        List<AppSegmentItemInfo> segments = routes.get(0).getFlights();
                        if (segments.size() > 0 && TextUtils.isEmpty(segments.get(0).getCodeshare())) {
                            sharedList.add(flight);
                        }
                    }
                }
            }
            // Matches replace the list; an option that is set but matches nothing clears it.
            if (sharedList.size() > 0) {
                filteredFlights.clear();
                filteredFlights.addAll(sharedList);
            } else if (sharedFlightOnly) {
                filteredFlights.clear();
            }
        } else if (sharedFlightOnly) {
            // Reached only when the earlier stage left nothing, so the list stays empty here.
            filteredFlights.clear();
            for (AirQueryInfoList flight : filteredFlights) {
                List<AppRouteItemInfo> routes = flight.getRoutes();
                if (routes.size() > 0) {
                    List<AppSegmentItemInfo> segments = routes.get(0).getFlights();
                    if (segments.size() > 0 && TextUtils.isEmpty(segments.get(0).getCodeshare())) {
                        filteredFlights.add(flight);
                    }
                }
            }
        }

        // Filter by carrier
        if (filteredFlights.size() > 0) {
            // A flight is kept when its carrier name equals any listed name; each later stage also
            // replaces the list on a match and clears it only if its criterion is set.
            List<AirQueryInfoList> cabinFiltered = new ArrayList<>();
            for (String cabin : carrierList) {
                for (AirQueryInfoList flight : filteredFlights) {
                    if (TextUtils.equals(flight.getCarrierName(), cabin)) {
                        cabinFiltered.add(flight);
                    }
                }
            }
            if (cabinFiltered.size() > 0) {
                filteredFlights.clear();
                filteredFlights.addAll(cabinFiltered);
            } else if (carrierList.size() > 0) {
                filteredFlights.clear();
            }
        } else {
            if (carrierList.size() > 0) {
                filteredFlights.clear();
            }
            for (String carrier : carrierList) {
                for (AirQueryInfoList flight : filteredFlights) {
                    if (TextUtils.equals(flight.getCarrierName(), carrier)) {
                        filteredFlights.add(flight);
                    }
                }
            }
        }

        // Filter by cabin
        if (filteredFlights.size() > 0) {
            // A flight is added once for each listed cabin matched by a segment of its first
            // route; the break stops at the first matching segment per cabin.
            List<AirQueryInfoList> cabinFiltered = new ArrayList<>();
            for (String cabinClass : cabinList) {
                for (AirQueryInfoList flight : filteredFlights) {
                    List<AppRouteItemInfo> routes = flight.getRoutes();
                    if (routes.size() > 0) {
                        for (AppSegmentItemInfo segment : routes.get(0).getFlights()) {
                            if (TextUtils.equals(segment.getCabin(), cabinClass)) {
                                cabinFiltered.add(flight);
                                break;
                            }
                        }
                    }
                }
            }
            if (cabinFiltered.size() > 0) {
                filteredFlights.clear();
                filteredFlights.addAll(cabinFiltered);
            } else if (cabinList.size() > 0) {
                filteredFlights.clear();
            }
        } else {
            if (cabinList.size() > 0) {
                filteredFlights.clear();
            }
            for (String cabinClass : cabinList) {
                for (AirQueryInfoList flight : filteredFlights) {
                    List<AppRouteItemInfo> routes = flight.getRoutes();
                    if (routes.size() > 0) {
                        for (AppSegmentItemInfo segment : routes.get(0).getFlights()) {
                            if (TextUtils.equals(segment.getCabin(), cabinClass)) {
                                filteredFlights.add(flight);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Filter by airport
        if (filteredFlights.size() > 0) {
            // This stage has no break, so a flight is added once for every segment of its first
            // route whose departure name equals a listed airport.
            List<AirQueryInfoList> portFiltered = new ArrayList<>();
            for (String port : portList) {
                for (AirQueryInfoList flight : filteredFlights) {
                    List<AppRouteItemInfo> routes = flight.getRoutes();
                    if (routes.size() > 0) {
                        for (AppSegmentItemInfo segment : routes.get(0).getFlights()) {
                            if (TextUtils.equals(segment.getDepName(), port)) {
                                portFiltered.add(flight);
                            }
                        }
                    }
                }
            }
            if (portFiltered.size() > 0) {
                filteredFlights.clear();
                filteredFlights.addAll(portFiltered);
            } else if (portList.size() > 0) {
                filteredFlights.clear();
            }
        } else {
            if (portList.size() > 0) {
                filteredFlights.clear();
            }
            for (String port : portList) {
                for (AirQueryInfoList flight : filteredFlights) {
                    List<AppRouteItemInfo> routes = flight.getRoutes();
                    if (routes.size() > 0) {
                        for (AppSegmentItemInfo segment : routes.get(0).getFlights()) {
                            if (TextUtils.equals(segment.getDepName(), port)) {
                                filteredFlights.add(flight);
                            }
                        }
                    }
                }
            }
        }

        // Filter by aircraft type
        if (filteredFlights.size() > 0) {
            List<AirQueryInfoList> typeFiltered = new ArrayList<>();
            for (String type : aircraftTypeList) {
                for (AirQueryInfoList flight : filteredFlights) {
                    List<AppRouteItemInfo> routes = flight.getRoutes();
                    if (routes.size() > 0) {
                        for (AppSegmentItemInfo segment : routes.get(0).getFlights()) {
                            // Substring test: a listed type matches when it contains the segment's
                            // devDesc, so "737-800" matches a devDesc of "737".
                            if (!TextUtils.isEmpty(type) && type.contains(segment.getDevDesc())) {
                                typeFiltered.add(flight);
                                break;
                            }
                        }
                    }
                }
            }
            if (typeFiltered.size() > 0) {
                filteredFlights.clear();
                filteredFlights.addAll(typeFiltered);
            } else if (aircraftTypeList.size() > 0) {
                filteredFlights.clear();
            }
        } else {
            if (aircraftTypeList.size() > 0) {
                filteredFlights.clear();
            }
            for (String type : aircraftTypeList) {
                for (AirQueryInfoList flight : filteredFlights) {
                    List<AppRouteItemInfo> routes = flight.getRoutes();
                    if (routes.size() > 0) {
                        for (AppSegmentItemInfo segment : routes.get(0).getFlights()) {
                            if (!TextUtils.isEmpty(type) && type.contains(segment.getDevDesc())) {
                                filteredFlights.add(flight);
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Filter by time
        if (filteredFlights.size() > 0) {
            // Only the first segment's departure time counts; flights without one are dropped
            // whenever time ranges are set.
            List<AirQueryInfoList> timeFiltered = new ArrayList<>();
            for (AirQueryInfoList flight : filteredFlights) {
                List<AppRouteItemInfo> routes = flight.getRoutes();
                if (routes.size() > 0) {
                    List<AppSegmentItemInfo> segments = routes.get(0).getFlights();
                    if (segments.size() > 0) {
                        String departTime = segments.get(0).getDepTm();
                        if (!TextUtils.isEmpty(departTime)) {
                            // "08:30" becomes 830, the same HHmm integer form as the range bounds
                            // it is compared with.
                            int depTimeInt = Integer.parseInt(departTime.replace(":", ""));
                            for (FiltertimeBean timeRange : timeList) {
                                // The start is inclusive and the end exclusive; a flight is added
                                // once for each range it falls in.
                                if (depTimeInt >= timeRange.getStartFlyTimeStartRange() && depTimeInt < timeRange.getEndFlyTimeEndRange()) {
                                    timeFiltered.add(flight);
                                }
                            }
                        }
                    }
                }
            }
            if (timeFiltered.size() > 0) {
                filteredFlights.clear();
                filteredFlights.addAll(timeFiltered);
            } else if (timeList.size() > 0) {
                filteredFlights.clear();
            }
        } else {
            if (timeList.size() > 0) {
                filteredFlights.clear();
            }
            for (AirQueryInfoList flight : filteredFlights) {
                List<AppRouteItemInfo> routes = flight.getRoutes();
                if (routes.size() > 0) {
                    List<AppSegmentItemInfo> segments = routes.get(0).getFlights();
                    if (segments.size() > 0) {
                        AppSegmentItemInfo firstSegment = segments.get(0);
                        String departTime = firstSegment.getDepTm();
                        firstSegment.getArrTm();
                        if (!TextUtils.isEmpty(departTime)) {
                            int depTimeInt = Integer.parseInt(departTime.replace(":", ""));
                            for (FiltertimeBean timeRange : timeList) {
                                if (depTimeInt >= timeRange.getStartFlyTimeStartRange() && depTimeInt < timeRange.getEndFlyTimeEndRange()) {
                                    filteredFlights.add(flight);
                                }
                            }
                        }
                    }
                }
            }
        }

        // setNewInstance is skipped when the adapter already holds this list; the notify call
        // still redraws it.
        if (adapter.getData() != filteredFlights) {
            adapter.setNewInstance(filteredFlights);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sorts the given list in place, which callers pass as adapter.getData(), and redraws.
     */
    private void sortByTime(List<AirQueryInfoList> flights) {
        Collections.sort(flights, (flight1, flight2) -> compareDepartTime(flight1, flight2));
        adapter.notifyDataSetChanged();
    }

    private void sortByPrice(List<AirQueryInfoList> flights) {
        Collections.sort(flights, (flight1, flight2) -> comparePrice(flight1, flight2));
        adapter.notifyDataSetChanged();
    }

    /**
     * Drops no flight: it stamps every flight with the current fee flag, copies them into a new
     * list and gives that to the adapter. Because of the copy, later sorts leave the source list's
     * order unchanged.
     */
    private void filterByServiceFee(List<AirQueryInfoList> flights) {
        List<AirQueryInfoList> normalFees = new ArrayList<>();
        List<AirQueryInfoList> hiddenFees = new ArrayList<>();

        for (AirQueryInfoList flight : flights) {
            if (hideServiceFee) {
                flight.setHideServiceFee(true);
                hiddenFees.add(flight);
            } else {
                flight.setHideServiceFee(false);
                normalFees.add(flight);
            }
        }

        // The service icon always follows hideServiceFee, even when the call came from another
        // button.
        if (hideServiceFee) {
            binding.filterBar.serviceIcon.setSelected(true);
            binding.filterBar.serviceText.setSelected(true);
            adapter.setNewInstance(hiddenFees);
        } else {
            binding.filterBar.serviceIcon.setSelected(false);
            binding.filterBar.serviceText.setSelected(false);
            adapter.setNewInstance(normalFees);
        }
    }

    /**
     * Gathers distinct departure names from every segment of every route, and distinct carrier
     * names, for the filter dialog.
     */
    private void collectFilterOptions() {
        for (AirQueryInfoList flight : allFlights) {
            List<AirPricesList> prices = flight.getPrices();

            for (AppRouteItemInfo route : flight.getRoutes()) {
                for (AppSegmentItemInfo segment : route.getFlights()) {
                    if (!depNames.contains(segment.getDepName())) {
                        depNames.add(segment.getDepName());
                    }
                }
            }

            if (!carrierNames.contains(flight.getCarrierName())) {
                carrierNames.add(flight.getCarrierName());
            }
        }
    }

    /**
     * Opens the picker on the current departure date; the chosen date comes back through
     * onDatePicked.
     */
    private void showDatePicker(View view) {
        DatePickerDialog datePicker = DatePickerDialog.newInstance(request.getSegments().get(0).getDepartureDate());
        datePicker.show(getSupportFragmentManager(), "");
        datePicker.setOnDateSelectedListener((dateString, date) -> onDatePicked(dateString, date));
    }

    /**
     * Same update as a date-tab tap, and it also moves the tabs to the picked date so they stay in
     * step.
     */
    private void onDatePicked(String dateString, Date date) {
        request.getSegments().get(0).setDepartureDate(dateString);
        String returnDate = DateUtil.addDaysString(date, 2);
        request.getSegments().get(0).setRoundDeparturnDate(returnDate);
        binding.dateTabView.setDate(date);
        showLoading();
        loadFlights();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Pull-to-refresh handler: keeps the refresh layout so the response handler can end its
     * animation.
     */
    private void onCabinSelected(RefreshLayout refreshLayout) {
        progressDialog = refreshLayout;
        loadFlights();
    }

    private void loadFlights() {
        // Each call subscribes handleQueryResponse to the LiveData returned for the current
        // request, tied to this activity's lifecycle.
        viewModel.queryAirTickets(request).observe(this, response -> handleQueryResponse(response));
    }

    /**
     * Ends the loading and refresh indicators and resets all filters, even when the query fails;
     * on success it replaces the results.
     */
    private void handleQueryResponse(DL_Rsp response) {
        dismissLoading();
        // Stays set after the first pull, so later loads also call finishRefresh on it.
        if (progressDialog != null) {
            progressDialog.finishRefresh();
        }
        resetAllFilters();
        if (response.isBizSuccess()) {
            // The adapter is emptied before the new data is read from the response.
            allFlights = Collections.emptyList();
            adapter.setNewInstance(Collections.emptyList());
            // The response data is cast to AirQueryInfo, which supplies the query id and the new
            // flight list.
            AirQueryInfo queryInfo = (AirQueryInfo) response.getData();
            queryId = queryInfo.getQueryid();
            allFlights = queryInfo.getList();
            // Option lists are built before the list is shown, so the next filter dialog can offer
            // them.
            collectFilterOptions();
            resetSortAndFee();
            adapter.setNewInstance(allFlights);
        } else {
            ToastUtil.showToast(this, response.getFailMessage());
        }
    }

    /**
     * Compares first-segment departure times as HHmm integers; a flight with no time counts as 0,
     * so it comes first when sorting early to late.
     */
    private int compareDepartTime(AirQueryInfoList flight1, AirQueryInfoList flight2) {
        List<AppRouteItemInfo> routes1 = flight1.getRoutes();
        int time1 = 0;
        if (routes1.size() > 0) {
            List<AppSegmentItemInfo> segments1 = routes1.get(0).getFlights();
            if (segments1.size() > 0) {
                String departTime = segments1.get(0).getDepTm();
                if (!TextUtils.isEmpty(departTime)) {
                    time1 = Integer.parseInt(departTime.replace(":", ""));
                }
            }
        }

        List<AppRouteItemInfo> routes2 = flight2.getRoutes();
        int time2 = 0;
        if (routes2.size() > 0) {
            List<AppSegmentItemInfo> segments2 = routes2.get(0).getFlights();
            if (segments2.size() > 0) {
                String departTime = segments2.get(0).getDepTm();
                if (!TextUtils.isEmpty(departTime)) {
                    time2 = Integer.parseInt(departTime.replace(":", ""));
                }
            }
        }

        // Mode 0 treats all flights as equal; mode 1 is ascending and mode 2 descending, and
        // differences within 0–2359 cannot overflow.
        if (timeSortMode == 0) return 0;
        else if (timeSortMode == 1) {
            return time1 - time2;
        } else {
            return time2 - time1;
        }
    }

    /**
     * Compares the first price entry's subtotal, using 0 when there is none. Mode 1 sorts high to
     * low; every other mode sorts low to high.
     */
    private int comparePrice(AirQueryInfoList flight1, AirQueryInfoList flight2) {
        List<AirPricesList> prices1 = flight1.getPrices();
        double price1 = 0;
        if (prices1.size() > 0) {
            price1 = prices1.get(0).getSubTotal();
        }

        List<AirPricesList> prices2 = flight2.getPrices();
        double price2 = 0;
        if (prices2.size() > 0) {
            price2 = prices2.get(0).getSubTotal();
        }

        double diff = price1 - price2;
        if (priceSortMode == 1) {
            // Example: 820.0 against 650.5 in mode 1 gives −169.5, so the 820.0 flight sorts
            // first.
            diff = price2 - price1;
        }

        // Mapping the sign to −1, 0 or 1 keeps small differences such as 0.5 from being cut to 0
        // by an int cast.
        if (diff > 0) return 1;
        if (diff < 0) return -1;
        return 0;
    }
}
