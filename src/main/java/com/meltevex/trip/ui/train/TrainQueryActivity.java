/*
 * Shows the train search results for a departure and arrival station on one date, loaded through
 * TrainQueryViewModel and listed in a RecyclerView. onCreate reads the intent extras, and
 * initViews wires the controls and starts loadTrains. A successful query response is turned into a
 * train list by a named async task, and its callback stores the list as the view model's filtered
 * list and refreshes the adapter. Sorting and filtering follow the same submit-then-callback
 * pattern and also write through setFilteredTrains, which is the only list the adapter reads. The
 * loading flag holds back re-sorting and the filter dialog until a load has finished.
 */
package com.meltevex.trip.ui.train;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.entity.dto.TrainCityInfo;
import com.meltevex.trip.entity.dto.TrainQueryData;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import androidx.lifecycle.ViewModelProvider;

import app.task.ResultCallback;
import app.task.TaskBody;
import app.task.TaskResult;
import app.util.CollectionUtil;
import app.util.Logger;
import app.util.StringUtils;
import app.ui.binding.ActivityTrainQueryBinding;
import app.ui.binding.ActivityTrainQueryItemBinding;
import app.ui.base.BaseActivity;
import app.ui.base.ViewStateHelper;
import app.train.TrainQueryNavigator;
import app.train.TrainQueryViewModel;
import app.common.DateUtil;
import app.core.SessionStore;
import app.core.base.ui.tab.DateTabItem;
import app.trip.core.widget.dialog.DatePickerDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class TrainQueryActivity extends BaseActivity {
    /**
     * Set to null in onDestroy; every handler and task callback below reaches the views through
     * it.
     */
    public ActivityTrainQueryBinding binding;

    /**
     * Read from the "from_type" extra with a default of 2 and passed unchanged to
     * TrainBunksActivity.
     */
    public int fromType;

    /**
     * The station names fill the title bar, and the station codes are what the query sends.
     */
    public String depStationName;
    public String depStationCode;
    public String arrStationName;
    public String arrStationCode;
    /**
     * Date string sent with each query and parsed for the date tab; both the date picker and the
     * date tab replace it.
     */
    public String depDate;
    /**
     * Sent with every query and forwarded to the bunks screen.
     */
    public String companyId;
    /**
     * When the "only_fast" extra is true, readIntentExtras turns on the view model's
     * high-speed-only filter before the first load, and initViews pre-selects the filter button.
     */
    public boolean onlyFast;
    /**
     * Replaced by each successful response and forwarded with the chosen train, so the bunks
     * screen gets the id of the query that produced the row.
     */
    public String queryId;

    public TrainQueryViewModel viewModel;
    public TrainListAdapter adapter;

    /**
     * Set in loadTrains and cleared only by a failed response or by onProcessed; while it is true,
     * sortTrains does not re-sort and the filter dialog does not open.
     */
    public boolean loading;

    /**
     * When true, each row shows its fee lines; serviceFeeLayout's selected state is kept as the
     * inverse, so "selected" means fees are hidden.
     */
    public boolean showFee;
    /**
     * Taken from the session's user info; the value 1 changes the third-party fee label to the
     * "(不含)" wording.
     */
    public int isTc;

    // 开始=1 开始逆=2 耗时=3 耗时逆=4 价格=5 价格逆=6
    public int sortMode;

    /**
     * Orders by the first flight of the first route, using String.compareTo on the departure time,
     * so times compare lexically: "08:30" sorts before "14:05". Each train needs at least one
     * route, flight and price, or get(0) throws inside the sort task.
     */
    public static final Comparator<TrainQueryData.TrainInfo> DEP_TIME_ASC = new Comparator<TrainQueryData.TrainInfo>() {
        @Override
        public int compare(TrainQueryData.TrainInfo o1, TrainQueryData.TrainInfo o2) {
            TrainQueryData.Flight f1 = o1.getRoutes().get(0).getFlights().get(0);
            TrainQueryData.Flight f2 = o2.getRoutes().get(0).getFlights().get(0);
            return f1.getDepTm().compareTo(f2.getDepTm());
        }
    };

    /**
     * Negates the ascending comparison, so equal departure times still compare as 0.
     */
    public static final Comparator<TrainQueryData.TrainInfo> DEP_TIME_DESC = new Comparator<TrainQueryData.TrainInfo>() {
        @Override
        public int compare(TrainQueryData.TrainInfo o1, TrainQueryData.TrainInfo o2) {
            TrainQueryData.Flight f1 = o1.getRoutes().get(0).getFlights().get(0);
            TrainQueryData.Flight f2 = o2.getRoutes().get(0).getFlights().get(0);
            return -f1.getDepTm().compareTo(f2.getDepTm());
        }
    };

    /**
     * Compares the long durations directly and returns -1, 0 or 1, so no long difference is
     * narrowed to int; durations 120 and 95 give 1, which puts the 95 train first.
     */
    public static final Comparator<TrainQueryData.TrainInfo> DURATION_ASC = new Comparator<TrainQueryData.TrainInfo>() {
        @Override
        public int compare(TrainQueryData.TrainInfo o1, TrainQueryData.TrainInfo o2) {
            TrainQueryData.Flight f1 = o1.getRoutes().get(0).getFlights().get(0);
            TrainQueryData.Flight f2 = o2.getRoutes().get(0).getFlights().get(0);
            long dur1 = f1.getDuration();
            long dur2 = f2.getDuration();
            if (dur1 < dur2)
                return -1;
            if (dur1 == dur2)
                return 0;
            return 1;
        }
    };

    /**
     * Mirror of DURATION_ASC with the sign flipped: 120 versus 95 gives -1, which puts the longer
     * train first.
     */
    public static final Comparator<TrainQueryData.TrainInfo> DURATION_DESC = new Comparator<TrainQueryData.TrainInfo>() {
        @Override
        public int compare(TrainQueryData.TrainInfo o1, TrainQueryData.TrainInfo o2) {
            TrainQueryData.Flight f1 = o1.getRoutes().get(0).getFlights().get(0);
            TrainQueryData.Flight f2 = o2.getRoutes().get(0).getFlights().get(0);
            long dur1 = f1.getDuration();
            long dur2 = f2.getDuration();
            if (dur1 > dur2)
                return -1;
            if (dur1 == dur2)
                return 0;
            return 1;
        }
    };

    /**
     * Only the fare of the first price entry counts, the same entry whose subtotal the row shows;
     * fares 320.5 and 210.0 give 1.
     */
    public static final Comparator<TrainQueryData.TrainInfo> FARE_ASC = new Comparator<TrainQueryData.TrainInfo>() {
        @Override
        public int compare(TrainQueryData.TrainInfo o1, TrainQueryData.TrainInfo o2) {
            TrainQueryData.Price p1 = o1.getPrices().get(0);
            TrainQueryData.Price p2 = o2.getPrices().get(0);

            double price1 = p1.getFare();
            double price2 = p2.getFare();
            if (price1 < price2)
                return -1;
            if (price1 == price2)
                return 0;
            return 1;
        }
    };

    /**
     * Reverse of FARE_ASC, so the dearest first-price fare comes first.
     */
    public static final Comparator<TrainQueryData.TrainInfo> FARE_DESC = new Comparator<TrainQueryData.TrainInfo>() {
        @Override
        public int compare(TrainQueryData.TrainInfo o1, TrainQueryData.TrainInfo o2) {
            TrainQueryData.Price p1 = o1.getPrices().get(0);
            TrainQueryData.Price p2 = o2.getPrices().get(0);

            double price1 = p1.getFare();
            double price2 = p2.getFare();
            if (price1 > price2)
                return -1;
            if (price1 == price2)
                return 0;
            return 1;
        }
    };

    /**
     * Maps sortMode 1–6 to the six comparators; any other value, such as 0 before initViews sets
     * 1, falls back to the departure-ascending initializer.
     */
    public Comparator<TrainQueryData.TrainInfo> currentComparator() {
        Comparator<TrainQueryData.TrainInfo> comparator = DEP_TIME_ASC;
        switch (sortMode) {
            case 1:
                comparator = DEP_TIME_ASC;
                break;
            case 2:
                comparator = DEP_TIME_DESC;
                break;
            case 3:
                comparator = DURATION_ASC;
                break;
            case 4:
                comparator = DURATION_DESC;
                break;
            case 5:
                comparator = FARE_ASC;
                break;
            case 6:
                comparator = FARE_DESC;
                break;
        }
        return comparator;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The order matters: pending tasks on the async helper are cancelled and the list is cleared
     * before notifying, so the adapter's count matches the emptied list before the new load. The
     * tab is moved here because the picker path does not pass through the tab listener set in
     * initViews.
     */
    private void onDateChanged(String dateStr, Date date) {
        depDate = dateStr;
        getAsyncHelper().cancelAll();
        viewModel.clearTrains();
        adapter.notifyDataSetChanged();
        loadTrains(true);
        binding.dateTabView.setDate(DateUtil.parseDateOnly(depDate));
    }

    private void onDateClick(View view) {
        // The picker opens on the current depDate; its selection goes through onDateChanged.
        DatePickerDialog dialog = DatePickerDialog.newInstance(depDate);
        dialog.show(getSupportFragmentManager(), "date_dialog");
        dialog.setOnDateSelectedListener((dateStr, date) -> {
            onDateChanged(dateStr, date);
        });
    }

    /**
     * A full notify rebinds every visible row, so each row's fee lines follow the new flag; the
     * layout's selected state is set to the inverse of showFee.
     */
    private void onFeeToggle(View view) {
        showFee = !showFee;
        adapter.notifyDataSetChanged();
        binding.serviceFeeLayout.setSelected(!showFee);
    }

    /**
     * Hides any status view, reads the auth token from SessionStore, and observes the query's
     * LiveData with this activity as lifecycle owner, so responses go to onQueryResponse. Pass
     * false for pull-to-refresh, where the refresh header already shows progress.
     */
    public void loadTrains(boolean showLoading) {
        loading = true;
        ViewStateHelper.hideStatusView(binding.loadLayout);
        String token = SessionStore.getInstance().getUserInfo().getAuthToken();

        if (showLoading) {
            showLoadingDialog("加载中...", false, null);
        }
        viewModel.queryTrains(token, depStationCode, arrStationCode, depDate, companyId)
                .observe(this, this::onQueryResponse);
    }

    /**
     * A business failure ends the load here, closing both the refresh header and the dialog and
     * showing the server's failure message. A success leaves loading true until onProcessed runs.
     */
    private void onQueryResponse(DL_Rsp<TrainQueryData> rsp) {
        if (rsp.isBizSuccess()) {
            onQuerySuccess(rsp);
        } else {
            loading = false;
            if (binding.refreshLayout.isRefreshing()) {
                binding.refreshLayout.finishRefresh();
            }
            if (isLoadingShowing()) {
                hideLoadingDialog();
            }
            ViewStateHelper.showErrorState(binding.loadLayout, rsp.getFailMessage(), 0);
        }
    }

    /**
     * queryId is saved before processing starts, so it is already set when rows appear. The
     * conversion runs as the async task "process", and the "processData" timer started here is
     * stopped in onProcessed.
     */
    public void onQuerySuccess(DL_Rsp<TrainQueryData> rsp) {
        Logger.startTimer("processData");
        TrainQueryData data = rsp.getData();
        queryId = data.getQueryid();

        getAsyncHelper().submit("process", () -> {
            return processQueryData(rsp);
        }).execute(this::onProcessed);
    }

    /**
     * Task body: viewModel.loadTrains builds the list to show from the response data, and that
     * list becomes the TaskResult value handed to onProcessed.
     */
    private List<TrainQueryData.TrainInfo> processQueryData(DL_Rsp<TrainQueryData> rsp) throws Exception {
        TrainQueryData data = rsp.getData();
        return viewModel.loadTrains(data);
    }

    /**
     * Clears loading and both progress indicators whether or not processing succeeded. On success
     * the list replaces the filtered trains, the view jumps to the top, and an empty list shows
     * the empty-state text instead of rows.
     */
    private void onProcessed(TaskResult<List<TrainQueryData.TrainInfo>> ret) {
        loading = false;
        Logger.stopTimer("processData");
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.finishRefresh();
        }
        if (isLoadingShowing()) {
            hideLoadingDialog();
        }
        if (ret.isSuccess()) {
            // Storing before notifying keeps getItemCount and onBindViewHolder reading the new
            // list.
            viewModel.setFilteredTrains(ret.getValue());
            binding.recyclerView.scrollToPosition(0);
            adapter.notifyDataSetChanged();
            if (viewModel.getFilteredTrains().isEmpty()) {
                ViewStateHelper.showEmptyStateWithText(binding.loadLayout, "暂无满足条件数据");
            } else {
                ViewStateHelper.hideStatusView(binding.loadLayout);
            }
            // Logs the full count against the filtered count, for example 40 total and 12 after
            // filtering.
            Logger.info("共" + viewModel.getAllTrains().size() + "条数据，筛选后" + viewModel.getFilteredTrains().size() + "条");
        } else {
            Logger.error("===");
            ViewStateHelper.showErrorState(binding.loadLayout, "数据异常", 0);
        }
    }

    /**
     * The comparator is recorded in the view model before the loading check, so a sort chosen
     * during a load is still stored even though no re-sort runs now. Otherwise the current
     * filtered list is re-sorted as the async task "sort" and handled the same way as onProcessed.
     */
    public void sortTrains() {
        viewModel.setSortOrder(currentComparator());
        if (loading) {
            //正在加载请勿排序
            return;
        }
        Logger.startTimer("sortData");
        getAsyncHelper().submit("sort", new TaskBody<List<TrainQueryData.TrainInfo>>() {
            @Override
            public List<TrainQueryData.TrainInfo> call() throws Exception {

                return viewModel.getSortedFilteredTrains();
            }
        }).execute(new ResultCallback<List<TrainQueryData.TrainInfo>>() {
            @Override
            public void onResult(TaskResult<List<TrainQueryData.TrainInfo>> ret) {
                Logger.stopTimer("sortData");
                if (ret.isSuccess()) {
                    viewModel.setFilteredTrains(ret.getValue());
                    binding.recyclerView.scrollToPosition(0);
                    adapter.notifyDataSetChanged();
                    if (viewModel.getFilteredTrains().isEmpty()) {
                        ViewStateHelper.showEmptyStateWithText(binding.loadLayout, "暂无满足条件数据");
                    } else {
                        ViewStateHelper.hideStatusView(binding.loadLayout);
                    }
                    Logger.info("共" + viewModel.getAllTrains().size() + "条数据，筛选后" + viewModel.getFilteredTrains().size() + "条");
                } else {
                    ViewStateHelper.showErrorState(binding.loadLayout, "数据异常", 0);
                }
            }
        });
    }

    /**
     * Row count and row data both come from viewModel.getFilteredTrains(), so every replacement of
     * that list must be followed by notifyDataSetChanged, as the callbacks here do.
     */
    public class TrainListAdapter extends RecyclerView.Adapter<TrainViewHolder> {
        public LayoutInflater inflater;

        public TrainListAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public TrainViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ActivityTrainQueryItemBinding binding = ActivityTrainQueryItemBinding.inflate(inflater, parent, false);
            return new TrainViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(TrainViewHolder holder, int position) {
            // Only the last row shows its bottom divider; the else branch resets recycled rows
            // that once were last.
            if (position == getItemCount() - 1) {
                holder.binding.dividerBottom.setVisibility(View.VISIBLE);
            } else {
                holder.binding.dividerBottom.setVisibility(View.GONE);
            }
            TrainQueryData.TrainInfo trainInfo = viewModel.getFilteredTrains().get(position);
            // Reads the first price and the first route's first flight, the same elements the
            // comparators use.
            TrainQueryData.Price price = trainInfo.getPrices().get(0);
            TrainQueryData.Flight flight = trainInfo.getRoutes().get(0).getFlights().get(0);

            TrainViewHolder trainVH = holder;
            ActivityTrainQueryItemBinding binding = trainVH.binding;

            binding.tvStartTime.setText(flight.getDepTm());
            binding.tvStartLocation.setText(flight.getDepStation());
            binding.tvEndTime.setText(flight.getArrTm());
            binding.tvEndLocation.setText(flight.getArrStation());
            binding.tvDuringTime.setText(flight.getDurationStr());
            // INVISIBLE rather than GONE keeps the layout width; an arrival two days later shows
            // "+2".
            binding.tvDaypast.setVisibility(flight.getDayPast() > 0 ? View.VISIBLE : View.INVISIBLE);
            binding.tvDaypast.setText("+" + flight.getDayPast());
            binding.tvTrainNumber.setText(flight.getFltNo());
            // The headline price is the first price's subtotal, while fare sorting uses getFare,
            // so the shown number and the sort key can differ.
            binding.tvPrice.setText("¥" + price.getSubTotal());
            if (showFee) {
                binding.serviceFeeText.setVisibility(View.VISIBLE);
                binding.serviceFeeText.setText("开票费 ¥" + price.getServiceFee());
                binding.thirdServiceFeeText.setVisibility(View.VISIBLE);
                if (isTc == 1) {
                    binding.thirdServiceFeeText.setText("服务费(不含) ¥" + price.getAppThirdServiceFee());
                } else {
                    binding.thirdServiceFeeText.setText("服务费 ¥" + price.getAppThirdServiceFee());
                }
            } else {
                binding.serviceFeeText.setVisibility(View.INVISIBLE);
                binding.thirdServiceFeeText.setVisibility(View.INVISIBLE);
            }
            // Shows up to four seat classes from getFaresUnique, making the first count slots
            // visible and the rest INVISIBLE. For example, 3 fares fill slots 1–3 and hide slot 4,
            // and 6 fares fill all four slots and drop the last two.
            int count = price.getFaresUnique().size();
            if (count == 0) {
                binding.seat1Layout.setVisibility(View.INVISIBLE);
                binding.seat2Layout.setVisibility(View.INVISIBLE);
                binding.seat3Layout.setVisibility(View.INVISIBLE);
                binding.seat4Layout.setVisibility(View.INVISIBLE);
            } else if (count == 1) {
                binding.seat1Layout.setVisibility(View.VISIBLE);
                binding.seat2Layout.setVisibility(View.INVISIBLE);
                binding.seat3Layout.setVisibility(View.INVISIBLE);
                binding.seat4Layout.setVisibility(View.INVISIBLE);

                bindFare(binding.seat1Text, binding.seat1StatusText, price.getFaresUnique().get(0));
            } else if (count == 2) {
                binding.seat1Layout.setVisibility(View.VISIBLE);
                binding.seat2Layout.setVisibility(View.VISIBLE);
                binding.seat3Layout.setVisibility(View.INVISIBLE);
                binding.seat4Layout.setVisibility(View.INVISIBLE);

                bindFare(binding.seat1Text, binding.seat1StatusText, price.getFaresUnique().get(0));
                bindFare(binding.seat2Text, binding.seat2StatusText, price.getFaresUnique().get(1));
            } else if (count == 3) {
                binding.seat1Layout.setVisibility(View.VISIBLE);
                binding.seat2Layout.setVisibility(View.VISIBLE);
                binding.seat3Layout.setVisibility(View.VISIBLE);
                binding.seat4Layout.setVisibility(View.INVISIBLE);

                bindFare(binding.seat1Text, binding.seat1StatusText, price.getFaresUnique().get(0));
                bindFare(binding.seat2Text, binding.seat2StatusText, price.getFaresUnique().get(1));
                bindFare(binding.tvSeat3, binding.tvSeat3Status, price.getFaresUnique().get(2));
            } else {
                binding.seat1Layout.setVisibility(View.VISIBLE);
                binding.seat2Layout.setVisibility(View.VISIBLE);
                binding.seat3Layout.setVisibility(View.VISIBLE);
                binding.seat4Layout.setVisibility(View.VISIBLE);

                bindFare(binding.seat1Text, binding.seat1StatusText, price.getFaresUnique().get(0));
                bindFare(binding.seat2Text, binding.seat2StatusText, price.getFaresUnique().get(1));
                bindFare(binding.tvSeat3, binding.tvSeat3Status, price.getFaresUnique().get(2));
                bindFare(binding.tvSeat4, binding.tvSeat4Status, price.getFaresUnique().get(3));
            }

            // Set on every bind, so a recycled view opens the train it currently shows.
            holder.itemView.setOnClickListener(v -> {
                openBunks(trainInfo, v);
            });
        }

        /**
         * Maps ticket count to an availability label and colour: 0 gives grey "无", above 20 gives
         * green "有", and 1–20 gives the number in orange, so 5 gives "5张".
         */
        public void bindFare(TextView seatText, TextView statusText, TrainQueryData.Fare fare) {
            seatText.setText(fare.getBunk());
            if (fare.getCount() == 0) {
                statusText.setText("无");
                statusText.setTextColor(Color.parseColor("#CCCCCC"));
            } else if (fare.getCount() > 20) {
                statusText.setText("有");
                statusText.setTextColor(Color.parseColor("#6ACD82"));
            } else {
                statusText.setText(fare.getCount() + "张");
                statusText.setTextColor(Color.parseColor("#FF9351"));
            }
        }

        @Override
        public int getItemCount() {
            return viewModel.getFilteredTrains().size();
        }

        /**
         * Sends the chosen train as the "data" extra, together with the company id, the query id
         * and fromType. Request code 0x1001 is the one onActivityResult checks for.
         */
        private void openBunks(TrainQueryData.TrainInfo trainInfo, View view) {
            Intent intent = new Intent(TrainQueryActivity.this, TrainBunksActivity.class);
            intent.putExtra("data", trainInfo);
            intent.putExtra("company_id", companyId);
            intent.putExtra("query_id", queryId);
            intent.putExtra("from_type", fromType);
            startActivityForResult(intent, 0x1001);
        }
    }

    public class TrainViewHolder extends RecyclerView.ViewHolder {
        public ActivityTrainQueryItemBinding binding;

        public TrainViewHolder(ActivityTrainQueryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Only an OK result from the bunks screen is passed on: the same code and data go to this
     * activity's caller, and the list closes. Cancelled or other results leave the list open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x1001) {
            if (resultCode == RESULT_OK) {
                setResult(resultCode, data);
                finish();
            }
        }
    }

    /**
     * The order matters: the view model must exist before readIntentExtras, which may set its
     * high-speed filter, and isTc and showFee must be set before initViews, which binds the fee
     * button and starts the first load. handleExitIntent's return value is only logged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrainQueryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(TrainQueryViewModel.class);

        readIntentExtras();

        isTc = SessionStore.getInstance().getUserInfo().getIsTC();
        showFee = true;
        initViews();

        if (TrainQueryNavigator.handleExitIntent(getIntent(), this, null)) {
            Logger.debug("TrainQueryActivity onCreate handle Exit");
        }
    }

    /**
     * Drops the binding after the base class finishes its teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (TrainQueryNavigator.handleExitIntent(intent, this, null)) {
            Logger.debug("TrainQueryActivity onNewIntent handle Exit");
        }
    }

    /**
     * Missing extras take their defaults: from_type 2, empty strings and false. If any of the five
     * route fields is empty, only a toast is shown, and initViews still runs the query.
     */
    public void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromType = bundle.getInt("from_type", 2);
            depStationName = bundle.getString("dep_station_name", "");
            depStationCode = bundle.getString("dep_station_code", "");
            arrStationName = bundle.getString("arr_station_name", "");
            arrStationCode = bundle.getString("arr_station_code", "");
            depDate = bundle.getString("dep_date", "");
            companyId = bundle.getString("company_id", "");
            onlyFast = bundle.getBoolean("only_fast", false);

            if (onlyFast) {
                viewModel.getFilter().setHighSpeedOnly(true);
            }
        }
        if (StringUtils.isEmpty(depStationName)
                || StringUtils.isEmpty(depStationCode)
                || StringUtils.isEmpty(arrStationName)
                || StringUtils.isEmpty(arrStationCode)
                || StringUtils.isEmpty(depDate)) {
            showToastMessage("参数错误");
        }
    }

    /**
     * Binds the title, listeners, list and sort bar, and starts the first load. The adapter is
     * assigned inline before loadTrains because the tab listener and every load callback call
     * adapter.notifyDataSetChanged.
     */
    public void initViews() {
        binding.tvTitleFrom.setText(depStationName);
        binding.tvTitleTo.setText(arrStationName);
        binding.commIvNavBack.setOnClickListener(this::onBackClick);
        binding.filterLayout.setSelected(onlyFast);

        binding.tvTitleCalendar.setOnClickListener(this::onDateClick);

        // A tab change reloads like onDateChanged but does not call setDate, since the tab view
        // already shows the picked date.
        binding.dateTabView.setOnDateTabSelectedListener(new app.viewmodel.order.ResultCallback() {
            @Override
            public void onResult(DateTabItem tab) {
                depDate = tab.getFullDate();
                getAsyncHelper().cancelAll();
                viewModel.clearTrains();
                adapter.notifyDataSetChanged();
                loadTrains(true);
            }
        });
        binding.dateTabView.setDate(DateUtil.parseDateOnly(depDate));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter = new TrainListAdapter());
        // Load-more is disabled because a query returns the whole list at once; only
        // pull-to-refresh stays active.
        binding.refreshLayout.setEnableLoadMore(false);
        // Only onRefresh does anything: it reloads without the loading dialog.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadTrains(false);
            }
        });
        binding.refreshLayout.setEnableRefresh(true);

        // First load, with the blocking dialog.
        loadTrains(true);

        binding.serviceFeeLayout.setOnClickListener(this::onFeeToggle);
        binding.serviceFeeLayout.setVisibility(View.VISIBLE);
        // Inverse of showFee, which is true here, so the button starts unselected.
        binding.serviceFeeLayout.setSelected(!showFee);

        binding.sortStartTimeLayout.setOnClickListener(this::toggleDepartSort);
        // Default sort is departure early-to-late, matching currentComparator's fallback, and the
        // labels are set to match.
        sortMode = 1;
        binding.sortStartTimeText.setText("出发 早-晚");
        binding.sortStartTimeLayout.setSelected(true);
        binding.sortDurationLayout.setSelected(false);
        binding.sortDurationText.setText("耗时");
        binding.sortPriceLayout.setSelected(false);
        binding.sortPriceText.setText("价格");
        binding.sortDurationLayout.setOnClickListener(this::toggleDurationSort);
        binding.sortPriceLayout.setOnClickListener(this::togglePriceSort);

        binding.filterLayout.setOnClickListener(this::showFilterDialog);
    }


    /**
     * The filter button is marked selected when the fast flag is on or any list is non-empty; all
     * four lists must be non-null because size() is called on each. The "filterData" timer starts
     * only when a departure-time filter is given.
     */
    public void filterTrains(boolean onlyFast, List<String> departTime, List<String> seatTypes, List<TrainCityInfo> startCitys, List<TrainCityInfo> endCitys) {
        boolean onlyFiltered = onlyFast || departTime.size() > 0 || seatTypes.size() > 0 || startCitys.size() > 0 || endCitys.size() > 0;
        binding.filterLayout.setSelected(onlyFiltered);

        if (CollectionUtil.isNotEmpty(departTime)) {
            Logger.startTimer("filterData");
        }

        // Filtering and sorting with the current comparator run in one task, so the result is both
        // filtered and in the chosen order. Unlike sortTrains there is no loading check here;
        // showFilterDialog is what blocks during a load.
        getAsyncHelper().submit("filter_sort", new TaskBody<List<TrainQueryData.TrainInfo>>() {
            @Override
            public List<TrainQueryData.TrainInfo> call() throws Exception {
                return viewModel.filterTrains(onlyFast, departTime, seatTypes, startCitys, endCitys, currentComparator());
            }
        }).execute(new ResultCallback<List<TrainQueryData.TrainInfo>>() {
            @Override
            public void onResult(TaskResult<List<TrainQueryData.TrainInfo>> ret) {
                Logger.stopTimer("filterData");
                if (ret.isSuccess()) {
                    viewModel.setFilteredTrains(ret.getValue());
                    binding.recyclerView.scrollToPosition(0);


                    adapter.notifyDataSetChanged();
                    if (viewModel.getFilteredTrains().isEmpty()) {
                        ViewStateHelper.showEmptyStateWithText(binding.loadLayout, "暂无满足条件数据");
                    } else {
                        ViewStateHelper.hideStatusView(binding.loadLayout);
                    }
                    Logger.info("共" + viewModel.getAllTrains().size() + "条数据，筛选后" + viewModel.getFilteredTrains().size() + "条");
                } else {
                    ViewStateHelper.showErrorState(binding.loadLayout, "数据异常", 0);
                }
            }
        });
    }

    /**
     * Does nothing while loading. restoreFilter fills the dialog from the view model's current
     * filter, and confirming calls filterTrains with the chosen criteria.
     */
    private void showFilterDialog(View view) {
        if (loading) {
            return;
        }
        BottomTrainFilterDialog dialog = BottomTrainFilterDialog.newInstance();
        dialog.restoreFilter(viewModel);
        dialog.setFilterListener(new BottomTrainFilterDialog.FilterListener() {
            @Override
            public void onFilterConfirmed(boolean onlyFast, List<String> departTime, List<String> seatTypes, List<TrainCityInfo> startCitys, List<TrainCityInfo> endCitys) {
                filterTrains(onlyFast, departTime, seatTypes, startCitys, endCitys);
            }
        });
        dialog.show(getSupportFragmentManager(), "filter_dialog");
    }

    /**
     * A second tap flips between 1 and 2. Coming from any other mode, for example 5, it starts at
     * 1 (early-to-late) and resets the other two labels to their plain text.
     */
    private void toggleDepartSort(View view) {
        if (sortMode == 1) {
            sortMode = 2;
            binding.sortStartTimeText.setText("出发 晚-早");
        } else {
            sortMode = 1;
            binding.sortStartTimeText.setText("出发 早-晚");
        }
        binding.sortStartTimeLayout.setSelected(true);
        binding.sortDurationLayout.setSelected(false);
        binding.sortDurationText.setText("耗时");
        binding.sortPriceLayout.setSelected(false);
        binding.sortPriceText.setText("价格");

        sortTrains();
    }

    /**
     * Flips 3 to 4 (long-to-short); from any other mode, for example 2, it starts at 3
     * (short-to-long).
     */
    private void toggleDurationSort(View view) {
        if (sortMode == 3) {
            sortMode = 4;
            binding.sortDurationText.setText("耗时 长-短");
        } else {
            sortMode = 3;
            binding.sortDurationText.setText("耗时 短-长");
        }
        binding.sortStartTimeLayout.setSelected(false);
        binding.sortStartTimeText.setText("出发");
        binding.sortDurationLayout.setSelected(true);
        binding.sortPriceLayout.setSelected(false);
        binding.sortPriceText.setText("价格");
        sortTrains();
    }

    /**
     * Flips 5 to 6 (high-to-low); from any other mode it starts at 5 (low-to-high) before
     * re-sorting.
     */
    private void togglePriceSort(View view) {
        if (sortMode == 5) {
            sortMode = 6;
            binding.sortPriceText.setText("价格 高-低");
        } else {
            sortMode = 5;
            binding.sortPriceText.setText("价格 低-高");
        }
        binding.sortStartTimeLayout.setSelected(false);
        binding.sortStartTimeText.setText("出发");
        binding.sortDurationLayout.setSelected(false);
        binding.sortDurationText.setText("耗时");
        binding.sortPriceLayout.setSelected(true);

        sortTrains();
    }
}
