/*
 * Lets the user pick passengers from a train order and sends a refund request for their tickets.
 * onCreate keeps only passengers not yet changed or returned, and initViews fills a card for the
 * order's first segment. The adapter records picks as positions in the filtered list. submitReturn
 * checks the terms checkbox and the selection and builds the request from those positions;
 * onReturnResponse then hands the resulting order id back to the caller or shows the failure
 * message.
 */
package com.meltevex.trip.ui.orderdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.TrainOrderActionData;
import com.meltevex.trip.entity.dto.TrainOrderDetail;
import com.meltevex.trip.entity.req.ReqTrainOrderReturn;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.ui.web.WebViewActivity;

import app.core.AppConfig;
import app.core.SessionStore;
import app.ui.base.BaseActivity;
import app.ui.binding.TrainOrderPassengerItemBinding;
import app.ui.binding.TrainOrderReturnBinding;
import app.trip.order.ui.TrainOrderReturnViewModel;
import app.ui.dialog.SimpleDialog;
import app.util.DateUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class TrainOrderReturnActivity extends BaseActivity {

    public TrainOrderReturnBinding binding;

    public TrainOrderReturnViewModel viewModel;

    public TrainOrderDetail orderDetail;

    public List<TrainOrderDetail.Passenger> passengers;

    /**
     * Holds positions in passengers rather than passenger objects; submitReturn looks each one up
     * again, so the list must stay as built in onCreate.
     */
    public HashSet<Integer> selectedPassengers;

    /**
     * Starts checked; the checkbox toggles it, and submitReturn refuses to continue while it is
     * false.
     */
    public boolean termsAccepted = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TrainOrderReturnBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(TrainOrderReturnViewModel.class);

        // The order must be passed under the "data" extra, or the loop below throws
        // NullPointerException.
        orderDetail = (TrainOrderDetail) getIntent().getSerializableExtra("data");

        selectedPassengers = new HashSet<>();
        passengers = new ArrayList<>();
        for (TrainOrderDetail.Passenger passenger : orderDetail.getPassengers()) {
            // A flag value of 1 marks a passenger already changed or returned, and such passengers
            // are not listed.
            if (passenger.getIsChange() != 1 && passenger.getIsReturn() != 1) {
                passengers.add(passenger);
            }
        }

        initViews();
    }

    public void initViews() {
        binding.titleBar.titleText.setText("退款");
        binding.titleBar.backIcon.setOnClickListener(v -> onBackClick(v));

        // Only the first segment is shown; an order with no segments makes get(0) throw.
        List<TrainOrderDetail.Segments> segments = orderDetail.getSegments();
        TrainOrderDetail.Segments segment = segments.get(0);

        binding.tvDate.setText(formatDateTime(segment.getDepartureFullTime()));
        binding.tvDuration.setText("总时长 " + orderDetail.getDuration());
        // substring(11) keeps everything from the hour onward, so a "yyyy-MM-dd HH:mm" value shows
        // as HH:mm, but any further text would be shown too.
        binding.tvDepTime.setText(segment.getDepartureFullTime().substring(11));
        binding.tvDepStation.setText(segment.getDepartureCityName());
        binding.tvArrTime.setText(segment.getArriveFullTime().substring(11));
        binding.tvArrStation.setText(segment.getArrivalCityName());
        binding.tvTrainNo.setText(segment.getFlightNumber());

        // When arrival is on a later date than departure, the label shows +N days, for example +1
        // for an overnight train; a parse failure leaves it at +0.
        String date1 = segment.getArriveFullTime().substring(0, 10);
        String date2 = segment.getDepartureFullTime().substring(0, 10);
        if (date1.equals(date2)) {
            binding.pastText.setVisibility(View.GONE);
        } else {
            binding.pastText.setVisibility(View.VISIBLE);
            int dayCount = 0;
            try {
                dayCount = DateUtils.daysBetween(date2, date1, "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            binding.pastText.setText("+" + dayCount);
        }

        binding.tvRules.setOnClickListener(v -> onPolicyClick(v));

        binding.ivChbox.setOnClickListener(v -> onAgreeToggle(v));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(new ReturnPassengerAdapter());
        binding.btnConfirm.setOnClickListener(v -> onSubmitClick(v));
    }

    /**
     * The input must match "yyyy-MM-dd HH:mm"; the method returns the date part followed by a
     * weekday name.
     */
    public String formatDateTime(String dateTime) {
        Date date = DateUtils.parseDate(dateTime, "yyyy-MM-dd HH:mm");
        String datePart = DateUtils.format2("yyyy-MM-dd", date);
        String weekPart = DateUtils.getWeekdayName(dateTime);
        return datePart + " " + weekPart;
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPolicyClick(View view) {
        WebViewActivity.start(this, "星河差旅服务国内票退改服务条款", AppConfig.hostUrl + "/protocol/index/4");
    }

    private void onAgreeToggle(View view) {
        termsAccepted = !termsAccepted;
        binding.ivChbox.setImageResource(termsAccepted ? R.drawable.chbox_select : R.drawable.chbox_unselect );
    }

    private void onSubmitClick(View view) {
        submitReturn();
    }

    public class ReturnPassengerHolder extends RecyclerView.ViewHolder {

        public TrainOrderPassengerItemBinding binding;

        public ReturnPassengerHolder(TrainOrderPassengerItemBinding itemBinding) {
            super(itemBinding.getRoot());

            this.binding = itemBinding;
        }
    }

    public class ReturnPassengerAdapter extends RecyclerView.Adapter<ReturnPassengerHolder> {

        public LayoutInflater inflater = getLayoutInflater();

        @Override
        public ReturnPassengerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TrainOrderPassengerItemBinding itemBinding = TrainOrderPassengerItemBinding.inflate(inflater, parent, false);
            return new ReturnPassengerHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(ReturnPassengerHolder holder, int position) {
            if (position == 0) {
                holder.binding.divider.setVisibility(View.GONE);
            } else {
                holder.binding.divider.setVisibility(View.VISIBLE);
            }

            TrainOrderDetail.Passenger passenger = passengers.get(position);
            holder.binding.nameText.setText(passenger.getShowName());
            holder.binding.kindText.setText(passenger.getPassengerKind());
            holder.binding.idNoText.setText(passenger.getShowIDKind() + " " + passenger.getShowIDNumber());

            if (selectedPassengers.contains(position)) {
                holder.binding.checkImage.setImageResource(R.drawable.chbox_select);
            } else {
                holder.binding.checkImage.setImageResource(R.drawable.chbox_unselect);
            }

            holder.binding.getRoot().setOnClickListener(v -> onPassengerClick(passenger, position, v));
        }

        @Override
        public int getItemCount() {
            return passengers.size();
        }

        /**
         * Toggles the row's position in the selection and rebinds every row so the checkboxes
         * redraw.
         */
        private void onPassengerClick(TrainOrderDetail.Passenger passenger, int position, View view) {
            if (passenger.getIsReturn() == 1) {
                showToastMessage("该出行人订单不可退票");
            } else {
                if (selectedPassengers.contains(position)) {
                    // The int is boxed, so HashSet.remove deletes that value rather than using it
                    // as an index.
                    selectedPassengers.remove(position);
                } else {
                    selectedPassengers.add(position);
                }
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Stops at the first failed check with a toast: the terms must be accepted, then at least one
     * passenger must be checked. The loading dialog shown before the call stays up until
     * onReturnResponse hides it.
     */
    public void submitReturn() {
        if (!termsAccepted) {
            showToastMessage("请先阅读并同意退改服务条款");
            return;
        }

        if (selectedPassengers.isEmpty()) {
            showToastMessage("请选择旅客");
            return;
        }

        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        ReqTrainOrderReturn req = new ReqTrainOrderReturn();
        req.setOrderId(orderDetail.getOrder_Id());
        ArrayList<ReqTrainOrderReturn.Passenger> passengerArrayList = new ArrayList<>();
        // HashSet order is unspecified, so passengers may reach the request in a different order
        // from the list.
        for (Integer index : selectedPassengers) {
            TrainOrderDetail.Passenger passenger = passengers.get(index);
            ReqTrainOrderReturn.Passenger passenger1 = new ReqTrainOrderReturn.Passenger();
            passenger1.setSurname(passenger.getShowName());
            passenger1.setTicketNo(passenger.getTicketNo());
            passengerArrayList.add(passenger1);
        }
        req.setPassengers(passengerArrayList);

        showLoadingDialog("", false, null);
        viewModel.returnOrder(authToken, req).observe(this, rsp -> onReturnResponse(rsp));
    }

    /**
     * On success, returns the new order id under "order_id" with RESULT_OK and closes the screen.
     * On failure, shows the response's failure message and leaves the selection in place.
     */
    private void onReturnResponse(DL_Rsp<TrainOrderActionData> rsp) {
        hideLoadingDialog();

        if (rsp.isBizSuccess()) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("order_id", rsp.getData().getOrderid());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showError(rsp.getFailMessage());
        }
    }

    public void showError(String errorInfo) {
        SimpleDialog dialog = new SimpleDialog(this);
        dialog.setTitle("提示");
        dialog.setContent(errorInfo);
        dialog.setRightButton("知道了", null);
        dialog.show();
    }
}
