/*
 * Shows the booking form for one train fare, gathers passengers, optional seat choices, agreement
 * and approval details, and submits the order. onCreate reads the train, price, fare, company and
 * query id from intent extras, then initViews fills the header, fee labels, seat picker and
 * approval section. The passenger list lives in the view model, and every change to it goes
 * through refreshPriceSummary, which recomputes the count, total and seat picker. Guest and
 * approver pickers report back through onActivityResult. Submission runs validateAndSubmit, then
 * an optional confirm dialog, then submitOrder, then the view model's bookTrain, then
 * handleBookResult.
 */
package com.meltevex.trip.ui.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.Guest;
import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.dto.TrainQueryData;
import com.meltevex.trip.entity.req.ReqTrainBook;
import com.meltevex.trip.entity.rsp.TrainBookRsp;
import com.meltevex.trip.ui.guest.ApproveUserListActivity;
import com.meltevex.trip.ui.guest.ChooseGuestActivity;
import com.meltevex.trip.ui.orderdetail.TrainOrderDetailActivity;
import com.meltevex.trip.ui.web.WebViewActivity;

import app.core.AppConfig;
import app.core.SessionStore;
import app.ui.binding.TrainBookBinding;
import app.ui.binding.TrainBookGuestItemBinding;
import app.ui.base.BaseActivity;
import app.train.TrainBookViewModel;
import app.train.TrainQueryNavigator;
import app.ui.dialog.SimpleDialog;
import app.util.DateUtils;
import app.util.JsonUtils;
import app.util.Logger;
import app.util.StringUtils;

import java.util.Date;
import java.util.List;

public class TrainBookActivity extends BaseActivity {

    public TrainBookBinding binding;

    public TrainBookViewModel viewModel;

    public String queryId;
    public TrainQueryData.TrainInfo trainInfo;//train data to query
    public TrainQueryData.Fare fare;//fare to use
    /**
     * Holds the ticketing fee and third-party service fee used in labels and totals;
     * TrainBunksActivity passes it together with the train and fare.
     */
    public TrainQueryData.Price price;
    public String companyId;
    public BookPassengerAdapter adapter;
    /**
     * Mirrors the guest list size and is set only in refreshPriceSummary, so it is still 0 when
     * initViews first configures the seat view.
     */
    public int passengerCount;
    /**
     * Set to 1, 2 or 3 from the bunk name in initViews; seatPickerEnabled is false for any other
     * bunk and gates both seat setup and the seat-count check.
     */
    public int seatType;
    public boolean seatPickerEnabled;
    public boolean agreed = false;

    /**
     * Stays null until validateAndSubmit finds approval is needed; submitOrder adds the approval
     * fields only when it equals 1.
     */
    public Integer approvalFlag;
    public String approverId;
    /**
     * Preset to the urgent-booking reason when the approval section is shown; the two reason
     * toggles overwrite it.
     */
    public String applyReason;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TrainBookBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        trainInfo = (TrainQueryData.TrainInfo) getIntent().getSerializableExtra("data");
        price = (TrainQueryData.Price) getIntent().getSerializableExtra("price");
        fare = (TrainQueryData.Fare) getIntent().getSerializableExtra("fare");
        companyId = getIntent().getStringExtra("company_id");

        viewModel = new ViewModelProvider(this).get(TrainBookViewModel.class);
        queryId = getIntent().getStringExtra("query_id");
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view binding so the activity no longer holds the view tree after
        // destruction.
        binding = null;
    }

    public final void initViews() {

        // Only the first route's first flight is shown; get(0) throws if the train has no route or
        // the route has no flight.
        TrainQueryData.Flight flight = trainInfo.getRoutes().get(0).getFlights().get(0);

        binding.navBackIcon.setOnClickListener(this::onBackClick);
        binding.titleFromText.setText(flight.getDepStation());
        binding.titleToText.setText(flight.getArrStation());

        binding.depTimeText.setText(flight.getDepTm());
        binding.depStationText.setText(flight.getDepStation());
        binding.arrTimeText.setText(flight.getArrTm());
        binding.arrStationText.setText(flight.getArrStation());
        // INVISIBLE rather than GONE keeps the label's space; a dayPast of 1 shows "+1".
        binding.pastText.setVisibility(flight.getDayPast() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.pastText.setText("+" + flight.getDayPast());
        binding.durationText.setText(flight.getDurationStr());
        binding.trainNoText.setText(flight.getFltNo());
        binding.dateText.setText(formatDepartureTime(flight.getDepartureFullTime()));

        binding.singlePriceText.setText(fare.getBunk() + "¥" + fare.getFare());
        binding.singleFeeText.setText("开票费¥" + price.getServiceFee());
        // TC users see the third-party fee marked as not included, matching refreshPriceSummary,
        // which leaves it out of their total.
        if (SessionStore.getInstance().getUserInfo().getIsTC() == 1)
            binding.single3rdFeeText.setText("服务费(不含)¥" + price.getAppThirdServiceFee());
        else
            binding.single3rdFeeText.setText("服务费¥" + price.getAppThirdServiceFee());
        binding.singlePriceStatusText.setText(needsApproval() ? fare.getApprovedFlag() : "");

        // 获取座位类型
        String bunk = fare.getBunk();
        // Defaults to enabled and is cleared only by the final else branch.
        seatPickerEnabled = true;
        if (bunk.equals("一等座")) {
            seatType = 1;
        } else if (bunk.equals("二等座")) {
            seatType = 2;
        } else if (bunk.equals("商务座") || bunk.equals("特等座")) {
            seatType = 3;
        } else {
            seatPickerEnabled = false;
        }
        // passengerCount is still 0 here; refreshPriceSummary below hides this layout again until
        // at least one passenger is added.
        if (seatPickerEnabled) {
            binding.chooseSeatLayout.setVisibility(View.VISIBLE);
            binding.trainSeatView.setupSeats(seatType, passengerCount);
        } else {
            binding.chooseSeatLayout.setVisibility(View.GONE);
        }
        binding.trainSeatView.setOnChangedListener((chooseCount, totalCount, choseSeats) -> {
            updateSeatCount(chooseCount, totalCount, choseSeats);
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must be assigned before refreshPriceSummary runs, because that method calls
        // adapter.notifyDataSetChanged.
        binding.recyclerView.setAdapter(adapter = new BookPassengerAdapter());

        refreshPriceSummary();

        binding.addLayout.setOnClickListener(this::openGuestChooser);
        binding.buyText.setOnClickListener(this::onSubmitClick);
        binding.rulesText.setOnClickListener(this::openProtocolPage);
        binding.checkBoxIcon.setImageResource(agreed ? R.drawable.chbox_select : R.drawable.chbox_unselect);
        binding.checkBoxIcon.setOnClickListener(this::toggleAgreement);

        // 是否需要审批
        if (needsApproval()) {
            binding.reasonLayout.setVisibility(View.VISIBLE);
            // Preselecting the first reason means applyReason is filled before the user touches
            // the toggles.
            binding.reason1Icon.setImageResource(R.drawable.chbox_select);
            binding.reason2Icon.setImageResource(R.drawable.chbox_unselect);
            applyReason = "紧急预订";
            binding.reviewerLayout.setOnClickListener(this::openApproverList);
            binding.reviewReason1Layout.setOnClickListener(this::selectUrgentOrder);
            binding.reviewReason2Layout.setOnClickListener(this::selectWithLeader);
        } else {
            binding.reasonLayout.setVisibility(View.GONE);
        }
    }

    public boolean needsApproval() {
        // 非TC用户且票价带审批标记时需要审批
        boolean accessIsTC = SessionStore.getInstance().getUserInfo().getIsTC() != 1;
        return (!accessIsTC || StringUtils.isEmpty(fare.getApprovedFlag())) ? false : true;
    }

    /**
     * Passenger list adapter
     */
    public class BookPassengerAdapter extends RecyclerView.Adapter<PassengerViewHolder> {

        public LayoutInflater inflater = getLayoutInflater();

        @Override
        public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TrainBookGuestItemBinding b = TrainBookGuestItemBinding.inflate(inflater, parent, false);
            return new PassengerViewHolder(b);
        }

        @Override
        public void onBindViewHolder(PassengerViewHolder holder, int position) {

            // Rows read the view model's list directly; the adapter keeps no copy, so it reflects
            // changes once notified.
            GuestSimple guest = viewModel.getGuests().get(position);

            holder.binding.tvName.setText(guest.getShowName());
            holder.binding.tvKind.setText(guest.getPassengerKind());

            holder.binding.tvIdNo.setText(guest.getShowIDKind() + " " + guest.getShowIDNumber());
            if (StringUtils.isEmpty(guest.getPersonRemark())) {
                holder.binding.tvIdRemark.setVisibility(View.GONE);
            } else {
                holder.binding.tvIdRemark.setVisibility(View.VISIBLE);
                holder.binding.tvIdRemark.setText("备注:  " + guest.getPersonRemark());
            }

            // The position is captured at bind time; removal triggers a full notifyDataSetChanged,
            // so every row is rebound with fresh positions.
            holder.binding.ivDelete.setOnClickListener(v -> removePassenger(position, v));
        }

        @Override
        public int getItemCount() {
            return viewModel.getGuests().size();
        }

        private void removePassenger(int position, View v) {
            viewModel.getGuests().remove(position);
            refreshPriceSummary();
        }
    }

    public class PassengerViewHolder extends RecyclerView.ViewHolder {

        public TrainBookGuestItemBinding binding;

        public PassengerViewHolder(TrainBookGuestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void refreshPriceSummary() {
        // Example: fare 100, service fee 5, third-party fee 10, non-TC user, 2 guests gives (100 +
        // 15) * 2 = 230.0, shown as "¥230.0".
        passengerCount = viewModel.getGuests().size();
        adapter.notifyDataSetChanged();
        binding.countText.setText("(" + passengerCount + "人)");
        binding.totalCountText.setText(passengerCount + "人");

        double servicePrice;
        if (SessionStore.getInstance().getUserInfo().getIsTC() == 1) {
            servicePrice = price.getServiceFee();
        } else {
            servicePrice = price.getServiceFee() + price.getAppThirdServiceFee();
        }

        double fareTotal = (fare.getFare() + servicePrice) * passengerCount;
        binding.totalPriceText.setText("¥" + fareTotal);

        // 个人选座
        if (seatPickerEnabled) {
            binding.trainSeatView.setupSeats(seatType, passengerCount);
            if (passengerCount > 0) binding.chooseSeatLayout.setVisibility(View.VISIBLE);
            else binding.chooseSeatLayout.setVisibility(View.GONE);
        }
    }

    public void showQueryError(String errMag) {

        SimpleDialog dialog = new SimpleDialog(this);
        dialog.setTitle("查询失败");
        dialog.setContent(errMag);
        // The confirm button's handler is empty, so it only dismisses whatever the dialog itself
        // handles.
        dialog.setRightButton("确认", v -> {
        });
        dialog.show();
    }

    private void openGuestChooser(View v) {
        // The chosen guests come back under request code 4098 in onActivityResult.
        ChooseGuestActivity.startForResult(this, companyId, true, true, 6, 4098);
    }

    private void onSubmitClick(View v) {
        validateAndSubmit();
    }

    private void openProtocolPage(View v) {
        WebViewActivity.start(this, "示例商旅平台采购商操作及管理规范总则", AppConfig.hostUrl + "/protocol/index/2");
    }

    private void toggleAgreement(View v) {
        agreed = !agreed;
        binding.checkBoxIcon.setImageResource(agreed ? R.drawable.chbox_select : R.drawable.chbox_unselect);
    }

    private void openApproverList(View v) {
        // The selected approver comes back under request code 4099 in onActivityResult.
        startActivityForResult(new Intent(this, ApproveUserListActivity.class), 4099);
    }

    private void selectUrgentOrder(View v) {
        binding.reason1Icon.setImageResource(R.drawable.chbox_select);
        binding.reason2Icon.setImageResource(R.drawable.chbox_unselect);
        applyReason = "紧急预订";
    }

    private void selectWithLeader(View v) {
        binding.reason2Icon.setImageResource(R.drawable.chbox_select);
        binding.reason1Icon.setImageResource(R.drawable.chbox_unselect);
        applyReason = "与领导同行";
    }

    public void validateAndSubmit() {
        // 校验协议
        if (!agreed) {
            showToastMessage("请阅读并同意采购商操作管理规范");
            return;
        }
        // 校验旅客
        if (viewModel.getGuests().isEmpty()) {
            showToastMessage("请选择旅客");
            return;
        }
        // 校验座位数量
        if (seatPickerEnabled && !binding.trainSeatView.isSelectionEmptyOrFull()) {
            showToastMessage("选座人数与乘客数量不匹配");
            return;
        }
        // 处理审批
        if (needsApproval()) {
            // Set before the approver check, so it stays 1 even when validation stops below.
            approvalFlag = 1;
            if (StringUtils.isEmpty(approverId)) {
                showToastMessage("请选择审批人");
                return;
            }
            // Reached only when no preset reason exists; the typed remark is stored even when it
            // is empty, and the empty case then stops submission.
            if (StringUtils.isEmpty(applyReason)) {
                String remark = binding.reviewReasonEdit.getText().toString().trim();
                applyReason = remark;
                if (StringUtils.isEmpty(remark)) {
                    showToastMessage("请设置申请理由");
                    return;
                }
            }
            // 弹窗确认
            SimpleDialog dialog = new SimpleDialog(this);
            dialog.setTitle("提示");
            dialog.setContent("此价格违反差旅规则，\n是否继续预订？");
            // Cancel has no handler; confirm goes through onConfirmSubmit to submitOrder.
            dialog.setButtons("取消", null, "确定", this::onConfirmSubmit);
            dialog.show();
        } else {
            submitOrder();
        }
    }

    private void onConfirmSubmit(View v) {
        submitOrder();
    }

    private void handleBookResult(TrainBookRsp resp) {
        dismissLoading();
        if (resp.isBizSuccess()) {//成功,进入订单状态页面
            Logger.error("下单成功：" + JsonUtils.toJson(resp.getData()));

            // The query screen is started first and the order detail afterwards, so the detail
            // screen ends up on top.
            TrainQueryNavigator.startTrainQuery(TrainBookActivity.this);

            // jump to order detail
            Intent i = new Intent(TrainBookActivity.this, TrainOrderDetailActivity.class);
            i.putExtra("orderId", resp.getData().getOrderid());
            i.putExtra("queryKey", "ispayment");
            startActivity(i);
        } else {
            //提示错误
            String message = resp.getFailMessage();
            showQueryError(message);
        }
    }

    public void submitOrder() {

        // The session's auth token is passed to bookTrain as the user id.
        String userId = SessionStore.getInstance().getUserInfo().getAuthToken();

        TrainQueryData.Flight flight = trainInfo.getRoutes().get(0).getFlights().get(0);

        ReqTrainBook req = new ReqTrainBook();
        req.setQueryId(queryId);
        req.setPrice(fare);
        req.setPassengers(viewModel.getGuests());
        // The seat string is always taken from the seat view, even when the picker is disabled.
        req.setSeats(binding.trainSeatView.getChooseStr());// 设置选座
        req.setSegment(flight, fare.getBunk());//设置分段
        // The null check is needed because approvalFlag is an Integer that stays null when no
        // approval was required.
        if (approvalFlag != null && approvalFlag == 1) {
            req.setIsApproved(approvalFlag);
            req.setApproverId(approverId);
            req.setApplyReason(applyReason);
        }

        showLoadingDialog("订单提交中", true, null);

        // The observer is bound to this activity's lifecycle; each submission registers a further
        // observer on the returned data.
        viewModel.bookTrain(userId, req).observe(this, this::handleBookResult);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser's list replaces the current guests entirely rather than adding to them, then
        // totals and seats are refreshed.
        if (requestCode == 4098 && resultCode == RESULT_OK) {

            Bundle args = data.getExtras();
            List<GuestSimple> list = (List<GuestSimple>) args.getSerializable("data");
            viewModel.getGuests().clear();
            viewModel.getGuests().addAll(list);
            refreshPriceSummary();

        } else if (requestCode == 4099 && resultCode == RESULT_OK) {

            Bundle args = data.getExtras();
            Guest approver = (Guest) args.getSerializable("data");
            // The stored id is what validateAndSubmit checks before an approval booking can
            // proceed.
            this.approverId = approver.getGuestId();
            binding.reviewerText.setText(approver.getGuestName());
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void updateSeatCount(int chooseCount, int totalCount, String choseSeats) {
        // Shows chosen versus total seats, for example "1/3".
        binding.seatCountText.setText(chooseCount + "/" + totalCount);
        Logger.error("chooseCount:" + chooseCount + "  totalCount:" + totalCount + "  seats:" + choseSeats);
    }


    public String formatDepartureTime(String f) {
        // Takes only the date part of a "yyyy-MM-dd HH:mm" string; the weekday name is computed by
        // DateUtils from the raw string, not from the parsed date.
        Date start = DateUtils.parseDate(f, "yyyy-MM-dd HH:mm");
        String timeStr = DateUtils.format2("yyyy-MM-dd", start);
        String weekStr = DateUtils.getWeekdayName(f);
        return timeStr + " " + weekStr;
    }


}
