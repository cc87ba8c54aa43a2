/*
 * A search screen for the user's flight or train orders: onCreate reads the intent's "type" extra
 * (1 for flights, 2 for trains, default 1) and "query_key", and initViews picks the matching
 * adapter. The keyboard's search action and the confirm text both trim the input and call
 * searchOrders, which builds a page-1 request of 10, keeps it in flightRequest or trainRequest,
 * and replaces the list in the view model when the response arrives. Scrolling to the end calls
 * loadMoreOrders, which copies the kept request, asks for the next page and appends the results.
 * Both adapters read rows straight from the view model's item lists, so each change to those lists
 * is followed by notifyDataSetChanged.
 */
package com.meltevex.trip.ui.orderlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.dto.FlightOrderListItem;
import com.meltevex.trip.entity.dto.PageData;
import com.meltevex.trip.entity.dto.TrainOrderListItem;
import com.meltevex.trip.entity.req.ReqFlightOrderList;
import com.meltevex.trip.entity.req.ReqTrainOrderList;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;

import androidx.lifecycle.ViewModelProvider;

import app.util.AndroidUtils;
import app.util.JsonUtils;
import app.util.StringUtils;

import app.core.SessionStore;
import app.ui.binding.FlightOrderListItemBinding;
import app.ui.binding.TrainOrderListItemBinding;
import app.ui.binding.SearchOrderBinding;
import app.order.list.OrderListViewModel;
import app.order.list.StatusColorHelper;
import app.ui.base.BaseActivity;

import java.util.List;

import org.json.JSONException;

/**
 * 搜索订单
 */
public class SearchOrderActivity extends BaseActivity {

    public SearchOrderBinding binding;
    /**
     * Holds the flight and train item lists that the adapters render, so searchOrders and
     * loadMoreOrders fill these rather than any list of their own.
     */
    public OrderListViewModel viewModel;

    /**
     * Raw type because it holds either FlightOrderAdapter or TrainOrderAdapter depending on
     * orderType; the show and append methods only call notifyDataSetChanged on it.
     */
    public RecyclerView.Adapter adapter;

    /**
     * 1 = flight orders, 2 = train orders
     */
    public int orderType;

    /**
     * For flights, selects which status flag searchOrders sets to 0; it is also forwarded
     * unchanged to both detail screens.
     */
    public String queryKey;

    /**
     * The request of the last page shown for flights; null until the first search, and
     * loadMoreOrders uses it as the template for the next page.
     */
    public ReqFlightOrderList flightRequest;

    /**
     * Same role as flightRequest, for train orders.
     */
    public ReqTrainOrderList trainRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(OrderListViewModel.class);
        // A missing "type" extra falls back to 1, so the screen shows flight orders by default.
        orderType = getIntent().getIntExtra("type", 1);
        queryKey = getIntent().getStringExtra("query_key");
        initViews();
    }

    public void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Load-more is the only paging path; each trigger must end with finishLoadMore, which the
        // append methods and the no-request guard call.
        binding.refreshLayout.setOnLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                loadMoreOrders();
            }
        });
        // Pull-to-refresh is turned off, so a new search is the only way to reload page 1.
        binding.refreshLayout.setEnableRefresh(false);

        // Any value other than 1 or 2 leaves adapter unset; the search and paging methods likewise
        // do nothing for such types.
        if (orderType == 1) {
            adapter = new FlightOrderAdapter();
        } else if (orderType == 2) {
            adapter = new TrainOrderAdapter();
        }
        binding.recyclerView.setAdapter(adapter);

        final EditText searchInput = binding.searchInput;
        // Focus goes to the input at once, and the IME action is set to search with its own label,
        // so the keyboard's action key submits the query.
        searchInput.requestFocus();
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH);
        // Handles every editor action the same way and returns true, so the keyboard does not
        // apply its default handling of the action key.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String searchKey = searchInput.getText().toString().trim();
                AndroidUtils.hideSoftInput(SearchOrderActivity.this);
                // Blank or whitespace-only input (for example "   ", trimmed to "") shows a toast
                // and sends no request.
                if (StringUtils.isBlank(searchKey)) {
                    showToastMessage("请输入搜索内容");
                } else {
                    searchOrders(searchKey);
                }
                return true;
            }
        });
        binding.confirmText.setOnClickListener(view -> onSearchClicked(searchInput, view));
    }

    /**
     * Same flow as the keyboard action: trim, hide the keyboard, toast on blank input, otherwise
     * search.
     */
    private void onSearchClicked(EditText input, View view) {
        String searchKey = input.getText().toString().trim();
        AndroidUtils.hideSoftInput(this);
        if (StringUtils.isBlank(searchKey)) {
            showToastMessage("请输入搜索内容");
        } else {
            searchOrders(searchKey);
        }
    }

    /**
     * Starts a fresh search from page 1 with page size 10; the request is stored before the
     * response arrives, so load-more right after a search already has a template.
     */
    public void searchOrders(String keyword) {
        String token = SessionStore.getInstance().getUserInfo().getAuthToken();
        if (orderType == 1) {
            ReqFlightOrderList request = new ReqFlightOrderList();
            request.setPageindex(1);
            request.setPagesize(10);
            ReqFlightOrderList.Query query = new ReqFlightOrderList.Query();
            query.setSearchkey(keyword);
            // Exactly one status flag is set to 0 when queryKey names it; a null or unrecognised
            // queryKey leaves all five unset. TextUtils.equals accepts null, so a missing
            // "query_key" extra cannot throw here.
            if (TextUtils.equals(queryKey, "ispayment")) {
                query.setIspayment(0);
            } else if (TextUtils.equals(queryKey, "issale")) {
                query.setIssale(0);
            } else if (TextUtils.equals(queryKey, "isreturn")) {
                query.setIsreturn(0);
            } else if (TextUtils.equals(queryKey, "ischange")) {
                query.setIschange(0);
            } else if (TextUtils.equals(queryKey, "isapproved")) {
                query.setIsapproved(0);
            }
            request.setQuerys(query);
            flightRequest = request;
            // The fetch result is observed with this activity as lifecycle owner, so
            // showFlightOrders runs on the main thread once data arrives.
            viewModel.fetchFlightOrders(token, request).observe(this, pageDataRsp -> {
                showFlightOrders(pageDataRsp);
            });
        } else if (orderType == 2) {
            // Train searches send only the keyword; queryKey does not filter them here.
            ReqTrainOrderList request = new ReqTrainOrderList();
            request.setPageindex(1);
            request.setPagesize(10);
            ReqTrainOrderList.Query query = new ReqTrainOrderList.Query();
            query.setSearchkey(keyword);
            request.setQuerys(query);
            trainRequest = request;
            viewModel.fetchTrainOrders(token, request).observe(this, pageDataRsp -> {
                showTrainOrders(pageDataRsp);
            });
        }
    }

    /**
     * Replaces the flight list rather than appending, then sets no-more-data when the loaded count
     * reaches the server's total: with count 23 and 10 items, 10 >= 23 is false, so paging stays
     * enabled.
     */
    private void showFlightOrders(PageDataRsp rsp) {
        if (rsp.isBizSuccess()) {
            List<FlightOrderListItem> items = (List<FlightOrderListItem>) ((PageData) rsp.getData()).getList();
            viewModel.getFlightItems().clear();
            viewModel.getFlightItems().addAll(items);
            binding.refreshLayout.setNoMoreData(viewModel.getFlightItems().size() >= ((PageData) rsp.getData()).getCount());
            adapter.notifyDataSetChanged();
            // The empty icon shows only when the search returned no rows, and is hidden again once
            // any row exists.
            binding.emptyIcon.setVisibility(viewModel.getFlightItems().size() != 0 ? View.GONE : View.VISIBLE);
        } else {
            // On a business failure the previous list stays on screen and only the failure message
            // is shown.
            showToastMessage(rsp.getFailMessage());
        }
    }

    private void showTrainOrders(PageDataRsp rsp) {
        if (rsp.isBizSuccess()) {
            List<TrainOrderListItem> items = (List<TrainOrderListItem>) ((PageData) rsp.getData()).getList();
            viewModel.getTrainItems().clear();
            viewModel.getTrainItems().addAll(items);
            binding.refreshLayout.setNoMoreData(viewModel.getTrainItems().size() >= ((PageData) rsp.getData()).getCount());
            adapter.notifyDataSetChanged();
            binding.emptyIcon.setVisibility(viewModel.getTrainItems().size() != 0 ? View.GONE : View.VISIBLE);
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    /**
     * Wraps the generated row binding so onBindViewHolder can reach the row's views without
     * lookups.
     */
    public class FlightOrderViewHolder extends RecyclerView.ViewHolder {
        public FlightOrderListItemBinding binding;

        public FlightOrderViewHolder(FlightOrderListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Renders rows from viewModel.getFlightItems() by position; the list must already be changed
     * when notifyDataSetChanged is called.
     */
    public class FlightOrderAdapter extends RecyclerView.Adapter<FlightOrderViewHolder> {

        public LayoutInflater inflater;

        public FlightOrderAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public FlightOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FlightOrderListItemBinding binding = FlightOrderListItemBinding.inflate(inflater, parent, false);
            return new FlightOrderViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(FlightOrderViewHolder holder, int position) {
            // Only the last row shows the bottom divider; with 3 items, position 2 gets it and
            // positions 0 and 1 hide it, which resets recycled rows too.
            if (position == getItemCount() - 1) {
                holder.binding.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                holder.binding.bottomDivider.setVisibility(View.GONE);
            }

            final FlightOrderListItem item = viewModel.getFlightItems().get(position);
            holder.binding.depStationText.setText(item.getDepartureCityName());
            holder.binding.arrStationText.setText(item.getArrivalCityName());
            holder.binding.orderStatusText.setText(item.getOrderStatusName());
            holder.binding.tripTypeText.setText(item.getTripKind());
            // A round-trip item ("往返") reads segments 0 and 1, so it needs at least two segments;
            // the one-way branch reads only segment 0.
            if (item.getTripKind().equals("往返")) {
                holder.binding.arrowIcon.setImageResource(R.drawable.icon_orderlist_round_trip);

                // Round-trip layout: label3 is the outbound time, label4 the return time, label5
                // the passenger and label6 the company.
                holder.binding.label3.setText("去程 :");
                holder.binding.tvLabel3.setText(item.getSimSegments().get(0).getDepartureFullTime());

                holder.binding.label4.setText("回程 :");
                holder.binding.tvLabel4.setText(item.getSimSegments().get(1).getDepartureFullTime());

                // label5 is made visible explicitly so the round-trip row shows it whatever state
                // the recycled view was left in.
                holder.binding.label5.setVisibility(View.VISIBLE);
                holder.binding.tvLabel5.setVisibility(View.VISIBLE);
                holder.binding.label5.setText("出行人 :");
                holder.binding.tvLabel5.setText(item.getPassengerName());

                // a recycled one-way row may have hidden these
                holder.binding.label6.setVisibility(View.VISIBLE);
                holder.binding.tvLabel6.setVisibility(View.VISIBLE);
                holder.binding.label6.setText("所属公司 :");
                holder.binding.tvLabel6.setText(item.getOrderBelong());
            } else {
                holder.binding.arrowIcon.setImageResource(R.drawable.icon_orderlist_one_way);

                // One-way layout shifts everything up one slot: label3 is the date, label4 the
                // passenger, label5 the company, and slot 6 is hidden.
                holder.binding.label3.setText("日期 :");
                holder.binding.tvLabel3.setText(item.getSimSegments().get(0).getDepartureFullTime());

                holder.binding.label4.setText("出行人 :");
                holder.binding.tvLabel4.setText(item.getPassengerName());

                holder.binding.label5.setText("所属公司 :");
                holder.binding.tvLabel5.setText(item.getOrderBelong());

                holder.binding.label6.setVisibility(View.GONE);
                holder.binding.tvLabel6.setVisibility(View.GONE);
            }
            // Order number and PNR sit in slots 1 and 2 for both trip kinds, so they are set after
            // the branch.
            holder.binding.label1.setText("订单编号 :");
            holder.binding.tvLabel1.setText(item.getOrder_Number());

            holder.binding.label2.setText("记录编号 :");
            holder.binding.tvLabel2.setText(item.getPnr());

            holder.binding.priceText.setText(item.getTotal());

            // Three text colours: one for issued or approved orders, one for cancelled or refunded
            // ones, and one for every other status, including null.
            if ("已出票".equals(item.getOrderStatusName()) || "审核通过".equals(item.getOrderStatusName())) {
                holder.binding.orderStatusText.setTextColor(getResources().getColor(R.color.color6ACD82));
            } else if ("已取消".equals(item.getOrderStatusName()) || "已退票".equals(item.getOrderStatusName())) {
                holder.binding.orderStatusText.setTextColor(getResources().getColor(R.color.colorCCCCCC));
            } else {
                holder.binding.orderStatusText.setTextColor(getResources().getColor(R.color.colorEB4E4E));
            }
            // The item is captured per bind, so a recycled row always opens the order it currently
            // shows.
            holder.binding.getRoot().setOnClickListener(view -> openFlightDetail(item, view));
        }

        @Override
        public int getItemCount() {
            return viewModel.getFlightItems().size();
        }

        /**
         * Passes the order id and this screen's queryKey to the flight detail screen through an
         * OrderReqInfo.
         */
        private void openFlightDetail(FlightOrderListItem item, View view) {
            OrderReqInfo reqInfo = new OrderReqInfo();
            reqInfo.setOrderId(item.getOrder_Id());
            reqInfo.setQueryKey(queryKey);
            FlyOrderDetailsActivity.start(hostContext, reqInfo);
        }
    }

    public class TrainOrderViewHolder extends RecyclerView.ViewHolder {
        public TrainOrderListItemBinding binding;

        public TrainOrderViewHolder(TrainOrderListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Shows a single fixed train row layout; status colouring is delegated to StatusColorHelper
     * instead of done inline.
     */
    public class TrainOrderAdapter extends RecyclerView.Adapter<TrainOrderViewHolder> {
        public LayoutInflater inflater;

        public TrainOrderAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public TrainOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TrainOrderListItemBinding binding = TrainOrderListItemBinding.inflate(inflater, parent, false);
            return new TrainOrderViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(TrainOrderViewHolder holder, int position) {
            // Same last-row rule as the flight adapter, applied to dividerSpace.
            if (position == getItemCount() - 1) {
                holder.binding.dividerSpace.setVisibility(View.VISIBLE);
            } else {
                holder.binding.dividerSpace.setVisibility(View.GONE);
            }

            final TrainOrderListItem item = viewModel.getTrainItems().get(position);
            holder.binding.departureStation.setText(item.getDepartureCityName());
            holder.binding.arrivalStation.setText(item.getArrivalCityName());
            holder.binding.orderStatus.setText(item.getOrderStatusName());
            holder.binding.orderNumber.setText(item.getOrder_Number());
            // Expects at least one segment; the date shown is the first segment's departure time.
            holder.binding.date.setText(item.getSimSegments().get(0).getDepartureFullTime());
            holder.binding.passenger.setText(item.getPassengerName());
            holder.binding.price.setText(item.getTotal());

            StatusColorHelper.applyStatusColor(item.getOrderStatusName(), holder.binding.orderStatus);

            holder.binding.getRoot().setOnClickListener(view -> openTrainDetail(item, view));
        }

        @Override
        public int getItemCount() {
            return viewModel.getTrainItems().size();
        }

        private void openTrainDetail(TrainOrderListItem item, View view) {
            // The detail screen gets "queryKey" and "orderId" extras, not the "query_key" key this
            // activity itself reads.
            Intent intent = new Intent(getBaseContext(), TrainOrderDetailActivity.class);
            intent.putExtra("queryKey", queryKey);
            intent.putExtra("orderId", item.getOrder_Id());
            startActivity(intent);
        }
    }

    /**
     * Before any search there is no request to page from, so the load-more indicator is simply
     * closed.
     */
    public void loadMoreOrders() {
        if ((orderType == 1 && flightRequest == null) || (orderType == 2 && trainRequest == null)) {
            binding.refreshLayout.finishLoadMore();
            return;
        }
        String token = SessionStore.getInstance().getUserInfo().getAuthToken();
        // copy the last request through JSON and ask for the next page
        if (orderType == 1) {
            ReqFlightOrderList request;
            try {
                request = JsonUtils.fromJson(JsonUtils.toJson(flightRequest), ReqFlightOrderList.class);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // Stored page 1 becomes a request for page 2; only a successful response stores it, so
            // after a failure the next load-more asks for page 2 again.
            request.setPageindex(request.getPageindex() + 1);
            viewModel.fetchFlightOrders(token, request).observe(this, rsp -> {
                appendFlightOrders(request, rsp);
            });
        } else if (orderType == 2) {
            ReqTrainOrderList request;
            try {
                request = JsonUtils.fromJson(JsonUtils.toJson(trainRequest), ReqTrainOrderList.class);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            request.setPageindex(request.getPageindex() + 1);
            viewModel.fetchTrainOrders(token, request).observe(this, rsp -> {
                appendTrainOrders(request, rsp);
            });
        }
    }

    /**
     * finishLoadMore runs before the outcome check, so the indicator closes on both success and
     * failure.
     */
    private void appendFlightOrders(ReqFlightOrderList request, PageDataRsp rsp) {
        binding.refreshLayout.finishLoadMore();
        if (rsp.isBizSuccess()) {
            List<FlightOrderListItem> items = (List<FlightOrderListItem>) ((PageData) rsp.getData()).getList();
            // Appends to the existing rows; the no-more-data check then compares the running total
            // with the server count, e.g. 20 of 23 keeps paging and 23 of 23 stops it.
            viewModel.getFlightItems().addAll(items);
            binding.refreshLayout.setNoMoreData(viewModel.getFlightItems().size() >= ((PageData) rsp.getData()).getCount());
            adapter.notifyDataSetChanged();
            // Storing the request only here makes its page index track the last page actually
            // loaded.
            this.flightRequest = request;
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    /**
     * Same flow as appendFlightOrders, for the train list and trainRequest.
     */
    private void appendTrainOrders(ReqTrainOrderList request, PageDataRsp rsp) {
        binding.refreshLayout.finishLoadMore();
        if (rsp.isBizSuccess()) {
            List<TrainOrderListItem> items = (List<TrainOrderListItem>) ((PageData) rsp.getData()).getList();
            viewModel.getTrainItems().addAll(items);
            binding.refreshLayout.setNoMoreData(viewModel.getTrainItems().size() >= ((PageData) rsp.getData()).getCount());
            adapter.notifyDataSetChanged();
            this.trainRequest = request;
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }
}
