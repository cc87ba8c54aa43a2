/*
 * Lets the user pick passengers from a train order and a replacement train, then sends a change
 * request. onCreate keeps only passengers not yet changed or returned, and the adapter records
 * picks as positions in that filtered list. The change button opens a date picker, which launches
 * a train search. The segment that search returns fills selectedSegment and duration, and
 * refreshSegmentView then swaps the single trip card for an old-and-new pair. updateSeatSection
 * runs after each segment or passenger change to size the seat picker, and submitChange validates
 * everything before calling the view model and handing the new order id back to the caller.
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
import com.meltevex.trip.entity.req.ReqTrainOrderChange;
import com.meltevex.trip.entity.req.Segment;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.ui.train.TrainQueryActivity;
import com.meltevex.trip.ui.web.WebViewActivity;

import app.core.AppConfig;
import app.core.SessionStore;
import app.ui.base.BaseActivity;
import app.ui.binding.TrainOrderChangeBinding;
import app.ui.binding.TrainOrderPassengerItemBinding;
import app.trip.order.ui.TrainOrderChangeViewModel;
import app.ui.dialog.SimpleDialog;
import app.trip.core.widget.dialog.DatePickerDialog;
import app.util.DateUtils;
import app.util.Logger;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class TrainOrderChangeActivity extends BaseActivity {

    public TrainOrderChangeBinding binding;

    public TrainOrderChangeViewModel viewModel;

    public TrainOrderDetail orderDetail;

    public List<TrainOrderDetail.Passenger> passengers;

    /**
     * Replacement segment returned by the train search. It is null until one is chosen and is
     * reset to null by the cancel button, which decides which card layout refreshSegmentView
     * shows.
     */
    public Segment selectedSegment;

    /**
     * Number of checked passengers, recomputed in updateSeatSection and passed to the seat picker.
     */
    public int passengerCount;

    /**
     * Seat-layout code for the picker, 1, 2 or 3 depending on the booking class of
     * selectedSegment; it only matters while segmentValid is true.
     */
    public int seatType;

    /**
     * True only when a replacement segment is chosen and its booking class is one the seat picker
     * supports; submitChange checks seat counts only in that case.
     */
    public boolean segmentValid;

    /**
     * Total travel time text of the replacement train, as passed back by the search screen.
     */
    public String duration;

    /**
     * Holds positions in passengers, not passenger objects, so the passengers list must not be
     * reordered or rebuilt after selections are made.
     */
    public HashSet<Integer> selectedPassengers;

    /**
     * Starts checked; each tap on the checkbox flips it, and submission is refused while it is
     * false.
     */
    public boolean termsAccepted = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = TrainOrderChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(TrainOrderChangeViewModel.class);

        // The caller must pass the order under the "data" extra; without it the loop below throws
        // NullPointerException.
        orderDetail = (TrainOrderDetail) getIntent().getSerializableExtra("data");

        selectedPassengers = new HashSet<>();
        passengers = new ArrayList<>();
        // Passengers whose change or return flag equals 1 are left out, so only ones still
        // eligible appear in the list.
        for (TrainOrderDetail.Passenger passenger : orderDetail.getPassengers()) {
            if (passenger.getIsChange() != 1 && passenger.getIsReturn() != 1) {
                passengers.add(passenger);
            }
        }

        initViews();
    }

    public void initViews() {
        binding.titleBar.titleText.setText("改签");
        binding.titleBar.backIcon.setOnClickListener(v -> onBackClick(v));

        binding.tvRules.setOnClickListener(v -> onPolicyClick(v));
        binding.ivChbox.setOnClickListener(v -> onAgreeToggle(v));
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerview.setAdapter(new ChangePassengerAdapter());
        binding.btnConfirm.setOnClickListener(v -> onSubmitClick(v));

        // The seat view reports how many seats are chosen out of how many are allowed, shown as
        // chosen/total, for example 1/2.
        binding.trainSeatView.setOnChangedListener((chooseCount, totalCount, seats) -> updateSeatCount(chooseCount, totalCount, seats));

        refreshSegmentView();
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
        submitChange();
    }

    private void updateSeatCount(int chooseCount, int totalCount, String seats) {
        binding.tvSeatCount.setText(chooseCount + "/" + totalCount);

        Logger.error("chooseCount:" + chooseCount + "  totalCount:" + totalCount + "  seats:" + seats);
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm" string and returns its date part followed by a weekday name from
     * DateUtils; the input must match that pattern.
     */
    public String formatDateTime(String dateTime) {
        Date date = DateUtils.parseDate(dateTime, "yyyy-MM-dd HH:mm");
        String datePart = DateUtils.format2("yyyy-MM-dd", date);
        String weekPart = DateUtils.getWeekdayName(dateTime);
        return datePart + " " + weekPart;
    }

    /**
     * The first segment of the order is always shown as the original trip. With no replacement
     * chosen there is one card whose change button starts the date picker; otherwise the original
     * and the replacement appear side by side with a cancel button. The method ends by refreshing
     * the seat section, since the seat class depends on the chosen segment.
     */
    public void refreshSegmentView() {
        List<TrainOrderDetail.Segments> segments = orderDetail.getSegments();
        TrainOrderDetail.Segments segment = segments.get(0);
        if (selectedSegment == null) {
            binding.layoutChange.setVisibility(View.VISIBLE);
            binding.layoutChangeOld.setVisibility(View.GONE);
            binding.layoutChangeNew.setVisibility(View.GONE);

            binding.tvDate.setText(formatDateTime(segment.getDepartureFullTime()));
            binding.tvDuration.setText("总时长 " + orderDetail.getDuration());
            // Characters 11 to 15 of a "yyyy-MM-dd HH:mm" string are the hour and minute, so the
            // string must be at least 16 characters long.
            binding.tvDepTime.setText(segment.getDepartureFullTime().substring(11, 16));
            binding.tvDepStation.setText(segment.getDepartureCityName());
            binding.tvArrTime.setText(segment.getArriveFullTime().substring(11, 16));
            binding.tvArrStation.setText(segment.getArrivalCityName());
            binding.tvTrainNo.setText(segment.getFlightNumber());

            // Only the date parts are compared. When arrival falls on a later day, the label shows
            // +N, where N is the day difference from departure to arrival, for example +1 for an
            // overnight train.
            String date1 = segment.getArriveFullTime().substring(0, 10);
            String date2 = segment.getDepartureFullTime().substring(0, 10);
            if (date1.equals(date2)) {
                binding.tvPast.setVisibility(View.GONE);
            } else {
                binding.tvPast.setVisibility(View.VISIBLE);
                int dayCount = 0;
                try {
                    dayCount = DateUtils.daysBetween(date2, date1, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                binding.tvPast.setText("+" + dayCount);
            }

            binding.tvChange.setOnClickListener(v -> onSelectDate(segment, v));


        } else {
            binding.layoutChange.setVisibility(View.GONE);
            binding.layoutChangeOld.setVisibility(View.VISIBLE);
            binding.layoutChangeNew.setVisibility(View.VISIBLE);

            binding.tvDateOld.setText(formatDateTime(segment.getDepartureFullTime()));
            binding.tvDurationOld.setText("总时长 " + orderDetail.getDuration());
            binding.tvDepTimeOld.setText(segment.getDepartureFullTime().substring(11, 16));
            binding.tvDepStationOld.setText(segment.getDepartureCityName());
            binding.tvArrTimeOld.setText(segment.getArriveFullTime().substring(11, 16));
            binding.tvArrStationOld.setText(segment.getArrivalCityName());
            binding.tvTrainNoOld.setText(segment.getFlightNumber());

            String date1 = segment.getArriveFullTime().substring(0, 10);
            String date2 = segment.getDepartureFullTime().substring(0, 10);
            if (date1.equals(date2)) {
                binding.tvPastOld.setVisibility(View.GONE);
            } else {
                binding.tvPastOld.setVisibility(View.VISIBLE);
                int dayCount = 0;
                try {
                    dayCount = DateUtils.daysBetween(date2, date1, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                binding.tvPastOld.setText("+" + dayCount);
            }

            // The replacement card uses the Segment getters (origin, destination, departure and
            // arrival dates) and the duration from the search result, not the order's values.
            binding.tvDateNew.setText(formatDateTime(selectedSegment.getDepartureDate()));
            binding.tvDurationNew.setText("总时长 " + duration);
            binding.tvDepTimeNew.setText(selectedSegment.getDepartureDate().substring(11, 16));
            binding.tvDepStationNew.setText(selectedSegment.getOrigin());
            binding.tvArrTimeNew.setText(selectedSegment.getArrivalDate().substring(11, 16));
            binding.tvArrStationNew.setText(selectedSegment.getDestination());
            binding.tvTrainNoNew.setText(selectedSegment.getFlightNumber());

            date1 = selectedSegment.getArrivalDate().substring(0, 10);
            date2 = selectedSegment.getDepartureDate().substring(0, 10);
            if (date1.equals(date2)) {
                binding.tvPastNew.setVisibility(View.GONE);
            } else {
                binding.tvPastNew.setVisibility(View.VISIBLE);
                int dayCount = 0;
                try {
                    dayCount = DateUtils.daysBetween(date2, date1, "yyyy-MM-dd");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                binding.tvPastNew.setText("+" + dayCount);
            }

            binding.tvChangeCancel.setOnClickListener(v -> onResetSegment(v));
        }

        updateSeatSection();
    }

    /**
     * The date string passed by the picker becomes the departure date of the train search.
     */
    private void onSelectDate(TrainOrderDetail.Segments segment, View view) {
        showDatePicker((s, date) -> {
            startTrainQuery(segment, s, date);
        });
    }

    /**
     * Clearing the replacement returns to the single-card view, and refreshSegmentView then hides
     * the seat picker.
     */
    private void onResetSegment(View view) {
        selectedSegment = null;
        duration = null;
        refreshSegmentView();
    }

    public class ChangePassengerHolder extends RecyclerView.ViewHolder {

        public TrainOrderPassengerItemBinding binding;

        public ChangePassengerHolder(TrainOrderPassengerItemBinding itemBinding) {
            super(itemBinding.getRoot());

            this.binding = itemBinding;
        }
    }

    /**
     * Lists the eligible passengers with a checkbox each; the checked state comes from
     * selectedPassengers by row position.
     */
    public class ChangePassengerAdapter extends RecyclerView.Adapter<ChangePassengerHolder> {

        public LayoutInflater inflater = getLayoutInflater();

        @Override
        public ChangePassengerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TrainOrderPassengerItemBinding itemBinding = TrainOrderPassengerItemBinding.inflate(inflater, parent, false);
            return new ChangePassengerHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(ChangePassengerHolder holder, int position) {
            // The first row hides its divider so no line appears above the list.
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
         * Toggles this row's position in the selection, rebinds all rows to redraw the checkboxes,
         * then resizes the seat picker to the new passenger count.
         */
        private void onPassengerClick(TrainOrderDetail.Passenger passenger, int position, View view) {
            if (passenger.getIsChange() == 1) {
                showToastMessage("该出行人订单不可改签");
            } else {
                if (selectedPassengers.contains(position)) {
                    // position is boxed to an Integer, so this removes that value from the set
                    // rather than treating it as an index.
                    selectedPassengers.remove(position);
                } else {
                    selectedPassengers.add(position);
                }
                notifyDataSetChanged();

                updateSeatSection();
            }
        }
    }

    /**
     * Maps the replacement's booking class to a seat layout: first-class gives 1, second-class
     * gives 2, and business or premium gives 3. Any other class, or no replacement, hides the seat
     * picker. For example, a second-class train with two checked passengers calls setupSeats(2, 2)
     * and shows the picker, while zero checked passengers hides it.
     */
    public void updateSeatSection() {
        passengerCount = selectedPassengers.size();

        segmentValid = false;

        // Seat selection is only offered for these seat classes
        if (selectedSegment != null) {
            segmentValid = true;
            String bookCode = selectedSegment.getBookCode();
            // bookCode must be non-null here, or equals throws.
            if (bookCode.equals("一等座")) {
                seatType = 1;
            } else if (bookCode.equals("二等座")) {
                seatType = 2;
            } else if (bookCode.equals("商务座") || bookCode.equals("特等座")) {
                seatType = 3;
            } else {
                segmentValid = false;
            }
        }

        if (segmentValid) {
            binding.chooseSeatLayout.setVisibility(View.VISIBLE);

            binding.trainSeatView.setupSeats(seatType, passengerCount);
            if (passengerCount > 0) {
                binding.chooseSeatLayout.setVisibility(View.VISIBLE);
            } else {
                binding.chooseSeatLayout.setVisibility(View.GONE);
            }

        } else {
            binding.chooseSeatLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: a replacement is
     * chosen, the terms are accepted, at least one passenger is checked, and, when seat selection
     * applies, the seat view's isSelectionEmptyOrFull check passes. Only then is the request built
     * and sent.
     */
    public void submitChange() {
        if (selectedSegment == null) {
            showToastMessage("未选择改签班次");
            return;
        }

        if (!termsAccepted) {
            showToastMessage("请先阅读并同意退改服务条款");
            return;
        }

        if (selectedPassengers.isEmpty()) {
            showToastMessage("请选择改签旅客");
            return;
        }

        if (segmentValid) {
            if (!binding.trainSeatView.isSelectionEmptyOrFull()) {
                showToastMessage("选座人数与改签乘客数量不匹配");
                return;
            }
        }

        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        ReqTrainOrderChange req = new ReqTrainOrderChange();
        req.setOrderId(orderDetail.getOrder_Id());
        ArrayList<ReqTrainOrderChange.Passenger> passengerArrayList = new ArrayList<>();
        // HashSet iteration order is unspecified, so passengers may reach the request in a
        // different order from the list.
        for (Integer index : selectedPassengers) {
            TrainOrderDetail.Passenger passenger = passengers.get(index);
            ReqTrainOrderChange.Passenger passenger1 = new ReqTrainOrderChange.Passenger();
            passenger1.setSurname(passenger.getShowName());
            passenger1.setTicketNo(passenger.getTicketNo());
            passengerArrayList.add(passenger1);
        }
        req.setPassengers(passengerArrayList);
        // The seat choice string is set on the request whether or not seat selection was shown.
        req.setSeats(binding.trainSeatView.getChooseStr());

        ArrayList<Segment> segmentArrayList = new ArrayList<>();
        segmentArrayList.add(selectedSegment);
        req.setSegments(segmentArrayList);

        // The loading dialog stays up until onChangeResponse hides it.
        showLoadingDialog("", false, null);
        viewModel.changeOrder(authToken, req).observe(this, rsp -> onChangeResponse(rsp));
    }

    /**
     * Opens the date dialog starting from today's date and hands the picked value to the given
     * listener.
     */
    public void showDatePicker(DatePickerDialog.OnDateSelectedListener listener) {
        String today = DateUtils.formatNow("yyyy-MM-dd");
        DatePickerDialog dialog = DatePickerDialog.newInstance(today);
        dialog.show(getSupportFragmentManager(), "date_dialog");
        dialog.setOnDateSelectedListener(listener);
    }

    /**
     * Opens the train search for the same stations as the original trip on the picked date, with
     * from_type set to 1. The request code 0x1001 is the one onActivityResult matches.
     */
    private void startTrainQuery(TrainOrderDetail.Segments segment, String date, Date dateObject) {
        Intent intent = new Intent(this, TrainQueryActivity.class);
        intent.putExtra("dep_station_name", segment.getDepartureCityName());
        intent.putExtra("dep_station_code", segment.getDeparture());
        intent.putExtra("arr_station_name", segment.getArrivalCityName());
        intent.putExtra("arr_station_code", segment.getArrival());
        intent.putExtra("dep_date", date);
        intent.putExtra("from_type", 1);
        startActivityForResult(intent, 0x1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful search result carries a segment; other results leave the current
        // choice unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 0x1001) {
                Segment segment = (Segment) data.getSerializableExtra("segment");
                String duration = data.getStringExtra("duration");
                selectedSegment = segment;
                this.duration = duration;
                refreshSegmentView();
            }
        }
    }

    /**
     * On success, returns the order id from the response under "order_id" with RESULT_OK and
     * closes the screen. On failure, shows the response's failure message in a dialog and keeps
     * the screen open for another try.
     */
    private void onChangeResponse(DL_Rsp<TrainOrderActionData> rsp) {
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

    /**
     * Shows the message in a dialog whose single button has no listener attached.
     */
    public void showError(String errorInfo) {
        SimpleDialog dialog = new SimpleDialog(this);
        dialog.setTitle("提示");
        dialog.setContent(errorInfo);
        dialog.setRightButton("知道了", null);
        dialog.show();
    }
}
