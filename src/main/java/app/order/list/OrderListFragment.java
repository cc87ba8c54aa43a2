/*
 * Shows a paged list of flight orders under five tabs. Each tab builds a fresh page-1 request with
 * one flag set, stores it in the view model as the last query, and triggers the refresh layout.
 * Refresh replays that last query from page 1 and replaces the items. Load-more copies the last
 * successful query, advances its page and appends the results, and both stop further paging once
 * the held item count reaches the server's total. Tapping the already-active tab opens an
 * OrderFilterPopup, whose status and time choices rebuild the query through the same filter
 * methods, while an event-bus subscriber patches matching items as long as the view exists.
 */
package app.order.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.dto.FlightOrderListItem;
import com.meltevex.trip.entity.dto.PageData;
import com.meltevex.trip.entity.events.EventOrderStatus;
import com.meltevex.trip.entity.req.ReqFlightOrderList;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.OrderFilterOption;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import app.core.SessionStore;
import app.ui.binding.FlightOrderListBinding;
import app.ui.binding.FlightOrderListItemBinding;
import app.ui.base.BaseFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import app.util.AndroidUtils;
import app.util.JsonUtils;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 机票订单列表
 */
public class OrderListFragment extends BaseFragment {
    public FlightOrderListBinding binding;
    public OrderListAdapter adapter;
    /**
     * Key of the active tab. It decides whether a tab tap opens the filter popup, and it is the
     * fallback query key when an order is opened. It stays null until the first tab handler runs,
     * which clickAllTab triggers.
     */
    public String currentFilter;
    public FlightOrderListViewModel viewModel;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment, so the item list and both stored queries live in the view model
        // rather than in the view.
        viewModel = new ViewModelProvider(this).get(FlightOrderListViewModel.class);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FlightOrderListBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in onViewCreated, so events stop before binding is nulled
        // below.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChanged(EventOrderStatus event) {
        // Only order type 1 is handled. Every item with a matching id takes the event's query key,
        // but the list redraws only when a status name actually differs.
        if (event.getOrderType() == 1) {
            boolean hasChange = false;
            List<FlightOrderListItem> items = viewModel.getItems();
            for (FlightOrderListItem item : items) {
                if (item.getOrder_Id().equals(event.getOrderId())) {
                    if (!item.getOrderStatusName().equals(event.getOrderStatus())) {
                        item.setOrderStatusName(event.getOrderStatus());
                        hasChange = true;
                    }
                    // Updated even when the status is unchanged; onOrderClick prefers this key
                    // over currentFilter.
                    item.setqKey(event.getQueryKey());
                }
            }
            if (hasChange) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered only once the adapter and binding exist, because the subscriber uses both.
        EventBus.getDefault().register(this);
        // Each tab view is wired to a handler as listed; for example, waitPayText drives the
        // ispayment query in onAllTabClick.
        binding.waitPayText.setOnClickListener(this::onAllTabClick);
        binding.printTicketText.setOnClickListener(this::onSaleTabClick);
        binding.returnTicketText.setOnClickListener(this::onReturnTabClick);
        binding.changeTicketText.setOnClickListener(this::onChangeTabClick);
        binding.waitVerifyText.setOnClickListener(this::onApprovedTabClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter = new OrderListAdapter());
        // onLoadMore loads the next page and onRefresh reloads from page 1.
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // Posted with a 50 ms delay instead of being called directly. The click then follows the
        // same path as a user tap, including the isIdle check.
        getHandler().postDelayed(this::clickAllTab, 50);
    }
    private void clickAllTab() {
        binding.waitPayText.performClick();
    }
    private void onAllTabClick(View v) {
        // Ignored while a refresh or load-more is running, so the stored last query is not
        // replaced while a request is in flight.
        if (!isIdle()) {
            return;
        }
        binding.waitPayText.setSelected(true);
        binding.printTicketText.setSelected(false);
        binding.changeTicketText.setSelected(false);
        binding.returnTicketText.setSelected(false);
        binding.waitVerifyText.setSelected(false);

        ReqFlightOrderList request = new ReqFlightOrderList();
        request.setPageindex(1);
        request.setPagesize(10);
        ReqFlightOrderList.Query query = new ReqFlightOrderList.Query();
        request.setQuerys(query);
        // The payment flag is always 1 with no month filter. Unlike the other tabs, this one never
        // opens a filter popup.
        query.setIspayment(1);
        viewModel.setLastQuery(request);
        binding.refreshLayout.autoRefresh();
        binding.recyclerView.scrollToPosition(0);
        currentFilter = "ispayment";
    }

    private void onSaleTabClick(View v) {
        if (!isIdle()) {
            return;
        }
        binding.waitPayText.setSelected(false);
        binding.printTicketText.setSelected(true);
        binding.changeTicketText.setSelected(false);
        binding.returnTicketText.setSelected(false);
        binding.waitVerifyText.setSelected(false);
        // A second tap on the active tab opens the popup, seeded from the current query. A tap
        // arriving from another tab resets the filter to status 0 with no month.
        if (currentFilter.equals("issale")) {
            showSaleFilter();
        }
        else {
            filterSale(0, "");
        }
    }

    private void onReturnTabClick(View v) {
        if (!isIdle()) {
            return;
        }
        binding.waitPayText.setSelected(false);
        binding.printTicketText.setSelected(false);
        binding.changeTicketText.setSelected(false);
        binding.returnTicketText.setSelected(true);
        binding.waitVerifyText.setSelected(false);
        // Same rule as the sale tab: reopen the popup if already active, otherwise reset.
        if (currentFilter.equals("isreturn")) {
            showReturnFilter();
        }
        else {
            filterReturn(0, "");
        }
    }

    private void onChangeTabClick(View v) {
        if (!isIdle()) {
            return;
        }
        binding.waitPayText.setSelected(false);
        binding.printTicketText.setSelected(false);
        binding.changeTicketText.setSelected(true);
        binding.returnTicketText.setSelected(false);
        binding.waitVerifyText.setSelected(false);
        // Same rule, keyed on "ischange".
        if (currentFilter.equals("ischange")) {
            showChangeFilter();
        }
        else {
            filterChange(0, "");
        }
    }

    private void onApprovedTabClick(View v) {
        if (!isIdle()) {
            return;
        }
        binding.waitPayText.setSelected(false);
        binding.printTicketText.setSelected(false);
        binding.changeTicketText.setSelected(false);
        binding.returnTicketText.setSelected(false);
        binding.waitVerifyText.setSelected(true);
        // Same rule, keyed on "isapproved".
        if (currentFilter.equals("isapproved")) {
            showApprovedFilter();
        }
        else {
            filterApproved(0, "");
        }
    }

    /**
     * Works on a JSON round-trip copy of the last successful query, so advancing the page leaves
     * the stored query untouched until the page arrives. For example, after page 2 succeeded, the
     * copy asks for page 3.
     */
    public void loadMore() {
        ReqFlightOrderList request = null;
        try {
            request = JsonUtils.fromJson(JsonUtils.toJson(viewModel.getQuery()), ReqFlightOrderList.class);
        } catch (JSONException e) {
            e.printStackTrace();
            // Ending the load-more state on every early exit lets the refresh layout return to
            // idle; isIdle and the tab handlers depend on that.
            binding.refreshLayout.finishLoadMore();
            return;
        }
        if (request == null) {
            binding.refreshLayout.finishLoadMore();
            return;
        }
        request.setPageindex(request.getPageindex() + 1);
        final ReqFlightOrderList finalRequest = request;
        // The callback keeps the advanced request so it can be stored as the query once the
        // response succeeds.
        viewModel.fetchOrders(SessionStore.getInstance().getUserInfo().getAuthToken(), request).observe(this, response -> onLoadMoreResult(finalRequest, response));
    }

    private void onLoadMoreResult(ReqFlightOrderList request, PageDataRsp rsp) {
        // Load-more ends whatever the outcome.
        binding.refreshLayout.finishLoadMore();
        if (rsp.isBizSuccess()) {
            List<FlightOrderListItem> items = ((PageData) rsp.getData()).getList();
            viewModel.getItems().addAll(items);
            // Example: with a total count of 23, the list holds 23 items after page 3, and 23 >=
            // 23 turns further load-more off.
            binding.refreshLayout.setNoMoreData(viewModel.getItems().size() >= ((PageData) rsp.getData()).getCount());
            // Stored only on success, so a failed page is requested again with the same page
            // number next time.
            viewModel.setQuery(request);
            adapter.notifyDataSetChanged();
        }
        else {
            showShortToast(rsp.getFailMessage());
        }
    }

    /**
     * Restarts from page 1 of the last query set by a tab or filter. This changes that stored
     * object in place, and the overlay layout is hidden while the request runs.
     */
    public void refresh() {
        ReqFlightOrderList request = viewModel.getLastQuery();
        request.setPageindex(1);
        binding.loadLayout.setVisibility(View.INVISIBLE);
        viewModel.fetchOrders(SessionStore.getInstance().getUserInfo().getAuthToken(), request).observe(this, response -> onRefreshResult(request, response));
    }

    private void onRefreshResult(ReqFlightOrderList request, PageDataRsp rsp) {
        binding.refreshLayout.finishRefresh();
        if (rsp.isBizSuccess()) {
            List<FlightOrderListItem> items = ((PageData) rsp.getData()).getList();
            // Clearing before adding makes refresh replace the list rather than append to it.
            viewModel.getItems().clear();
            viewModel.getItems().addAll(items);
            binding.refreshLayout.setNoMoreData(viewModel.getItems().size() >= ((PageData) rsp.getData()).getCount());
            viewModel.setQuery(request);
            adapter.notifyDataSetChanged();
            // An empty success shows the empty view and hides the failure view.
            if (viewModel.getItems().isEmpty()) {
                binding.loadLayout.setVisibility(View.VISIBLE);
                binding.failLayout.getRoot().setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }
        }
        else {
            showShortToast(rsp.getFailMessage());
            // The failure overlay appears only when there is nothing to show; existing items stay
            // visible after a failed refresh, with just a toast.
            if (viewModel.getItems().isEmpty()) {
                binding.loadLayout.setVisibility(View.VISIBLE);
                binding.failLayout.getRoot().setVisibility(View.VISIBLE);
                binding.failLayout.tvReason.setText("下拉页面重新加载");
                binding.emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new page-1 request with a page size of 10, setting only the approved flag and the
     * month. It is stored as the last query, and autoRefresh then reaches refresh() through the
     * onRefresh callback. The three filter methods below follow the same pattern with their own
     * flag.
     */
    public void filterApproved(int status, String month) {
        ReqFlightOrderList request = new ReqFlightOrderList();
        request.setPageindex(1);
        request.setPagesize(10);
        ReqFlightOrderList.Query query = new ReqFlightOrderList.Query();
        request.setQuerys(query);
        query.setIsapproved(status);
        query.setInmonth(month);
        viewModel.setLastQuery(request);
        binding.refreshLayout.autoRefresh();
        binding.recyclerView.scrollToPosition(0);
        currentFilter = "isapproved";
    }

    /**
     * Same pattern with the change flag; currentFilter becomes "ischange".
     */
    public void filterChange(int status, String month) {
        ReqFlightOrderList request = new ReqFlightOrderList();
        request.setPageindex(1);
        request.setPagesize(10);
        ReqFlightOrderList.Query query = new ReqFlightOrderList.Query();
        request.setQuerys(query);
        query.setIschange(status);
        query.setInmonth(month);
        viewModel.setLastQuery(request);
        binding.refreshLayout.autoRefresh();
        binding.recyclerView.scrollToPosition(0);
        currentFilter = "ischange";
    }

    /**
     * Same pattern with the return flag.
     */
    public void filterReturn(int status, String month) {
        ReqFlightOrderList request = new ReqFlightOrderList();
        request.setPageindex(1);
        request.setPagesize(10);
        ReqFlightOrderList.Query query = new ReqFlightOrderList.Query();
        request.setQuerys(query);
        query.setIsreturn(status);
        query.setInmonth(month);
        viewModel.setLastQuery(request);
        binding.refreshLayout.autoRefresh();
        binding.recyclerView.scrollToPosition(0);
        currentFilter = "isreturn";
    }

    /**
     * Same pattern with the sale flag.
     */
    public void filterSale(int status, String month) {
        ReqFlightOrderList request = new ReqFlightOrderList();
        request.setPageindex(1);
        request.setPagesize(10);
        ReqFlightOrderList.Query query = new ReqFlightOrderList.Query();
        request.setQuerys(query);
        query.setIssale(status);
        query.setInmonth(month);
        viewModel.setLastQuery(request);
        binding.refreshLayout.autoRefresh();
        binding.recyclerView.scrollToPosition(0);
        currentFilter = "issale";
    }

    /**
     * Seeds the popup from the last query, taking the approved status as text and the month, so
     * the matching cells are highlighted. Both values are captured for the listener, so a choice
     * in one group keeps the other group's current value.
     */
    public void showApprovedFilter() {
        ReqFlightOrderList request = viewModel.getLastQuery();
        String status = request.getQuerys().getIsapproved().toString();
        String month = request.getQuerys().getInmonth();
        // The arrow stays selected while the popup is open; the dismiss listener clears it.
        binding.arrowApprove.setSelected(true);

        // 创建新的筛选弹窗
        OrderFilterPopup filterPopup = new OrderFilterPopup(getContext(), getDropDownHeight());
        // Example: with status "1" and month "3M", tapping the "6M" cell calls filterApproved(1,
        // "6M").
        filterPopup.setOnOptionSelectedListener((group, optionName, optionValue) -> onApprovedOptionSelected(month, status, group, optionName, optionValue));

        List<OrderFilterOption> status_options = new ArrayList<>();
        status_options.add(new OrderFilterOption("全部", "0"));
        status_options.add(new OrderFilterOption("待审批", "1"));
        status_options.add(new OrderFilterOption("已通过", "2"));
        status_options.add(new OrderFilterOption("已驳回", "-1"));

        List<OrderFilterOption> month_options = new ArrayList<>();
        month_options.add(new OrderFilterOption("全部", ""));
        month_options.add(new OrderFilterOption("1个月内", "1M"));
        month_options.add(new OrderFilterOption("3个月内", "3M"));
        month_options.add(new OrderFilterOption("6个月内", "6M"));

        // Also runs after any option tap, because the popup dismisses itself on selection.
        filterPopup.setOnDismissListener(() -> {
            resetApprovedIndicator();
        });
        filterPopup.setDualOptions("状态", status_options, status, "时间", month_options, month);
        // 显示在 functionTabContainer 下方
        filterPopup.showAsDropDown(binding.functionTabContainer);
    }

    /**
     * Group 0 replaces the status and group 1 the month. Integer.valueOf parses option values such
     * as "-1".
     */
    private void onApprovedOptionSelected(String month, String status, int group, String optionName, String optionValue) {
        if (group == 0) {
            status = optionValue;
        }
        else {
            month = optionValue;
        }
        filterApproved(Integer.valueOf(status), month);
    }

    private void resetApprovedIndicator() {
        binding.arrowApprove.setSelected(false);
    }

    public void showChangeFilter() {
        ReqFlightOrderList request = viewModel.getLastQuery();
        // Same flow as showApprovedFilter, reading the change flag instead.
        String status = request.getQuerys().getIschange().toString();
        String month = request.getQuerys().getInmonth();
        binding.arrowChange.setSelected(true);

        // 创建新的筛选弹窗
        OrderFilterPopup filterPopup = new OrderFilterPopup(getContext(), getDropDownHeight());
        filterPopup.setOnOptionSelectedListener((group, optionName, optionValue) -> onChangeOptionSelected(month, status, group, optionName, optionValue));

        List<OrderFilterOption> status_options = new ArrayList<>();
        status_options.add(new OrderFilterOption("全部", "0"));
        status_options.add(new OrderFilterOption("审核中", "1"));
        status_options.add(new OrderFilterOption("待支付", "2"));
        status_options.add(new OrderFilterOption("处理中", "3"));
        status_options.add(new OrderFilterOption("已完成", "10"));
        status_options.add(new OrderFilterOption("错误退回", "-2"));
        status_options.add(new OrderFilterOption("已取消", "-1"));

        List<OrderFilterOption> month_options = new ArrayList<>();
        month_options.add(new OrderFilterOption("全部", ""));
        month_options.add(new OrderFilterOption("1个月内", "1M"));
        month_options.add(new OrderFilterOption("3个月内", "3M"));
        month_options.add(new OrderFilterOption("6个月内", "6M"));

        filterPopup.setOnDismissListener(() -> {
            resetChangeIndicator();
        });
        filterPopup.setDualOptions("状态", status_options, status, "时间", month_options, month);
        // 显示在 functionTabContainer 下方
        filterPopup.showAsDropDown(binding.functionTabContainer);
    }

    /**
     * Same merge as onApprovedOptionSelected, ending in filterChange.
     */
    private void onChangeOptionSelected(String month, String status, int group, String optionName, String optionValue) {
        if (group == 0) {
            status = optionValue;
        }
        else {
            month = optionValue;
        }
        filterChange(Integer.valueOf(status), month);
    }

    private void resetChangeIndicator() {
        binding.arrowChange.setSelected(false);
    }

    public void showReturnFilter() {
        ReqFlightOrderList request = viewModel.getLastQuery();
        // Same flow, reading the return flag, with a longer list of status options.
        String status = request.getQuerys().getIsreturn().toString();
        String month = request.getQuerys().getInmonth();
        binding.arrowReturn.setSelected(true);

        // 创建新的筛选弹窗
        OrderFilterPopup filterPopup = new OrderFilterPopup(getContext(), getDropDownHeight());
        filterPopup.setOnOptionSelectedListener((group, optionName, optionValue) -> onReturnOptionSelected(month, status, group, optionName, optionValue));

        List<OrderFilterOption> status_options = new ArrayList<>();
        status_options.add(new OrderFilterOption("全部", "0"));
        status_options.add(new OrderFilterOption("审核中", "1"));
        status_options.add(new OrderFilterOption("待确认", "2"));
        status_options.add(new OrderFilterOption("处理中", "3"));
        status_options.add(new OrderFilterOption("待退款", "4"));
        status_options.add(new OrderFilterOption("退款中", "5"));
        status_options.add(new OrderFilterOption("已完成", "10"));
        status_options.add(new OrderFilterOption("错误退回", "-2"));
        status_options.add(new OrderFilterOption("已取消", "-1"));

        List<OrderFilterOption> month_options = new ArrayList<>();
        month_options.add(new OrderFilterOption("全部", ""));
        month_options.add(new OrderFilterOption("1个月内", "1M"));
        month_options.add(new OrderFilterOption("3个月内", "3M"));
        month_options.add(new OrderFilterOption("6个月内", "6M"));

        filterPopup.setOnDismissListener(() -> {
            resetReturnIndicator();
        });
        filterPopup.setDualOptions("状态", status_options, status, "时间", month_options, month);
        // 显示在 functionTabContainer 下方
        filterPopup.showAsDropDown(binding.functionTabContainer);
    }

    /**
     * Same merge, ending in filterReturn.
     */
    private void onReturnOptionSelected(String month, String status, int group, String optionName, String optionValue) {
        if (group == 0) {
            status = optionValue;
        }
        else {
            month = optionValue;
        }
        filterReturn(Integer.valueOf(status), month);
    }

    private void resetReturnIndicator() {
        binding.arrowReturn.setSelected(false);
    }

    public void showSaleFilter() {
        ReqFlightOrderList request = viewModel.getLastQuery();
        // Same flow, reading the sale flag, with three status options.
        String status = request.getQuerys().getIssale().toString();
        String month = request.getQuerys().getInmonth();
        binding.arrowSale.setSelected(true);

        // 创建新的筛选弹窗
        OrderFilterPopup filterPopup = new OrderFilterPopup(getContext(), getDropDownHeight());
        filterPopup.setOnOptionSelectedListener((group, optionName, optionValue) -> onSaleOptionSelected(month, status, group, optionName, optionValue));

        List<OrderFilterOption> status_options = new ArrayList<>();
        status_options.add(new OrderFilterOption("全部", "0"));
        status_options.add(new OrderFilterOption("待出票", "1"));
        status_options.add(new OrderFilterOption("已出票", "2"));

        List<OrderFilterOption> month_options = new ArrayList<>();
        month_options.add(new OrderFilterOption("全部", ""));
        month_options.add(new OrderFilterOption("1个月内", "1M"));
        month_options.add(new OrderFilterOption("3个月内", "3M"));
        month_options.add(new OrderFilterOption("6个月内", "6M"));

        filterPopup.setOnDismissListener(() -> {
            resetSaleIndicator();
        });
        filterPopup.setDualOptions("状态", status_options, status, "时间", month_options, month);
        // 显示在 functionTabContainer 下方
        filterPopup.showAsDropDown(binding.functionTabContainer);
    }

    /**
     * Same merge, ending in filterSale.
     */
    private void onSaleOptionSelected(String month, String status, int group, String optionName, String optionValue) {
        if (group == 0) {
            status = optionValue;
        }
        else {
            month = optionValue;
        }
        filterSale(Integer.valueOf(status), month);
    }

    private void resetSaleIndicator() {
        binding.arrowSale.setSelected(false);
    }

    /**
     * True only when the refresh layout is neither refreshing nor loading.
     */
    public boolean isIdle() {
        return binding.refreshLayout.getState() == RefreshState.None;
    }
    /**
     * Sum of the activity's screen height and the status bar height. The popup subtracts the
     * anchor's bottom from it; for example, 1920 + 72 = 1992.
     */
    public int getDropDownHeight() {
        return AndroidUtils.getActivityScreenHeight(getActivity()) + AndroidUtils.getStatusBarHeight();
    }
    public String getCurrentFilter() {
        return currentFilter;
    }
    public class OrderListAdapter extends RecyclerView.Adapter<OrderViewHolder> {
        /**
         * Taken from the fragment when the adapter is built in onViewCreated.
         */
        public LayoutInflater inflater = getLayoutInflater();

        @Override
        public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FlightOrderListItemBinding binding = FlightOrderListItemBinding.inflate(inflater, parent, false);
            return new OrderViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(OrderViewHolder holder, int position) {
            // Only the last row shows the bottom divider. Because notifyDataSetChanged rebinds
            // every row, the former last row loses it after an append.
            if (position == getItemCount() - 1) {
                holder.binding.bottomDivider.setVisibility(View.VISIBLE);
            }
            else {
                holder.binding.bottomDivider.setVisibility(View.GONE);
            }
            FlightOrderListItem item = viewModel.getItems().get(position);
            holder.binding.depStationText.setText(item.getDepartureCityName());
            holder.binding.arrStationText.setText(item.getArrivalCityName());
            holder.binding.orderStatusText.setText(item.getOrderStatusName());
            holder.binding.tripTypeText.setText(item.getTripKind());
            // A round trip reads segments 0 and 1, so it needs at least two segments. A one-way
            // order shows the date, passenger and company in slots 3 to 5 and hides slot 6.
            if (item.getTripKind().equals("往返")) {
                holder.binding.arrowIcon.setImageResource(R.drawable.icon_orderlist_round_trip);
                holder.binding.label3.setText("去程 :");
                holder.binding.tvLabel3.setText(item.getSimSegments().get(0).getDepartureFullTime());
                holder.binding.label4.setText("回程 :");
                holder.binding.tvLabel4.setText(item.getSimSegments().get(1).getDepartureFullTime());
                // Visibility is set back explicitly because a recycled holder may come from a
                // one-way row that hid slot 6.
                holder.binding.label5.setVisibility(View.VISIBLE);
                holder.binding.tvLabel5.setVisibility(View.VISIBLE);
                holder.binding.label5.setText("出行人 :");
                holder.binding.tvLabel5.setText(item.getPassengerName());
                holder.binding.label6.setVisibility(View.VISIBLE);
                holder.binding.tvLabel6.setVisibility(View.VISIBLE);
                holder.binding.label6.setText("所属公司 :");
                holder.binding.tvLabel6.setText(item.getOrderBelong());
            }
            else {
                holder.binding.arrowIcon.setImageResource(R.drawable.icon_orderlist_one_way);
                holder.binding.label3.setText("日期 :");
                holder.binding.tvLabel3.setText(item.getSimSegments().get(0).getDepartureFullTime());
                holder.binding.label4.setText("出行人 :");
                holder.binding.tvLabel4.setText(item.getPassengerName());
                holder.binding.label5.setText("所属公司 :");
                holder.binding.tvLabel5.setText(item.getOrderBelong());
                holder.binding.label6.setVisibility(View.GONE);
                holder.binding.tvLabel6.setVisibility(View.GONE);
            }
            holder.binding.label1.setText("订单编号 :");
            holder.binding.tvLabel1.setText(item.getOrder_Number());
            holder.binding.label2.setText("记录编号 :");
            holder.binding.tvLabel2.setText(item.getPnr());
            holder.binding.priceText.setText(item.getTotal());
            // Runs after the status text is set, with the same status name.
            StatusColorHelper.applyStatusColor(item.getOrderStatusName(), holder.binding.orderStatusText);
            holder.binding.getRoot().setOnClickListener(v -> onOrderClick(item, v));
        }

        /**
         * Prefers the query key delivered by a status event, and otherwise uses whichever tab is
         * active at the moment of the click.
         */
        private void onOrderClick(FlightOrderListItem item, View v) {
            String qKey = item.getqKey();
            if (StringUtils.isEmpty(qKey)) {
                qKey = currentFilter;
            }
            OrderReqInfo info = new OrderReqInfo();
            info.setOrderId(item.getOrder_Id());
            info.setQueryKey(qKey);
            FlyOrderDetailsActivity.start(getContext(), info);
        }

        @Override
        public int getItemCount() {
            return viewModel.getItems().size();
        }
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public FlightOrderListItemBinding binding;
        public OrderViewHolder(FlightOrderListItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
