/*
 * Lists flight quotes for a query passed in by start() and moves on with the one the user picks.
 * onCreate titles the page from the first segment, shows the original routes and an empty quote
 * list, then queries. The query result fills queryList in place. A tap on a quote goes to
 * onFlightSelected, which rewrites the shared request with the chosen prices and routes. For a
 * ticket change, it then posts the quote on the EventBus and closes the flight pages; otherwise it
 * opens FillInTravellerActivity.
 */
package com.meltevex.trip.ui.flight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.AirQueryAdapter;
import app.ui.adapter.FlightRouteAdapter;
import app.ui.binding.FlyShippingBinding;
import app.ui.base.BaseActivity;
import app.viewmodel.order.QueryMoreViewModel;
import app.common.ActivityStack;
import app.common.ToastUtil;

import com.meltevex.trip.entity.dto.AirQueryInfo;
import com.meltevex.trip.entity.dto.AirQueryInfoList;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.dto.AppSegmentItemInfo;
import com.meltevex.trip.entity.req.QuerySegmentBeen;
import com.meltevex.trip.entity.req.ReqQueryMore;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单改签
 */
public class FlyShippingActivity extends BaseActivity {

    public FlyShippingBinding binding;
    //报价列表
    public List<AirQueryInfoList> queryList = new ArrayList<>();
    /**
     * The query from the intent. onFlightSelected changes it in place before passing it on.
     */
    public ReqQueryMore requestQueryInfo;
    public QueryMoreViewModel viewModel;
    public FlightRouteAdapter routeAdapter;
    public AirQueryAdapter queryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FlyShippingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.commIvNavBack.setOnClickListener(this::onBackClick);
        binding.titleLayout.ivCalender.setVisibility(View.GONE);
        viewModel = new ViewModelProvider(this).get(QueryMoreViewModel.class);
        if (getIntent() != null) {
            requestQueryInfo = (ReqQueryMore) getIntent().getSerializableExtra("requerymore");
        }
        // Requires at least one segment; an empty segment list makes get(0) throw.
        QuerySegmentBeen startSegment = requestQueryInfo.getSegments().get(0);
        binding.titleLayout.tvStartLocation.setText(startSegment.getOrigin());
        binding.titleLayout.tvEndLocation.setText(startSegment.getDestination());
        initViews();
        queryFlights();
    }

    /**
     * 跳转
     */
    public static void start(Context context, ReqQueryMore reqQueryMore) {
        Intent intent = new Intent(context, FlyShippingActivity.class);
        intent.putExtra("requerymore", reqQueryMore);
        context.startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void initViews() {
        requestQueryInfo.getSegments();
        List<AppRouteItemInfo> routeList = requestQueryInfo.getRoutes();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostContext);
        routeAdapter = new FlightRouteAdapter(routeList);
        binding.shippingRecyclerView.setAdapter(routeAdapter);
        binding.shippingRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter keeps a reference to queryList, so onQueryResult can change that list in
        // place and just notify the adapter.
        queryAdapter = new AirQueryAdapter(queryList, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        binding.recyclerView.setAdapter(queryAdapter);
        queryAdapter.setListener(this::onFlightSelected);
    }

    private void onFlightSelected(AirQueryInfoList data) {
        List<AppRouteItemInfo> selectRoutes = data.getRoutes();//选择的航段列表
        // After a first selection, these are the routes chosen then, because setRoutes below
        // replaces them on the same request.
        List<AppRouteItemInfo> routes = requestQueryInfo.getRoutes();//原航段列表

        requestQueryInfo.setPrices(data.getPrices());
        for (AppRouteItemInfo item : selectRoutes) {
            // Every chosen route is labelled "单程" before it is passed on.
            item.setRouteType("单程");
        }

        // Only the first route is aligned. Stop-over fields are copied by index from the original
        // segments onto the chosen ones, up to the length of the shorter of the two segment lists.
        List<AppSegmentItemInfo> originSegs = routes.get(0).getFlights();
        List<AppSegmentItemInfo> selectSegs = selectRoutes.get(0).getFlights();
        // For example, 2 original segments and 1 chosen segment copy stop-over data for index 0
        // only.
        for (int i = 0; i < originSegs.size() && i < selectSegs.size(); i++) {
            String stopOver = originSegs.get(i).getStopOver();//经停机场三字码
            String stopOverTime = originSegs.get(i).getStopOverTime();//经停时间
            String stopOverName = originSegs.get(i).getStopOverName();//经停机场名称
            selectSegs.get(i).setStopOver(stopOver);
            selectSegs.get(i).setStopOverName(stopOverName);
            selectSegs.get(i).setStopOverTime(stopOverTime);
        }

        requestQueryInfo.setRoutes(selectRoutes);
        //如果是改期，则发送所选报价并关闭相关界面
        if (requestQueryInfo.isChangeTicket()) {
            // For a change, the chosen quote itself is posted and the flight pages are closed.
            // Nothing is launched from here.
            EventBus.getDefault().post(data);
            ActivityStack.getInstance().finishFlyPages();
        } else {
            FillInTravellerActivity.launch(hostContext, requestQueryInfo, data);
        }

    }

    public final void queryFlights() {
        showLoading();
        // Shows loading before the request. onQueryResult dismisses it for both outcomes.
        viewModel.queryMoreAirTickets(requestQueryInfo).observe(this, airQueryRspDL_rsp -> onQueryResult(airQueryRspDL_rsp));
    }

    private void onQueryResult(DL_Rsp airQueryRspDL_rsp) {
        dismissLoading();
        if (airQueryRspDL_rsp.isBizSuccess()) {
            // On success, the list contents are replaced. On failure, the old quotes stay and a
            // toast shows the message.
            queryList.clear();
            AirQueryInfo data = (AirQueryInfo) airQueryRspDL_rsp.getData();
            List<AirQueryInfoList> list = data.getList();
            queryList.addAll(list);
            queryAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(hostContext, airQueryRspDL_rsp.getFailMessage());
        }
    }

}
