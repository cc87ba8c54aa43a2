/*
 * Shows a paged, pull-to-refresh list of train orders under five tabs, each of which filters by
 * one query flag. A tab or popup choice builds a page-1 query, stores it as the view model's
 * lastQuery and triggers autoRefresh. The refresh listener then calls refresh(), which fetches
 * lastQuery; on success it replaces the items and saves that query as the base for loadMore(),
 * which copies it and asks for the next page. Tab clicks are ignored while a refresh or load is
 * running. An EventBus subscription, held for the lifetime of the view, patches order statuses in
 * place.
 */
package app.order.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.entity.dto.TrainOrderListItem;
import com.meltevex.trip.entity.events.EventOrderStatus;
import com.meltevex.trip.entity.req.ReqTrainOrderList;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.OrderFilterOption;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.lifecycle.ViewModelProvider;

import app.core.SessionStore;
import app.ui.base.BaseFragment;
import app.ui.binding.TrainOrderListBinding;
import app.ui.binding.TrainOrderListItemBinding;
import app.util.AndroidUtils;
import app.util.JsonUtils;
import app.util.StringUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

// 火车票订单列表
public class TrainOrderListFragment extends BaseFragment {
    /**
     * This is nulled in onDestroyView, so every method that touches it may run only while the view
     * exists.
     */
    public TrainOrderListBinding binding;
    public TrainOrderListViewModel viewModel;
    public TrainOrderAdapter adapter;

    /**
     * Holds the name of the filter flag applied last. Tab clicks compare against it to choose
     * between reapplying a filter and opening its popup, and openOrderDetail uses it as the query
     * key when an order has none. It is null until a filter first runs.
     */
    public String currentFilter;

    public class TrainOrderViewHolder extends RecyclerView.ViewHolder {
        public TrainOrderListItemBinding binding;
        public TrainOrderViewHolder(TrainOrderListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class TrainOrderAdapter extends RecyclerView.Adapter<TrainOrderViewHolder> {
        /**
         * This is taken from the fragment when the adapter is built in onViewCreated.
         */
        public LayoutInflater inflater = TrainOrderListFragment.this.getLayoutInflater();
        @Override
        public int getItemCount() {
            // The row count comes straight from the view model's list, so every change to that
            // list must be followed by a notify call.
            return viewModel.getItems().size();
        }

        private void openOrderDetail(TrainOrderListItem item, View v) {
            // An order without its own query key falls back to the active filter name, e.g.
            // "ispayment" after the payment tab.
            String qKey = item.getqKey();
            if (StringUtils.isEmpty(qKey))
                qKey = currentFilter;
            Intent intent = new Intent(getContext(), TrainOrderDetailActivity.class);
            intent.putExtra("queryKey", qKey);
            intent.putExtra("orderId", item.getOrder_Id());
            startActivity(intent);
        }

        @Override
        public void onBindViewHolder(TrainOrderViewHolder holder, int position) {
            // Only the last row shows the trailing spacer. Rows are recycled, so the else branch
            // must hide the spacer again.
            if (position == getItemCount() - 1)
                holder.binding.dividerSpace.setVisibility(View.VISIBLE);
            else
                holder.binding.dividerSpace.setVisibility(View.GONE);

            final TrainOrderListItem item = viewModel.getItems().get(position);
            holder.binding.departureStation.setText(item.getDepartureCityName());
            holder.binding.arrivalStation.setText(item.getArrivalCityName());
            holder.binding.orderStatus.setText(item.getOrderStatusName());
            holder.binding.orderNumber.setText(item.getOrder_Number());
            // This reads the first segment, so every item is expected to carry at least one
            // segment.
            holder.binding.date.setText(item.getSimSegments().get(0).getDepartureFullTime());
            holder.binding.passenger.setText(item.getPassengerName());
            holder.binding.price.setText(item.getTotal());
            holder.binding.belongTo.setText(item.getOrderBelong());

            // This sets the status text again, together with its colour.
            StatusColorHelper.applyStatusColor(item.getOrderStatusName(), holder.binding.orderStatus);

            // The listener captures the item object, so a qKey that onOrderStatusChanged stores
            // later is seen at click time.
            holder.binding.getRoot().setOnClickListener(v -> openOrderDetail(item, v));
        }

        @Override
        public TrainOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final TrainOrderListItemBinding binding = TrainOrderListItemBinding.inflate(inflater, parent, false);
            return new TrainOrderViewHolder(binding);
        }
    }

    private void selectPaymentTab() {
        // The simulated click runs onPaymentTabClick, which sets lastQuery and starts the first
        // load through autoRefresh.
        binding.waitPayText.performClick();
    }

    private void onRefreshResult(ReqTrainOrderList requestQuery, PageDataRsp<TrainOrderListItem> rsp) {
        // Finishing the refresh first returns the layout to RefreshState.None, so isIdle allows
        // tab clicks again even when the request failed.
        binding.refreshLayout.finishRefresh();
        if (rsp.isBizSuccess()) {
            List<TrainOrderListItem> items = rsp.getData().getList();

            // A refresh replaces the list rather than appending to it.
            viewModel.getItems().clear();
            viewModel.getItems().addAll(items);
            // There are no more pages once the loaded count reaches the server's total count, e.g.
            // 10 items against a count of 10.
            binding.refreshLayout.setNoMoreData(viewModel.getItems().size() >= rsp.getData().getCount());
            // The successful query becomes the base that loadMore copies and advances.
            viewModel.setQuery(requestQuery);
            adapter.notifyDataSetChanged();

            // refresh() made loadLayout invisible; it reappears only to show the empty panel or
            // the fail panel.
            if (viewModel.getItems().isEmpty()) {
                binding.loadLayout.setVisibility(View.VISIBLE);
                binding.failLayout.getRoot().setVisibility(View.GONE);
                binding.emptyLayout.setVisibility(View.VISIBLE);
            }

        } else {
            showShortToast(rsp.getFailMessage());
            // On failure the existing rows stay in place; the fail panel replaces the list only
            // when the list is empty.
            if (viewModel.getItems().isEmpty()) {
                binding.loadLayout.setVisibility(View.VISIBLE);
                binding.failLayout.getRoot().setVisibility(View.VISIBLE);
                binding.failLayout.tvReason.setText("下拉页面重新加载");
                binding.emptyLayout.setVisibility(View.GONE);
            }
        }
    }

    private void onApprovedFilterSelected(String month, int index, String title, String value) {
        // Only index 0 reported by the popup is acted on. The chosen value is parsed as the
        // approval status, and the month already in force is kept.
        if (index == 0) {
            filterApproved(Integer.valueOf(value), month);
        }
    }

    private void onApprovedFilterDismissed() {
        binding.approveArrow.setSelected(false);
    }

    private void onChangeFilterSelected(String status, int index, String title, String value) {
        // Here the kept status is parsed and the popup value becomes the month, the reverse of the
        // approved filter. The return and sale handlers below work the same way.
        if (index == 0) {
            filterChange(Integer.valueOf(status), value);
        }
    }

    private void onChangeFilterDismissed() {
        binding.changeArrow.setSelected(false);
    }

    private void onReturnFilterSelected(String status, int index, String title, String value) {
        if (index == 0) {
            filterReturn(Integer.valueOf(status), value);
        }
    }

    private void onReturnFilterDismissed() {
        binding.returnArrow.setSelected(false);
    }

    private void onSaleFilterSelected(String status, int index, String title, String value) {
        if (index == 0) {
            filterSale(Integer.valueOf(status), value);
        }
    }

    private void onSaleFilterDismissed() {
        binding.saleArrow.setSelected(false);
    }

    private void onLoadMoreResult(ReqTrainOrderList requestQuery, PageDataRsp<TrainOrderListItem> rsp) {
        // As with a refresh, finishing first makes the layout idle again whatever the outcome.
        binding.refreshLayout.finishLoadMore();
        if (rsp.isBizSuccess()) {
            List<TrainOrderListItem> items = rsp.getData().getList();

            // Appends the next page. For pages of 10 and a count of 25, the list grows to 10, 20
            // and then 25 items, and no-more-data turns true only after the third page.
            viewModel.getItems().addAll(items);
            binding.refreshLayout.setNoMoreData(viewModel.getItems().size() >= rsp.getData().getCount());
            // The query advances only on success, so after a failed load-more the next attempt
            // asks for the same page again.
            viewModel.setQuery(requestQuery);
            adapter.notifyDataSetChanged();
        } else {
            showShortToast(rsp.getFailMessage());
        }
    }

    private void onPaymentTabClick(View v) {
        // A new query is never started while a refresh or load is still running.
        if (!isIdle())
            return;

        // Exactly one tab is marked selected.
        binding.waitPayText.setSelected(true);
        binding.printTicketText.setSelected(false);
        binding.changeTicketText.setSelected(false);
        binding.returnTicketText.setSelected(false);
        binding.waitVerifyText.setSelected(false);

        ReqTrainOrderList requestQuery = new ReqTrainOrderList();
        requestQuery.setPageindex(1);
        requestQuery.setPagesize(10);
        ReqTrainOrderList.Query query = new ReqTrainOrderList.Query();
        requestQuery.setQuerys(query);
        query.setIspayment(1);
        // refresh sends lastQuery, so it must hold the new query before autoRefresh() is called.
        viewModel.setLastQuery(requestQuery);

        binding.refreshLayout.autoRefresh();
        binding.recyclerView.scrollToPosition(0);

        // This is set after autoRefresh; openOrderDetail and the other tab handlers read it.
        currentFilter = "ispayment";
    }

    private void onSaleTabClick(View v) {
        if (!isIdle())
            return;

        binding.waitPayText.setSelected(false);
        binding.printTicketText.setSelected(true);
        binding.changeTicketText.setSelected(false);
        binding.returnTicketText.setSelected(false);
        binding.waitVerifyText.setSelected(false);

        // A second click on the already-active tab opens its popup. Otherwise the tab starts with
        // status 0 and an empty month.
        if (currentFilter.equals("issale"))
            showSaleFilter();
        else
            filterSale(0, "");

    }

    private void onReturnTabClick(View v) {
         if (!isIdle())
            return;

        binding.waitPayText.setSelected(false);
        binding.printTicketText.setSelected(false);
        binding.changeTicketText.setSelected(false);
        binding.returnTicketText.setSelected(true);
        binding.waitVerifyText.setSelected(false);

        if (currentFilter.equals("isreturn"))
            showReturnFilter();
        else
            filterReturn(0, "");
    }

    private void onChangeTabClick(View v) {
         if (!isIdle())
            return;

        binding.waitPayText.setSelected(false);
        binding.printTicketText.setSelected(false);
        binding.changeTicketText.setSelected(true);
        binding.returnTicketText.setSelected(false);
        binding.waitVerifyText.setSelected(false);

        if (currentFilter.equals("ischange"))
            showChangeFilter();
        else
            filterChange(0, "");
    }

    private void onApprovedTabClick(View v) {
         if (!isIdle())
            return;

        binding.waitPayText.setSelected(false);
        binding.printTicketText.setSelected(false);
        binding.changeTicketText.setSelected(false);
        binding.returnTicketText.setSelected(false);
        binding.waitVerifyText.setSelected(true);

        // The approved tab toggles the same way, but its popup offers statuses instead of time
        // ranges.
        if (currentFilter.equals("isapproved"))
            showApprovedFilter();
        else
            filterApproved(0, "");
    }

    public void loadMore() {
        ReqTrainOrderList requestQuery;
        try {
            // The JSON round trip makes a copy, so raising the page index below leaves the view
            // model's query, which marks the last successful page, untouched.
            requestQuery = JsonUtils.fromJson(JsonUtils.toJson(viewModel.getQuery()), ReqTrainOrderList.class);
        } catch (JSONException e) {
            e.printStackTrace();
            binding.refreshLayout.finishLoadMore();
            return;
        }
        // If the copy is null, load-more is ended without sending a request.
        if (requestQuery == null) {
            binding.refreshLayout.finishLoadMore();
            return;
        }

        // For example, after page 2 has loaded successfully, this asks for page 3.
        requestQuery.setPageindex(requestQuery.getPageindex() + 1);

        // Each request has its own LiveData. The fragment is the lifecycle owner, so a result is
        // not delivered once the fragment is destroyed.
        viewModel.fetchOrders(SessionStore.getInstance().getUserInfo().getAuthToken(), requestQuery)
                .observe(this, result -> {
                    onLoadMoreResult(requestQuery, result);
                });
    }

    public void refresh() {
        // This reuses the object that the last filter stored, reset to page 1, so a pull-down
        // reloads the current filter from the top. lastQuery must be set before the first refresh.
        ReqTrainOrderList requestQuery = viewModel.getLastQuery();
        requestQuery.setPageindex(1);
        // Hides the empty and fail panels while the request runs.
        binding.loadLayout.setVisibility(View.INVISIBLE);

        viewModel.fetchOrders(SessionStore.getInstance().getUserInfo().getAuthToken(), requestQuery)
                .observe(this, result -> {
                    onRefreshResult(requestQuery, result);
                });
    }

    public void filterApproved(int status, String month) {
        // Each filter builds a fresh page-1 query of 10 with only its own flag and month set, so
        // flags from other tabs are dropped.
        ReqTrainOrderList requestQuery = new ReqTrainOrderList();
        requestQuery.setPageindex(1);
        requestQuery.setPagesize(10);
        ReqTrainOrderList.Query query = new ReqTrainOrderList.Query();
        requestQuery.setQuerys(query);
        query.setIsapproved(status);
        query.setInmonth(month);
        viewModel.setLastQuery(requestQuery);

        binding.refreshLayout.autoRefresh();
        binding.recyclerView.scrollToPosition(0);

        currentFilter = "isapproved";
    }

    public void filterChange(int status, String month) {
        ReqTrainOrderList requestQuery = new ReqTrainOrderList();
        requestQuery.setPageindex(1);
        requestQuery.setPagesize(10);
        ReqTrainOrderList.Query query = new ReqTrainOrderList.Query();
        requestQuery.setQuerys(query);
        query.setIschange(status);
        query.setInmonth(month);
        viewModel.setLastQuery(requestQuery);

        binding.refreshLayout.autoRefresh();
        binding.recyclerView.scrollToPosition(0);

        currentFilter = "ischange";
    }

    public void filterReturn(int status, String month) {
        ReqTrainOrderList requestQuery = new ReqTrainOrderList();
        requestQuery.setPageindex(1);
        requestQuery.setPagesize(10);
        ReqTrainOrderList.Query query = new ReqTrainOrderList.Query();
        requestQuery.setQuerys(query);
        query.setIsreturn(status);
        query.setInmonth(month);
        viewModel.setLastQuery(requestQuery);

        binding.refreshLayout.autoRefresh();
        binding.recyclerView.scrollToPosition(0);

        currentFilter = "isreturn";
    }

    public void filterSale(int status, String month) {
        ReqTrainOrderList requestQuery = new ReqTrainOrderList();
        requestQuery.setPageindex(1);
        requestQuery.setPagesize(10);
        ReqTrainOrderList.Query query = new ReqTrainOrderList.Query();
        requestQuery.setQuerys(query);
        query.setIssale(status);
        query.setInmonth(month);
        viewModel.setLastQuery(requestQuery);

        binding.refreshLayout.autoRefresh();
        binding.recyclerView.scrollToPosition(0);

        currentFilter = "issale";
    }

    public void showApprovedFilter() {
        ReqTrainOrderList lastQuery = viewModel.getLastQuery();
        // This popup opens only when currentFilter is "isapproved", so lastQuery came from
        // filterApproved, which always sets this flag.
        final String status0 = lastQuery.getQuerys().getIsapproved().toString();
        final String month0 = lastQuery.getQuerys().getInmonth();

        binding.approveArrow.setSelected(true);
        final OrderFilterPopup popup = new OrderFilterPopup(getContext(), getPopupYOffset());
        // The month captured now is reapplied unchanged along with the status that is picked.
        popup.setOnOptionSelectedListener((index, title, value) -> { onApprovedFilterSelected(month0, index, title, value); });
        List<OrderFilterOption> options = new ArrayList<>();
        options.add(new OrderFilterOption("全部", "0"));
        options.add(new OrderFilterOption("待审批", "1"));
        options.add(new OrderFilterOption("已通过", "2"));
        options.add(new OrderFilterOption("已驳回", "-1"));
        popup.setOnDismissListener(() -> { onApprovedFilterDismissed(); });
        // status0 is passed in as the status currently in force.
        popup.setOptions("状态", options, status0);
        popup.showAsDropDown(binding.functionTabContainer);
    }

    public void showChangeFilter() {
        ReqTrainOrderList lastQuery = viewModel.getLastQuery();
        // The same reasoning applies here: this opens only after filterChange has set the ischange
        // flag.
        final String status0 = lastQuery.getQuerys().getIschange().toString();
        final String month0 = lastQuery.getQuerys().getInmonth();

        binding.changeArrow.setSelected(true);
        final OrderFilterPopup popup = new OrderFilterPopup(getContext(), getPopupYOffset());
        // The status captured now is reapplied along with the month that is picked.
        popup.setOnOptionSelectedListener((index, title, value) -> { onChangeFilterSelected(status0, index, title, value); });
        List<OrderFilterOption> options = new ArrayList<>();
        options.add(new OrderFilterOption("全部", ""));
        options.add(new OrderFilterOption("1个月内", "1M"));
        options.add(new OrderFilterOption("3个月内", "3M"));
        options.add(new OrderFilterOption("6个月内", "6M"));
        popup.setOnDismissListener(() -> { onChangeFilterDismissed(); });
        // The empty value is the same month a plain tab click passes to filterChange.
        popup.setOptions("时间", options, month0);
        popup.showAsDropDown(binding.functionTabContainer);
    }

    public void showReturnFilter() {
        ReqTrainOrderList lastQuery = viewModel.getLastQuery();
        final String status0 = lastQuery.getQuerys().getIsreturn().toString();
        final String month0 = lastQuery.getQuerys().getInmonth();

        binding.returnArrow.setSelected(true);
        final OrderFilterPopup popup = new OrderFilterPopup(getContext(), getPopupYOffset());
        popup.setOnOptionSelectedListener((index, title, value) -> { onReturnFilterSelected(status0, index, title, value); });
        List<OrderFilterOption> options = new ArrayList<>();
        options.add(new OrderFilterOption("全部", ""));
        options.add(new OrderFilterOption("1个月内", "1M"));
        options.add(new OrderFilterOption("3个月内", "3M"));
        options.add(new OrderFilterOption("6个月内", "6M"));
        popup.setOnDismissListener(() -> { onReturnFilterDismissed(); });
        popup.setOptions("时间", options, month0);
        popup.showAsDropDown(binding.functionTabContainer);
    }


    public void showSaleFilter() {
        ReqTrainOrderList lastQuery = viewModel.getLastQuery();
        final String status0 = lastQuery.getQuerys().getIssale().toString();
        final String month0 = lastQuery.getQuerys().getInmonth();

        binding.saleArrow.setSelected(true);
        final OrderFilterPopup popup = new OrderFilterPopup(getContext(), getPopupYOffset());
        popup.setOnOptionSelectedListener((index, title, value) -> { onSaleFilterSelected(status0, index, title, value); });
        List<OrderFilterOption> options = new ArrayList<>();
        options.add(new OrderFilterOption("全部", ""));
        options.add(new OrderFilterOption("1个月内", "1M"));
        options.add(new OrderFilterOption("3个月内", "3M"));
        options.add(new OrderFilterOption("6个月内", "6M"));
        popup.setOnDismissListener(() -> { onSaleFilterDismissed(); });
        popup.setOptions("时间", options, month0);
        popup.showAsDropDown(binding.functionTabContainer);
    }

    public boolean isIdle() {
        // None means the layout is neither refreshing nor loading more.
        return binding.refreshLayout.getState() == RefreshState.None;
    }

    public int getPopupYOffset() {
        // Every popup is placed using this sum of the activity's screen height and the status bar
        // height.
        return AndroidUtils.getActivityScreenHeight(getActivity()) + AndroidUtils.getStatusBarHeight();
    }

    public String getCurrentFilter() {
        return currentFilter;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the items and queries survive configuration changes but not
        // removal of the fragment.
        viewModel = new ViewModelProvider(this).get(TrainOrderListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = TrainOrderListBinding.inflate(getLayoutInflater(), container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This undoes the register(this) call in onViewCreated. binding is nulled after it, so events
        // must not arrive once the view is gone.
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderStatusChanged(EventOrderStatus e) {
        // Events with any other order type are ignored.
        if (e.getOrderType() != 2) {
            return;
        }

        List<TrainOrderListItem> items = viewModel.getItems();
        boolean changed = false;
        for (TrainOrderListItem item: items) {
            // Every matching row is updated, not only the first.
            if (item.getOrder_Id().equals(e.getOrderId())) {
                if (!item.getOrderStatusName().equals(e.getOrderStatus())) {
                    changed = true;
                    item.setOrderStatusName(e.getOrderStatus());
                }
                // The query key is stored even when the status is unchanged. It is read only on
                // click, so it needs no redraw.
                item.setqKey(e.getQueryKey());
            }
        }
        // Redraws only when a status text actually changed.
        if (changed)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);

        binding.waitPayText.setOnClickListener(this::onPaymentTabClick);
        binding.printTicketText.setOnClickListener(this::onSaleTabClick);
        binding.returnTicketText.setOnClickListener(this::onReturnTabClick);
        binding.changeTicketText.setOnClickListener(this::onChangeTabClick);
        binding.waitVerifyText.setOnClickListener(this::onApprovedTabClick);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new adapter is made for each view, since it takes the fragment's inflater when
        // constructed.
        binding.recyclerView.setAdapter(adapter = new TrainOrderAdapter());
        // A pull-down runs refresh(); a pull-up runs loadMore().
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                TrainOrderListFragment.this.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                TrainOrderListFragment.this.refresh();
            }
        });

        // 稍后选中待支付标签
        getHandler().postDelayed(() -> {
            selectPaymentTab();
        }, 50);
    }
}
