/*
 * Shows a company's credit bill entries as one flat list grouped under sticky period headers, and
 * opens an order's detail screen when a row is tapped. onCreate binds the layout and obtains the
 * view model, then initView wires the listeners and starts an automatic refresh; that refresh
 * calls requestFirstPage, whose response goes to onPageLoaded. onPageLoaded flattens the month
 * records into one row object per entry, each carrying its month's totals, and replaces the view
 * model's credit list. The adapter and the click handler both read that one shared list on every
 * call, so only it needs updating before notifyDataSetChanged.
 */
package com.meltevex.trip.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.lifecycle.ViewModelProvider;

import app.ui.binding.CompanyCreditItemBinding;
import app.ui.binding.CompanyCreditListBinding;
import app.ui.binding.CompanyCreditMonthItemBinding;
import app.core.SessionStore;
import app.ui.base.BaseActivity;
import app.credit.CompanyCreditViewModel;

import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.dto.CompanyCreditData;
import com.meltevex.trip.entity.dto.CompanyCreditMonthData;
import com.meltevex.trip.entity.req.ReqPage;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.CompanyCreditDataVO;
import com.meltevex.trip.ui.order.FlyOrderDetailsActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.util.Logger;
import app.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class CompanyCreditListActivity extends BaseActivity
{
    /**
     * Assigned in onCreate before initView runs; every handler and the adapter dereference it.
     */
    public CompanyCreditListBinding binding;
    /**
     * Obtained through ViewModelProvider, so the credit list it holds is shared by the adapter,
     * the click handler and onPageLoaded.
     */
    public CompanyCreditViewModel viewModel;

    public CreditListAdapter adapter;

    private void onBackClick(View view)
    {
        finish();
    }

    /**
     * The position is used directly as an index into the credit list, so rows must stay aligned
     * with that list.
     */
    private void onOrderItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        CompanyCreditData credit = viewModel.getCreditList().get(position).getData();
        // Kind 1 opens flight details with the query key and order id. Kind 2 opens train details
        // only when both strings are non-empty. Any other kind does nothing.
        if (credit.getOrderKind() == 1)
        {
            OrderReqInfo reqInfo = new OrderReqInfo();
            reqInfo.setQueryKey(credit.getQueryKey());
            reqInfo.setOrderId(credit.getOrderId());

            FlyOrderDetailsActivity.start(hostContext, reqInfo);
        } else if (credit.getOrderKind() == 2)
        {
            if (!StringUtils.isEmpty(credit.getOrderId()) && !StringUtils.isEmpty(credit.getQueryKey()))
            {
                Intent intent = new Intent(this, TrainOrderDetailActivity.class);
                intent.putExtra("orderId", credit.getOrderId());
                intent.putExtra("queryKey", credit.getQueryKey());
                startActivity(intent);
            }
        }
    }

    /**
     * finishRefresh runs before the success check, so the spinner stops on failure too.
     */
    private void onPageLoaded(ReqPage request, PageDataRsp<CompanyCreditMonthData> rsp)
    {
        binding.refreshLayout.finishRefresh();

        if (rsp.isBizSuccess())
        {
            List<CompanyCreditMonthData> list = rsp.getData().getList();
            // The request is handed to the view model before the list contents are replaced.
            viewModel.refresh(request);

            List<CompanyCreditDataVO> voList = toVoList(list);
            Logger.error("voListSize=" + voList.size());

            // Clear then addAll replaces the whole list, so each refresh shows only the first
            // page. A failed response leaves the previous rows in place.
            viewModel.getCreditList().clear();
            viewModel.getCreditList().addAll(voList);

            adapter.notifyDataSetChanged();
        } else
        {
            showToastMessage(rsp.getFailMessage());
        }
    }

    /**
     * Must run after binding and viewModel are set, as onCreate does.
     */
    public void initView()
    {
        binding.titleBar.titleText.setText("账单明细");
        binding.titleBar.backIcon.setOnClickListener(v -> onBackClick(v));
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                requestFirstPage();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {

            }
        });
        // Load-more is switched off, so only page 1 (up to 10 month records) is ever requested.
        binding.refreshLayout.setEnableLoadMore(false);

        // The field is assigned in the same expression, so the adapter exists before the delayed
        // refresh below can deliver data.
        binding.listView.setAdapter(adapter = new CreditListAdapter());
        binding.listView.setOnItemClickListener((parent, view, position, id) -> onOrderItemClick(parent, view, position, id));
        // Triggers onRefresh after a 50 ms delay, which loads the first page.
        binding.refreshLayout.autoRefresh(50);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = CompanyCreditListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(CompanyCreditViewModel.class);

        initView();
    }

    /**
     * Example: month A with 3 entries and month B with an empty list give 3 rows, each copying A's
     * income, spend and period. B contributes no row, so no header for B ever appears.
     */
    public List<CompanyCreditDataVO> toVoList(List<CompanyCreditMonthData> monthList)
    {
        List<CompanyCreditDataVO> res = new ArrayList<>();

        for (CompanyCreditMonthData data : monthList)
        {
            List<CompanyCreditData> dataList = data.getList();
            for (CompanyCreditData creditData : dataList)
            {
                CompanyCreditDataVO vo = new CompanyCreditDataVO();
                vo.setIncome(data.getIncome());
                vo.setSpend(data.getSpend());
                vo.setPeriod(data.getPeriod());

                vo.setData(creditData);

                res.add(vo);
            }
        }

        return res;
    }

    public void requestFirstPage()
    {
        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        ReqPage request = new ReqPage();
        request.setPageindex(1);
        request.setPagesize(10);

        // Each call attaches a new observer tied to this activity's lifecycle. The request is
        // captured so onPageLoaded can pass it on.
        viewModel.loadMonthData(authToken, request).observe(this, rsp -> onPageLoaded(request, rsp));
    }

    /**
     * Holds no data of its own. Every method reads the view model's list, so replacing that list
     * and notifying is enough.
     */
    public class CreditListAdapter extends BaseAdapter implements StickyListHeadersAdapter
    {
        public LayoutInflater inflater;

        public CreditListAdapter()
        {
            this.inflater = getLayoutInflater();
        }

        @Override
        public int getCount()
        {
            return viewModel.getCreditList().size();
        }

        @Override
        public Object getItem(int position)
        {
            // Returns the position itself, not the row object; callers index the view model list
            // instead.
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
            CompanyCreditItemBinding itemBinding;
            View view;
            if (convertView == null)
            {
                itemBinding = CompanyCreditItemBinding.inflate(inflater, parent, false);
                view = itemBinding.getRoot();
            } else
            {
                view = convertView;
                // A recycled row is rebound rather than re-inflated.
                itemBinding = CompanyCreditItemBinding.bind(convertView);
            }

            CompanyCreditDataVO vo = viewModel.getCreditList().get(position);
            CompanyCreditData data = vo.getData();

            itemBinding.titleText.setText(data.getTitle());
            itemBinding.dateText.setText(data.getPayDate());
            itemBinding.amountText.setText(data.getAmount());

            // Cost type 1 shows the amount in orange; every other type shows it in near-black.
            if (data.getCostType() == 1)
            {
                itemBinding.amountText.setTextColor(Color.parseColor("#FF9351"));
            } else
            {
                itemBinding.amountText.setTextColor(Color.parseColor("#2A2929"));
            }

            // the divider shows only between items of the same period
            boolean thatPeriodSame = false;
            // Example with periods [Jan, Jan, Feb]: row 0 shows the divider, row 1 hides it
            // because the next row is Feb, and row 2 hides it because it is last. INVISIBLE keeps
            // the divider's space.
            if (position != (getCount() - 1))
            {
                CompanyCreditDataVO vo2 = viewModel.getCreditList().get(position + 1);
                // The period must be non-null here and in getHeaderId(); equals and hashCode on a null
                // period would throw.
                if (vo.getPeriod().equals(vo2.getPeriod()))
                {
                    thatPeriodSame = true;
                }
            }
            itemBinding.divider.setVisibility(thatPeriodSame ? View.VISIBLE : View.INVISIBLE);

            return view;
        }

        // header id: items of the same period share one header
        @Override
        public long getHeaderId(int position)
        {
            // The sticky list starts a new header wherever consecutive ids differ, so rows of one
            // period must be adjacent, as toVoList produces them.
            CompanyCreditDataVO vo = viewModel.getCreditList().get(position);
            return vo.getPeriod().hashCode();
        }

        // header view for a period
        @Override
        public View getHeaderView(int position, View convertView, ViewGroup parent)
        {
            CompanyCreditMonthItemBinding itemBinding;
            View view;
            if (convertView == null)
            {
                itemBinding = CompanyCreditMonthItemBinding.inflate(inflater, parent, false);
                view = itemBinding.getRoot();
            } else
            {
                view = convertView;
                itemBinding = CompanyCreditMonthItemBinding.bind(convertView);
            }

            // The header takes the totals from the row at this position, since every row of a
            // period carries the same copied month values.
            CompanyCreditDataVO vo = viewModel.getCreditList().get(position);
            itemBinding.periodText.setText(vo.getPeriod());
            itemBinding.spendText.setText("支出 ¥" + vo.getSpend());
            itemBinding.incomeText.setText("充值 ¥" + vo.getIncome());

            return view;
        }
    }
}
