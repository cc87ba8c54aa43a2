/*
 * Collects passengers and a consignor for a chosen flight itinerary, prices it and submits the
 * booking. onCreate reads the query and the list of picked legs from the intent extras, and
 * initRoutes then builds the route header and both lists. Passenger and consignor selections come
 * back through onActivityResult. They replace the contents of the passengers and consignors lists
 * that the adapters were built on, and updateTotalPrice then recomputes the fare. submitBooking
 * turns the legs, the passengers and the first consignor into one request, and onBookingResult
 * leaves the flow on success.
 */
package com.meltevex.trip.ui.flight.round;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.FlightRouteAdapter;
import app.ui.adapter.FlyPassengerAdapter;
import app.ui.adapter.PassengerAdapter;
import app.ui.binding.AddGuestFooterBinding;
import app.ui.binding.FillInRoundTravellerBinding;
import app.core.SessionStore;
import app.ui.base.BaseActivity;
import app.viewmodel.order.BookingViewModel;
import app.common.ActivityStack;
import app.common.ToastUtil;
import app.util.Logger;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.RspOrderDataOfListOfAppSupplierInfo;
import com.meltevex.trip.entity.dto.AirPricesList;
import com.meltevex.trip.entity.dto.AirQueryInfoList;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.dto.AppSegmentItemInfo;
import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.req.AppBookingPassengerInfo;
import com.meltevex.trip.entity.req.AppBookingReqInfo;
import com.meltevex.trip.entity.req.BookingSegment;
import com.meltevex.trip.entity.req.QuerySegmentBeen;
import com.meltevex.trip.entity.req.ReqQueryMore;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.ui.flight.SelectedProductSpecActivity;
import com.meltevex.trip.ui.guest.ApproveUserListActivity;
import com.meltevex.trip.ui.guest.ChooseGuestActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class FillInRoundTravellerActivity extends BaseActivity {
    public FillInRoundTravellerBinding binding;
    public BookingViewModel viewModel;

    /**
     * Replaced as a whole by each passenger selection and read by updateTotalPrice and
     * submitBooking; the adapter shows it after notifyDataSetChanged.
     */
    public List<GuestSimple> passengers = new ArrayList<>();
    public PassengerAdapter consignorAdapter;
    public FlyPassengerAdapter passengerAdapter;
    /**
     * Holds the consignor selection; submitBooking sends only its first entry.
     */
    public List<GuestSimple> consignors = new ArrayList<>();
    public FlightRouteAdapter routeAdapter;
    public ReqQueryMore queryMore;
    /**
     * Picked legs in order, one entry per leg; each leg adds one route key, its prices and its
     * flights.
     */
    public ArrayList<AirQueryInfoList> queryInfoList;

    /**
     * The keys must match the ones onCreate reads back; both values go in as Serializable extras.
     */
    public static void start(Context context, ReqQueryMore queryMore, ArrayList<AirQueryInfoList> queryInfoList) {
        Intent starter = new Intent(context, FillInRoundTravellerActivity.class);
        starter.putExtra("requerymore", queryMore);
        starter.putExtra("AirQueryInfoList", queryInfoList);
        context.startActivity(starter);
    }


    /**
     * onActivityResult matches request code 4098 to put the returned list into passengers; the
     * company and the child and infant support flags come from the query.
     */
    private void openPassengerChooser(View v) {
        ChooseGuestActivity.launchForPassengers(this, queryMore.getCompanyId(), queryMore.isSupportChild(), queryMore.isSupportBaby(),
                6, 4098);
    }

    /**
     * 预定结果
     */
    private void onBookingResult(DL_Rsp<RspOrderDataOfListOfAppSupplierInfo> result) {
        // Dismissed before the branch, so the loading indicator that submitBooking showed clears
        // on both outcomes.
        dismissLoading();
        if (result.isBizSuccess()) {
            RspOrderDataOfListOfAppSupplierInfo data = result.getData();
            SelectedProductSpecActivity.start(hostContext, data, queryMore);
            // After the next step opens, every activity except home is finished, so back
            // navigation cannot return into this booking flow.
            ActivityStack.getInstance().finishAllExceptHome();

        } else {
            // On failure the screen stays open with its current selections, so the booking can be
            // submitted again.
            ToastUtil.showToast(hostContext, result.getFailMessage());
        }
    }

    /**
     * 预定
     */
    private void submitBooking(View v) {
        AppBookingReqInfo req = new AppBookingReqInfo();
        req.setCompanyId(queryMore.getCompanyId());

        // One route key per leg, in the order of queryInfoList.
        List<String> routes = new ArrayList<>();
        for (AirQueryInfoList item : queryInfoList) {
            routes.add(item.getMatchRouteKey());
        }
        req.setRouteKeys(routes);

        List<AppBookingPassengerInfo> guests = new ArrayList<>();
        for (GuestSimple it : passengers) {
            AppBookingPassengerInfo item = new AppBookingPassengerInfo();
            item.setGuestId(it.getGuestId());
            item.setIDKind(it.getShowIDKind());
            item.setIDNumber(it.getShowIDNumber());
            item.setName(it.getShowName());
            guests.add(item);
        }
        req.setPassengers(guests);

        // With no consignor the consignor id stays unset on the request; with several, only the
        // first is sent.
        if (consignors.size() > 0) {
            GuestSimple client = consignors.get(0);
            req.setConsignorId(client.getGuestId());
        }

        // Flattens leg, then route, then flight into one segment list in that nesting order; for
        // example, a one-stop outbound and a direct return give three segments.
        List<BookingSegment> segmentList = new ArrayList<>();
        for (AirQueryInfoList oItem : queryInfoList) {
            List<AppRouteItemInfo> routes1 = oItem.getRoutes();

            for (AppRouteItemInfo rItem : routes1) {
                List<AppSegmentItemInfo> segments = rItem.getFlights();

                for (AppSegmentItemInfo it : segments) {
                    BookingSegment bookingSegment = new BookingSegment();
                    bookingSegment.setAirEquipType(it.getDev());
                    bookingSegment.setArrivalDate(it.getArriveFullTime());
                    bookingSegment.setBookCode(it.getBunk());
                    bookingSegment.setCarrier(it.getAirline());
                    bookingSegment.setDepartureDate(it.getDepartureFullTime());
                    bookingSegment.setDestination(it.getArrName());
                    bookingSegment.setFlightNumber(it.getFltNo());
                    bookingSegment.setOrigin(it.getDep());
                    bookingSegment.setShareCode(it.getCodeshare());
                    segmentList.add(bookingSegment);
                }
            }
        }

        req.setThirdPart(queryMore.getThirdPart());
        req.setGovernmentUnit(queryMore.getGovernmentUnit());
        req.setSegments(segmentList);
        req.setQueryId(queryMore.getQueryId());
        // Loading stays up until onBookingResult runs; the observer is bound to this activity's
        // lifecycle.
        showLoading();
        viewModel.submitBooking(req).observe(this, this::onBookingResult);
    }

    /**
     * The chooser opens only when the signed-in user's IsTC value is 1; otherwise the tap does
     * nothing.
     */
    private void openConsignorChooser(View v) {
        Intent intent = new Intent(hostContext, ApproveUserListActivity.class);

        if (SessionStore.getInstance().getUserInfo().getIsTC() == 1) {
            ChooseGuestActivity.launchForConsignor(this, queryMore.getCompanyId(), queryMore.isSupportChild(), queryMore.isSupportBaby(),
                    4099);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Sums the per-passenger subtotals of each kind across every leg, then multiplies each sum by
     * the number of selected passengers of that kind. Example: adult subtotals of 500 outbound and
     * 450 return make 950; two adults and one child with child subtotals of 400 give 2 × 950 + 400
     * = 2300. It shows as "¥2300.0" because the double is appended directly.
     */
    public final void updateTotalPrice() {
        double adultPrice = 0f;
        double childPrice = 0f;
        double babyPrice = 0f;

        for (AirQueryInfoList it : queryInfoList) {
            List<AirPricesList> prices = it.getPrices();

            for (AirPricesList item : prices) {
                String type = item.getPassengerKind();

                // A price entry whose kind matches none of the three labels adds to no sum.
                if (TextUtils.equals("成人", type)) {
                    adultPrice += item.getSubTotal();
                } else if (TextUtils.equals("儿童", type)) {
                    childPrice += item.getSubTotal();
                } else if (TextUtils.equals("婴儿", type)) {
                    babyPrice += item.getSubTotal();
                }
            }
        }

        int adults = 0;
        int childs = 0;
        int babes = 0;

        // A passenger of any other kind is not counted, so it adds nothing to the total.
        for (GuestSimple g : passengers) {
            String type = g.getPassengerKind();

            if (TextUtils.equals("成人", type)) {
                adults++;
            } else if (TextUtils.equals("儿童", type)) {
                childs++;
            } else if (TextUtils.equals("婴儿", type)) {
                babes++;
            }
        }

        double totalPrice = adults * adultPrice + childs * childPrice + babes * babyPrice;
        binding.tvPrice.setText("¥" + totalPrice);
        binding.tvPassengerCount.setText(adults + "成人, " + childs + "儿童");
    }

    public final void initPassengerList() {
        LinearLayoutManager layoutMgr = new LinearLayoutManager(hostContext);
        // The adapter gets the same passengers list instance that onActivityResult refills.
        passengerAdapter = new FlyPassengerAdapter(passengers);
        binding.recyclePersenger.setLayoutManager(layoutMgr);
        binding.recyclePersenger.setAdapter(passengerAdapter);
        
        AddGuestFooterBinding footer = AddGuestFooterBinding.inflate(getLayoutInflater());
        // The add button sits in a footer after the passenger rows.
        passengerAdapter.addFooterView(footer.getRoot());

        footer.addButton.setOnClickListener(this::openPassengerChooser);

        // Removing a passenger in the adapter triggers a new price.
        passengerAdapter.setOnPassengerRemovedListener(() -> updateTotalPrice());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches need RESULT_OK; a cancelled chooser leaves the current selections as they
        // are.
        if (requestCode == 4098 && resultCode == RESULT_OK) {
            Bundle mBundle = data.getExtras();
            List<GuestSimple> guests = (List<GuestSimple>) mBundle.getSerializable("data");
            Logger.error("passengers selected: " + guests.size());
            // Replaces instead of appending, so the chooser's returned list is the whole
            // selection.
            passengers.clear();
            passengers.addAll(guests);
            passengerAdapter.notifyDataSetChanged();

            // With an empty selection the count text keeps its previous value.
            if (passengers.size() > 0) {
                binding.tvSelectCount.setText(MessageFormat.format(" ({0}人)", passengers.size()));
            }

            updateTotalPrice();

        } else if (requestCode == 4099 && resultCode == RESULT_OK) {
            Bundle mBundle = data.getExtras();

            List<GuestSimple> guests = (List<GuestSimple>) mBundle.getSerializable("data");
            // Same replace pattern as for passengers; initConsignorList built consignorAdapter on
            // this list.
            consignors.clear();
            consignors.addAll(guests);
            consignorAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FillInRoundTravellerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleLayout.backView.setOnClickListener(this::onBackClick);

        // initRoutes below reads queryMore, so these extras must be present.
        if (getIntent() != null) {
            queryMore = (ReqQueryMore) getIntent().getSerializableExtra("requerymore");
            queryInfoList = (ArrayList<AirQueryInfoList>) getIntent().getSerializableExtra("AirQueryInfoList");
        }

        // Created before initRoutes wires the submit button that calls it.
        viewModel = new ViewModelProvider(this).get(BookingViewModel.class);
        initRoutes();
    }

    public final void initRoutes() {
        // Needs at least one query segment; only the first one sets the header ends.
        QuerySegmentBeen segment = queryMore.getSegments().get(0);
        List<AppRouteItemInfo> routes = queryMore.getRoutes();

        // For a round trip the header shows the segment's destination as departure and its origin
        // as arrival, and hides the route type text. One-way shows them in order with the text
        // visible.
        if (queryMore.isRound()) {
            binding.titleLayout.routeTypeText.setVisibility(View.GONE);
            binding.titleLayout.tripTypeIcon.setImageResource(R.drawable.icon_orderlist_round_trip);
            binding.titleLayout.departureText.setText(segment.getDestination());
            binding.titleLayout.arrivalText.setText(segment.getOrigin());

        } else {
            binding.titleLayout.departureText.setText(segment.getOrigin());
            binding.titleLayout.arrivalText.setText(segment.getDestination());
            binding.titleLayout.routeTypeText.setVisibility(View.VISIBLE);
            binding.titleLayout.tripTypeIcon.setImageResource(R.drawable.icon_orderlist_one_way);
        }

        LinearLayoutManager mgr = new LinearLayoutManager(hostContext);
        routeAdapter = new FlightRouteAdapter(routes);
        binding.rvShapping.setAdapter(routeAdapter);
        binding.rvShapping.setLayoutManager(mgr);

        // Both lists and the submit listener are set up after the header, in onCreate's single
        // call.
        initPassengerList();
        initConsignorList();

        binding.tvSubscribe.setOnClickListener(this::submitBooking);
    }

    public final void initConsignorList() {
        LinearLayoutManager mgr = new LinearLayoutManager(hostContext);
        binding.recyclerClient.setLayoutManager(mgr);
        consignorAdapter = new PassengerAdapter(consignors);
        binding.recyclerClient.setAdapter(consignorAdapter);
        binding.tvChoose.setOnClickListener(this::openConsignorChooser);
    }
}
