/*
 * Collects the passengers and a contact for one chosen flight offer, then submits them as a
 * booking. launch packs the search query and the offer into the intent, and onCreate reads both
 * back before initViews builds the route, passenger and contact lists. The guest picker returns
 * its choices through onActivityResult, which refills the shared passenger and consignor lists and
 * recomputes the price. submitBooking turns those lists, the query and the offer into one request
 * and watches the view model's result, which on success opens the spec screen.
 */
package com.meltevex.trip.ui.flight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.ActivityStack;
import app.core.SessionStore;
import app.ui.adapter.FlightRouteAdapter;
import app.ui.adapter.FlyPassengerAdapter;
import app.ui.adapter.PassengerAdapter;
import app.ui.base.BaseActivity;
import app.ui.binding.AddGuestFooterBinding;
import app.ui.binding.FillInTravellerBinding;
import app.viewmodel.order.BookingViewModel;
import app.common.ToastUtil;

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
import com.meltevex.trip.ui.guest.ChooseGuestActivity;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 填写出行人
 */
public class FillInTravellerActivity extends BaseActivity {
    public FlyPassengerAdapter passengerAdapter;//乘机人
    /**
     * The same list instance is handed to passengerAdapter, so onActivityResult changes it in
     * place and then notifies the adapter instead of building a new adapter.
     */
    public List<GuestSimple> passengers = new ArrayList<>();
    public ReqQueryMore queryMore;
    public AirQueryInfoList queryInfo;
    public PassengerAdapter consignorAdapter;//联系人
    public FlightRouteAdapter routeAdapter;
    public FillInTravellerBinding binding;
    public BookingViewModel viewModel;
    /**
     * Shared with consignorAdapter in the same way; submitBooking reads only its first entry.
     */
    public List<GuestSimple>consignors=new ArrayList<>();

    /**
     * Both extras are needed, because initViews and every later step dereference queryMore and
     * queryInfo without null checks.
     */
    public static void launch(Context context, ReqQueryMore requestMore, AirQueryInfoList info) {
        Intent intent = new Intent(context, FillInTravellerActivity.class);
        intent.putExtra("requerymore", requestMore);
        intent.putExtra("AirQueryInfoList", info);
        context.startActivity(intent);
    }

    /**
     * Request code 4098 is the one onActivityResult matches for passengers; the company and the
     * child and infant support flags come from the search query.
     */
    private void onAddPassengerClick(View view) {
        ChooseGuestActivity.launchForPassengers(this, queryMore.getCompanyId(), queryMore.isSupportChild()
                , queryMore.isSupportBaby(), 6, 4098);
    }

    /**
     * Pairs with showLoading in submitBooking. On business success, the spec screen gets the
     * returned order data and the query before every activity except home is finished; otherwise
     * the failure message is shown as a toast.
     */
    private void onBookingResponse(DL_Rsp<RspOrderDataOfListOfAppSupplierInfo> rsp) {
        dismissLoading();
        if (rsp.isBizSuccess()) {
            RspOrderDataOfListOfAppSupplierInfo info=rsp.getData();
            SelectedProductSpecActivity.start(hostContext,info,queryMore);
            ActivityStack.getInstance().finishAllExceptHome();
        } else {
            ToastUtil.showToast(hostContext, rsp.getFailMessage());
        }
    }

    /**
     * Builds the request only from the current lists and the two intent objects, so it reflects
     * whatever the picker last returned.
     */
    private void submitBooking(View view) {
        AppBookingReqInfo req = new AppBookingReqInfo();
        req.setCompanyId(queryMore.getCompanyId());
        List<String> routeKeys = new ArrayList<>();
        // Only the offer's single match route key is sent, wrapped in a one-element list.
        routeKeys.add(queryInfo.getMatchRouteKey());
        req.setRouteKeys(routeKeys);
        req.setThirdPart(queryMore.getThirdPart());
        req.setGovernmentUnit(queryMore.getGovernmentUnit());
        List<AppBookingPassengerInfo> passengerInfos = new ArrayList<>();
        for (GuestSimple item : passengers) {
            AppBookingPassengerInfo bookingPassengerInfo = new AppBookingPassengerInfo();
            // Each passenger is sent with its display ID kind, ID number and name rather than raw
            // fields.
            bookingPassengerInfo.setGuestId(item.getGuestId());
            bookingPassengerInfo.setIDKind(item.getShowIDKind());
            bookingPassengerInfo.setIDNumber(item.getShowIDNumber());
            bookingPassengerInfo.setName(item.getShowName());
            passengerInfos.add(bookingPassengerInfo);
        }
        req.setPassengers(passengerInfos);
        // The contact is optional; when several are returned, only the first guest's id is used.
        if(consignors.size()>0){
            req.setConsignorId(consignors.get(0).getGuestId());
        }
        List<AppRouteItemInfo>routeItemInfos=queryInfo.getRoutes();
        List<QuerySegmentBeen> segments = queryMore.getSegments();
        List<BookingSegment> bookingSegments = new ArrayList<>();
        // Flattens every route's flights into one segment list in route order; for example, routes
        // with 1 and 2 flights give 3 segments.
        for (AppRouteItemInfo itemInfo : routeItemInfos) {
            for (AppSegmentItemInfo segmentItemInfo : itemInfo.getFlights()) {
                BookingSegment bookingSegment = new BookingSegment();
                bookingSegment.setAirEquipType(segmentItemInfo.getDev());
                bookingSegment.setArrivalDate(segmentItemInfo.getArriveFullTime());
                bookingSegment.setBookCode(segmentItemInfo.getBunk());
                bookingSegment.setCarrier(segmentItemInfo.getAirline());
                bookingSegment.setDepartureDate(segmentItemInfo.getDepartureFullTime());
                bookingSegment.setDestination(segmentItemInfo.getArrName());
                bookingSegment.setFlightNumber(segmentItemInfo.getFltNo());
                bookingSegment.setOrigin(segmentItemInfo.getDep());
                bookingSegment.setShareCode(segmentItemInfo.getCodeshare());
                bookingSegments.add(bookingSegment);
            }
        }
        req.setSegments(bookingSegments);
        req.setTraceid(queryMore.getTraceid());
        req.setQueryId(queryMore.getQueryId());
        showLoading();
        // Observing with this activity as lifecycle owner delivers the result only while the
        // screen is alive.
        viewModel.submitBooking(req).observe(this, rsp -> {
            onBookingResponse(rsp);
        });
    }
    private void onAddConsignorClick(View view) {
        // The picker opens only when the session user's flag equals 1; otherwise the click does
        // nothing. Its request code 4099 is matched in onActivityResult.
        if (SessionStore.getInstance().getUserInfo().getIsTC() == 1) {
            ChooseGuestActivity.launchForConsignor(this, queryMore.getCompanyId(), queryMore.isSupportChild()
                    , queryMore.isSupportBaby(), 4099);
        }
    }
    /**
     * Multiplies each passenger kind's count by that kind's price subtotal from the offer. For
     * example, an adult subtotal of 500 and a child subtotal of 250 with two adults and one child
     * gives 1250.0, shown as "¥1250.0".
     */
    public final void updatePriceTotal(){
        double adult=0;
        double child=0;
        double baby=0;
        for (AirPricesList item:queryInfo.getPrices()
        ) {
            // If the price list holds several entries of one kind, the last one wins; kinds other
            // than adult, child and infant are ignored.
            if(TextUtils.equals("成人",item.getPassengerKind())){
                adult=item.getSubTotal();
            }else if(TextUtils.equals("儿童",item.getPassengerKind())){
                child=item.getSubTotal();
            }else if(TextUtils.equals("婴儿",item.getPassengerKind())){
                baby=item.getSubTotal();
            }
        }
        int adultCount=0;
        int childCount=0;
        int babyCount=0;
        for (GuestSimple item:passengers
             ) {
            // Passengers whose kind matches none of the three strings are counted nowhere and add
            // nothing to the total.
            if(TextUtils.equals("成人",item.getPassengerKind())){
                adultCount+=1;
            }else if(TextUtils.equals("儿童",item.getPassengerKind())){
                childCount+=1;
            }else if(TextUtils.equals("婴儿",item.getPassengerKind())){
                babyCount+=1;
            }
        }
        double total=adultCount*adult+childCount*child+babyCount*baby;
        binding.tvPrice.setText("¥"+total);
        // The count label shows only adults and children, although infants are included in the
        // total.
        binding.tvPassengerCount.setText(adultCount+"成人, "+childCount+"儿童");
    }

    /**
     * The footer button opens the passenger picker, and removing a row through the adapter
     * recomputes the total so the price follows the visible list.
     */
    public final void initPassengerList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostContext);
        passengerAdapter = new FlyPassengerAdapter(passengers);
        binding.recyclePersenger.setLayoutManager(layoutManager);
        binding.recyclePersenger.setAdapter(passengerAdapter);
        AddGuestFooterBinding footerBinding = AddGuestFooterBinding.inflate(getLayoutInflater());
        passengerAdapter.addFooterView(footerBinding.getRoot());
        footerBinding.addButton.setOnClickListener(view->onAddPassengerClick(view));
        passengerAdapter.setOnPassengerRemovedListener(()->{
            updatePriceTotal();
        });
    }

     @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before any view setup, because every init method writes
        // through it.
        binding = FillInTravellerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.commIvNavBack.setOnClickListener(view -> {
            onBackClick(view);
        });
        // The extras are read before initViews, which depends on queryMore straight away.
        if(getIntent()!=null){
            queryMore=(ReqQueryMore)getIntent().getSerializableExtra("requerymore");
            queryInfo=(AirQueryInfoList)getIntent().getSerializableExtra("AirQueryInfoList");
        }
        viewModel=new ViewModelProvider(this).get(BookingViewModel.class);
        initViews();
    }

    /**
     * The header uses the first query segment, so queryMore must hold at least one segment. The
     * route list is built from the query's routes, not the offer's.
     */
    public final void initViews() {
        QuerySegmentBeen queryBeen=queryMore.getSegments().get(0);
        List<AppRouteItemInfo>routeItemInfos=queryMore.getRoutes();
        binding.titleLayout.tvStartLocation.setText(queryBeen.getOrigin());
        binding.titleLayout.tvEndLocation.setText(queryBeen.getDestination());
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostContext);
        routeAdapter = new FlightRouteAdapter(routeItemInfos);
        binding.rvShapping.setAdapter(routeAdapter);
        binding.rvShapping.setLayoutManager(layoutManager);
        initPassengerList();
        initConsignorList();
        binding.tvSubscribe.setOnClickListener(view -> {
           submitBooking(view);
        });
    }

    /**
     * The choose button is wired here but only opens the picker under the session check in
     * onAddConsignorClick.
     */
    public final void initConsignorList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostContext);
        binding.recyclerClient.setLayoutManager(layoutManager);
        consignorAdapter = new PassengerAdapter(consignors);
        binding.recyclerClient.setAdapter(consignorAdapter);
        binding.tvChoose.setOnClickListener(view->{
            onAddConsignorClick(view);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A passenger result replaces the whole list with the picker's "data" list instead of
        // appending to it. Cancelled results and unknown request codes change nothing.
        if (requestCode == 4098 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<GuestSimple> datas = (List<GuestSimple>) bundle.getSerializable("data");
            passengers.clear();
            passengers.addAll(datas);
            passengerAdapter.notifyDataSetChanged();
            // The count label is updated only for a non-empty selection, so an empty result leaves
            // the previous label.
            if(passengers.size()>0){
                binding.tvSelectCount.setText(MessageFormat.format(" ({0}人)",passengers.size()));
            }
            updatePriceTotal();
        } else if (requestCode == 4099 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<GuestSimple> datas = (List<GuestSimple>) bundle.getSerializable("data");
            // Consignors are replaced the same way; the price does not depend on them, so no
            // recomputation is needed.
            consignors.clear();
            consignors.addAll(datas);
            consignorAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Back only finishes this screen; nothing has been submitted unless submitBooking already
     * succeeded.
     */
    private void onBackClick(View view) {
        finish();
    }

}
