/*
 * Lists bills awaiting settlement under two tabs, 0 and 1, whose pages live in the view model's
 * primary and secondary lists. Refresh and load-more request 100 rows per page, with a type flag
 * equal to the tab index. Each response is stored in the list of the tab that was selected when
 * the request was made. Tapping a row toggles its check. The select-all control checks or clears
 * every row. refreshSummary recomputes the shared total and the all-checked flag. Settling
 * collects the checked bill numbers, fetches balances and opens the pay screen with the pay-kind 8
 * balance. A bill-paid event sets a flag, and onResume then clears and reloads the current tab.
 */
package com.meltevex.trip.ui.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import app.ui.binding.WaitSettlementBinding;
import app.ui.binding.WaitSettlementItemBinding;
import app.core.SessionStore;
import app.ui.base.BaseActivity;
import app.credit.BillingViewModel;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.Balance;
import com.meltevex.trip.entity.dto.BillingEntity;
import com.meltevex.trip.entity.events.EventBillPay;
import com.meltevex.trip.entity.req.ReqTcBillingList;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.ui.orderdetail.PayActivity;

import androidx.lifecycle.ViewModelProvider;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class TcWaitSettlementActivity extends BaseActivity
{
    public WaitSettlementBinding binding;
    public BillingViewModel viewModel;
    public BillingListAdapter adapter;

    /**
     * Sum of totalAccount over checked rows of the current list. refreshSummary, selectAll and
     * unselectAll keep it current, and it is passed to the pay screen.
     */
    public double totalAmount;
    /**
     * Set by refreshSummary only when the list is non-empty and every row is checked. It decides
     * whether the select-all control selects or clears.
     */
    public boolean allChecked;
    /**
     * Set by the bill-paid event and consumed once in onResume.
     */
    public boolean billPayed;

    /**
     * Flips the entity's flag in place, then redraws and recomputes the totals from all rows.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        BillingEntity billing = viewModel.getCurrentList().get(position);
        billing.setChecked(!billing.isChecked());

        adapter.notifyDataSetChanged();
        refreshSummary();
    }

    /**
     * index is the tab captured when the request was sent, so a late response still appends to the
     * right list. Example with a count of 250 at 100 per page: after two pages the size is 200,
     * which is less than 250, so more remain; after a third page of 50 the size is 250, so no more
     * data is reported.
     */
    private void onMorePageLoaded(int index, ReqTcBillingList request,PageDataRsp<BillingEntity> rsp)
    {
        if (rsp.isBizSuccess())
        {
            boolean hasMore;
            if (index == 0)
            {
                viewModel.getPrimaryList().addAll(rsp.getData().getList());
                // The stored request is what loadMore adds 1 to, so the next call asks for the
                // following page.
                viewModel.setBillingQuery(request);
                hasMore = viewModel.getPrimaryList().size() < rsp.getData().getCount();
            } else
            {
                viewModel.getSecondaryList().addAll(rsp.getData().getList());
                viewModel.setSecondaryQuery(request);
                hasMore = viewModel.getSecondaryList().size() < rsp.getData().getCount();
            }

            adapter.notifyDataSetChanged();
            refreshSummary();

            // The indicator is touched only if that tab is still shown, so a stale response for
            // the other tab cannot end the visible tab's loading state.
            if (index == viewModel.getTabIndex())
            {
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setNoMoreData(!hasMore);
            }
        } else
        {
            // The stored query is unchanged here, so the next load-more asks for the same page
            // again.
            showToastMessage(rsp.getFailMessage());
        }
    }

    /**
     * Unlike onMorePageLoaded, this clears the tab's list first, so it holds exactly page 1.
     */
    private void onRefreshPageLoaded(int index, ReqTcBillingList request, PageDataRsp<BillingEntity> rsp)
    {
        if (rsp.isBizSuccess())
        {
            boolean hasMore;
            if (index == 0)
            {
                viewModel.getPrimaryList().clear();
                viewModel.getPrimaryList().addAll(rsp.getData().getList());
                viewModel.setBillingQuery(request);
                hasMore = viewModel.getPrimaryList().size() < rsp.getData().getCount();
            } else
            {
                viewModel.getSecondaryList().clear();
                viewModel.getSecondaryList().addAll(rsp.getData().getList());
                viewModel.setSecondaryQuery(request);
                hasMore = viewModel.getSecondaryList().size() < rsp.getData().getCount();
            }

            adapter.notifyDataSetChanged();
            refreshSummary();

            if (index == viewModel.getTabIndex())
            {
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.setNoMoreData(!hasMore);
            }

            // refresh() hid the overlay beforehand, so it reappears only here, with the empty
            // view, when the shown list has no rows.
            boolean isEmpty = CollectionUtil.isEmpty(viewModel.getCurrentList());
            if (isEmpty)
            {
                binding.loadLayout.setVisibility(View.VISIBLE);
                binding.failLayout.getRoot().setVisibility(View.GONE);
                binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            }
        } else
        {
            showToastMessage(rsp.getFailMessage());

            boolean isEmpty = CollectionUtil.isEmpty(viewModel.getCurrentList());
            // The failure overlay appears only when nothing is listed; existing rows otherwise
            // stay visible under the toast.
            if (isEmpty)
            {
                binding.loadLayout.setVisibility(View.VISIBLE);
                binding.failLayout.getRoot().setVisibility(View.VISIBLE);
                binding.emptyLayout.getRoot().setVisibility(View.GONE);

                binding.failLayout.tvRetry.setText("下拉页面重新加载");
                binding.failLayout.tvReason.setText(rsp.getFailMessage());
            }
        }
    }

    /**
     * Closes the dialog opened by settle, then picks the first balance with pay kind 8. If none is
     * found, a toast is shown instead of opening the pay screen.
     */
    private void onBalanceLoaded(List<String> billIdList, ListRsp<Balance> rsp)
    {
        hideLoadingDialog();

        if (rsp.isBizSuccess())
        {
            Balance balance = null;
            for (Balance b : rsp.getData())
            {
                if (b.getPayKind() == 8)
                {
                    balance = b;
                    break;
                }
            }

            if (balance != null)
            {
                // Passes totalAmount as it stands when the response arrives.
                PayActivity.startBillPay(this, "待结算明细", totalAmount, balance, billIdList);
            } else
            {
                showToastMessage("示例钱包余额异常");
            }
        } else
        {
            showToastMessage(rsp.getFailMessage());
        }
    }

    private void onBackClick(View view)
    {
        finish();
    }

    private void onSelectAllClick(View view)
    {
        // Relies on allChecked being kept current by refreshSummary, selectAll and unselectAll.
        if (allChecked)
        {
            unselectAll();
        } else
        {
            selectAll();
        }
    }

    private void onSettleClick(View view)
    {
        settle();
    }

    private void onAllTabClick(View view)
    {
        // The tab index changes before the redraw, so the adapter reads the new tab's list.
        // autoRefresh then reloads that tab from page 1 on every switch.
        viewModel.setTabIndex(0);
        updateTabState();

        binding.listView.setSelection(0);
        adapter.notifyDataSetChanged();
        refreshSummary();

        binding.refreshLayout.autoRefresh();
    }

    private void onPendingTabClick(View view)
    {
        viewModel.setTabIndex(1);
        updateTabState();

        binding.listView.setSelection(0);
        adapter.notifyDataSetChanged();
        refreshSummary();

        binding.refreshLayout.autoRefresh();
    }

    /**
     * Needs a query stored by an earlier successful load of the same tab; the next page is that
     * page index plus 1.
     */
    public void loadMore()
    {
        String token = SessionStore.getInstance().getUserInfo().getAuthToken();

        ReqTcBillingList request;
        int index = viewModel.getTabIndex();
        if (index == 0)
        {
            request = new ReqTcBillingList(viewModel.getBillingQuery().getPageindex() + 1, 100, 0);
        } else
        {
            request = new ReqTcBillingList(viewModel.getSecondaryQuery().getPageindex() + 1, 100, 1);
        }

        viewModel.loadBillingPage(token, request).observe(this, rsp -> onMorePageLoaded(index, request, rsp));
    }

    public void refresh()
    {
        // Hides the empty/fail overlay before the request; onRefreshPageLoaded shows it again only
        // for an empty list.
        binding.loadLayout.setVisibility(View.INVISIBLE);

        String token = SessionStore.getInstance().getUserInfo().getAuthToken();

        ReqTcBillingList request;
        int index = viewModel.getTabIndex();
        if (index == 0)
        {
            request = new ReqTcBillingList(1, 100, 0);
        } else
        {
            request = new ReqTcBillingList(1, 100, 1);
        }

        viewModel.loadBillingPage(token, request).observe(this, rsp -> onRefreshPageLoaded(index, request, rsp));
    }

    /**
     * Bill numbers are gathered in list order. With none checked, a toast is shown and no request
     * is sent.
     */
    public void settle()
    {
        List<String> billNoList = new ArrayList<>();
        List<BillingEntity> currentList = viewModel.getCurrentList();
        for (BillingEntity billingEntity : currentList)
        {
            if (billingEntity.isChecked())
            {
                billNoList.add(billingEntity.getBillNo());
            }
        }

        if (CollectionUtil.isEmpty(billNoList))
        {
            showToastMessage("请选择待结算明细");
            return;
        }

        // Hidden again in onBalanceLoaded, whether the call succeeds or fails.
        showLoadingDialog("", false, null);

        String token = SessionStore.getInstance().getUserInfo().getAuthToken();
        viewModel.loadBalance(token).observe(this, rsp -> onBalanceLoaded(billNoList, rsp));
    }

    public void unselectAll()
    {
        allChecked = false;

        List<BillingEntity> currentList = viewModel.getCurrentList();
        for (BillingEntity entity : currentList)
        {
            entity.setChecked(false);
        }

        // Totals are zeroed directly rather than recomputed, since every row was just unchecked.
        totalAmount = 0;
        binding.ivChooseAll.setImageResource(allChecked ? R.drawable.chbox_select : R.drawable.chbox_unselect);
        binding.tvTotalMoney.setText(String.valueOf(0.0));
        adapter.notifyDataSetChanged();
    }

    /**
     * Example rows 100 (checked), 50 (checked) and 30 (unchecked) give a total of 150 with
     * allChecked false. Checking all three gives 180 and true. An empty list leaves checked false,
     * so allChecked is false. String.valueOf on a double prints, for example, 150.0.
     */
    public void refreshSummary()
    {
        double money = 0;
        boolean checked = false;

        boolean allCheckedTemp = true;
        for (BillingEntity entity : viewModel.getCurrentList())
        {
            if (entity.isChecked())
            {
                checked = true;
                money += entity.getTotalAccount();
            } else
            {
                allCheckedTemp = false;
            }
        }
        allCheckedTemp = allCheckedTemp && checked;

        allChecked = allCheckedTemp;
        totalAmount = money;

        binding.ivChooseAll.setImageResource(allChecked ? R.drawable.chbox_select : R.drawable.chbox_unselect);
        binding.tvTotalMoney.setText(String.valueOf(money));
    }

    public void updateTabState()
    {
        // tvExpired marks tab 0 and tvUnexpired marks tab 1.
        if (viewModel.getTabIndex() == 0)
        {
            binding.tvExpired.setSelected(true);
            binding.tvUnexpired.setSelected(false);
        } else
        {
            binding.tvExpired.setSelected(false);
            binding.tvUnexpired.setSelected(true);
        }
    }

    /**
     * On an empty list this sets allChecked true with a total of 0, whereas refreshSummary would
     * report false.
     */
    public void selectAll()
    {
        allChecked = true;
        double totalAmount2 = 0;

        for (BillingEntity entity : viewModel.getCurrentList())
        {
            entity.setChecked(true);
            totalAmount2 += entity.getTotalAccount();
        }

        totalAmount = totalAmount2;
        binding.ivChooseAll.setImageResource(allChecked ? R.drawable.chbox_select : R.drawable.chbox_unselect);
        binding.tvTotalMoney.setText(String.valueOf(totalAmount2));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = WaitSettlementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        // Tab 0 is set before initView, so the first automatic refresh loads tab 0.
        viewModel.setTabIndex(0);

        initView();
    }

    /**
     * Delivered on the main thread, so the flag is read and written only there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBillPayed(EventBillPay event)
    {
        billPayed = true;
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // reload the current tab after a bill was paid
        if (billPayed)
        {
            // The list is emptied before the reload so paid bills and their checks vanish at once.
            // The flag is then reset so later resumes do not reload again.
            if (viewModel.getTabIndex() == 0)
            {
                viewModel.getPrimaryList().clear();
            } else
            {
                viewModel.getSecondaryList().clear();
            }
            adapter.notifyDataSetChanged();
            binding.refreshLayout.autoRefresh(50);

            billPayed = false;
        }
    }

    public void initView()
    {
        binding.titleBar.backIcon.setOnClickListener(v -> onBackClick(v));
        binding.titleBar.titleText.setText("待结算");

        binding.tvExpired.setSelected(true);
        binding.llChooseAll.setOnClickListener(v -> onSelectAllClick(v));
        binding.tvPay.setOnClickListener(v -> onSettleClick(v));

        // The field is assigned before any load can complete, because the response handlers call
        // notifyDataSetChanged on it.
        binding.listView.setAdapter(adapter = new BillingListAdapter());

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                refresh();
            }
        });

        updateTabState();

        binding.tvExpired.setOnClickListener(v -> onAllTabClick(v));
        binding.tvUnexpired.setOnClickListener(v -> onPendingTabClick(v));

        // Starts onRefresh, and therefore refresh() for tab 0, after a 50 ms delay.
        binding.refreshLayout.autoRefresh(50);

        binding.listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    /**
     * Reads the view model's current list on every call, so switching tabs only needs
     * notifyDataSetChanged.
     */
    public class BillingListAdapter extends BaseAdapter
    {
        public LayoutInflater inflater;

        public BillingListAdapter()
        {
            this.inflater = getLayoutInflater();
        }

        @Override
        public int getCount()
        {
            return viewModel.getCurrentList().size();
        }

        @Override
        public Object getItem(int position)
        {
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            WaitSettlementItemBinding itemBinding;
            View view;
            if (convertView == null)
            {
                itemBinding = WaitSettlementItemBinding.inflate(inflater, parent, false);
                view = itemBinding.getRoot();
            } else
            {
                view = convertView;
                itemBinding = WaitSettlementItemBinding.bind(convertView);
            }

            // Only the last row shows the bottom divider.
            if (position == getCount() - 1)
            {
                itemBinding.bottomDivider.setVisibility(View.VISIBLE);
            } else
            {
                itemBinding.bottomDivider.setVisibility(View.GONE);
            }

            BillingEntity entity = viewModel.getCurrentList().get(position);
            // The checkbox image is set from the entity on every bind, so recycled rows never keep
            // another row's state.
            itemBinding.ivChx.setImageResource(entity.isChecked() ? R.drawable.chbox_select : R.drawable.chbox_unselect);

            itemBinding.tvDate.setText(entity.getSaleDate());
            itemBinding.tvPassenger.setText(entity.getName());
            itemBinding.tvPnr.setText(entity.getPnr());
            itemBinding.tvTicket.setText(entity.getProductId());
            // Concatenation with an empty string turns the double into text, for example 120.5.
            itemBinding.tvMoney.setText("" + entity.getTotalAccount());

            return view;
        }
    }
}
