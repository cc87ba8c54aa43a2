/*
 * Lets the user rebook (change) flights on an existing air order passed in the launching Intent.
 * onCreate reads the order and builds three lists: routes, passengers who can still be changed,
 * and attachment photos. Tapping a route opens a date picker, which launches a one-way flight
 * search. The chosen flight comes back as an AirQueryInfoList event and is shown after the
 * original route. On confirm, the input is checked, any photos are uploaded first, and then origin
 * and change segment lists are built and sent through ShoppingViewModel. changeType links the
 * tapped route to the returning event, and departSegments and returnSegments hold a round trip's
 * original leg at index 0 and its replacement at index 1.
 */
package com.meltevex.trip.ui.flight;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AirLineReturnChangeOptionsDInfo;
import com.meltevex.trip.entity.bean.AppShoppingDOrderInfo;
import com.meltevex.trip.entity.bean.AppShoppingDPassengerInfo;
import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.bean.ResFileInfo;
import com.meltevex.trip.entity.dto.AirQueryInfoList;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.dto.AppSegmentItemInfo;
import com.meltevex.trip.entity.req.AppReturnChangePassengerInfo;
import com.meltevex.trip.entity.req.AppShoppingDChangeReqInfo;
import com.meltevex.trip.entity.req.BookingSegment;
import com.meltevex.trip.entity.req.QuerySegmentBeen;
import com.meltevex.trip.entity.req.ReqAirQuery;
import com.meltevex.trip.entity.req.RspOrderDataOfString;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.widget.dialog.BottomAlterReasonDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import app.ui.adapter.ImageSelectAdapter;
import app.ui.adapter.RouteAdapter;
import app.ui.adapter.SelectablePassengerAdapter;
import app.core.GlideImageLoader;
import app.core.SessionStore;
import app.ui.binding.FlyRefundBinding;
import app.ui.base.BaseActivity;
import app.viewmodel.order.ShoppingViewModel;
import app.common.ToastUtil;
import app.trip.core.widget.dialog.DatePickerDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FlyChangeActivityV2 extends BaseActivity {
    public FlyRefundBinding binding;
    public ShoppingViewModel viewModel;

    public List<AppShoppingDPassengerInfo> passengers;
    /**
     * Rebuilt from scratch by selectPassengers on every tap in the passenger list, so it always
     * mirrors the adapter's selected flags.
     */
    public List<AppShoppingDPassengerInfo> selectedPassengers = new ArrayList<>();
    public List<AppRouteItemInfo> routes;
    public AppShoppingDOrderInfo orderInfo;
    public RouteAdapter routeAdapter;

    /**
     * needPnr controls whether a PNR code is required at submit time; agreed must be true or
     * submitChange stops at its first check.
     */
    public boolean needPnr, agreed;
    public AirLineReturnChangeOptionsDInfo changeOption;
    /**
     * changeType is the route type of the route last tapped, compared against the one-way,
     * outbound and return labels; returnDate is the departure time of the chosen outbound
     * replacement and becomes the picker default for the return leg.
     */
    public String changeType, returnDate;
    public ImageSelectAdapter imageAdapter;
    public SelectablePassengerAdapter passengerAdapter;
    /**
     * Picked images followed by addPhotoItem as the last element, so a size above one means at
     * least one real photo was chosen.
     */
    public List<LocalMedia> photos = new ArrayList<>();
    public LocalMedia addPhotoItem;
    public int maxPhotos = 9;
    /**
     * Filled only for a round trip: index 0 is the original leg, and index 1, when present, is the
     * replacement flight picked for it.
     */
    public List<AppRouteItemInfo> departSegments = new ArrayList<>();
    public List<AppRouteItemInfo> returnSegments = new ArrayList<>();
    /**
     * Server file records from a successful upload; their paths become the request's attachments.
     */
    public List<ResFileInfo> attachFiles;

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Stores the picked option so submitChange can pass its reason check and submitChangeRequest
     * can send its kind and title.
     */
    private void showReasonDialog(ArrayList<AirLineReturnChangeOptionsDInfo> items, View view) {
        BottomAlterReasonDialog dialog = BottomAlterReasonDialog.newInstance(items);
        dialog.show(getSupportFragmentManager(), "");
        dialog.setListener(new BottomAlterReasonDialog.ReasonSelectListener() {
            @Override
            public void onSelected(AirLineReturnChangeOptionsDInfo changeOption) {
                FlyChangeActivityV2.this.changeOption = changeOption;
                binding.tvRefundReason.setText(FlyChangeActivityV2.this.changeOption.getTitle());
            }
        });
    }

    /**
     * Shows or hides the PNR input; submitChangeRequest always sends the field's trimmed text,
     * which the hidden field still holds.
     */
    private void toggleNeedPnr(View view) {
        needPnr = !needPnr;
        if (needPnr) {
            binding.ivSwitchPnr.setImageResource(R.drawable.switch_yes);
            binding.viewPnr.setVisibility(View.VISIBLE);
            binding.etPnrCode.setVisibility(View.VISIBLE);
        } else {
            binding.ivSwitchPnr.setImageResource(R.drawable.switch_no);
            binding.viewPnr.setVisibility(View.GONE);
            binding.etPnrCode.setVisibility(View.GONE);
        }
    }

    private void toggleAgreed(View view) {
        agreed = !agreed;
        if (agreed) {
            binding.ivAgree.setBackgroundResource(R.drawable.chbox_select);
        } else {
            binding.ivAgree.setBackgroundResource(R.drawable.chbox_unselect);
        }
    }

    /**
     * Clears the selection first so repeated taps do not add duplicates, then collects every
     * passenger whose selected flag is set.
     */
    private void selectPassengers(List<AppShoppingDPassengerInfo> passengers, AppShoppingDPassengerInfo passengerInfo) {
        selectedPassengers.clear();
        for (AppShoppingDPassengerInfo p : passengers) {
            if (p.isSelected()) {
                selectedPassengers.add(p);
            }
        }
    }

    /**
     * Records which leg is being changed before the picker opens, because onTicketChanged later
     * reads changeType to decide where the new flight goes.
     */
    private void showDatePicker(AppRouteItemInfo appRouteItemInfo) {
        changeType = appRouteItemInfo.getRouteType();
        //默认用当天
        String curDate = viewModel.getToday();
        if (TextUtils.equals(changeType, "回程")) {
            //如果是选择回程，并且去程的日期不为空，就要用到去程的日期，而不是当前日期
            if (!TextUtils.isEmpty(returnDate)) {
                curDate = returnDate;
            }
        }
        DatePickerDialog datePicker = DatePickerDialog.newInstance(curDate);
        datePicker.show(getSupportFragmentManager(), "");
        // The picked date string is used as the departure date of the search.
        datePicker.setOnDateSelectedListener((newDate, date) -> {
            searchFlights(appRouteItemInfo, newDate, date);
        });
    }

    /**
     * Builds a one-way change-ticket query for this single route, allowing four cabin classes and
     * the route's carrier, and opens the flight list with it.
     */
    private void searchFlights(AppRouteItemInfo appRouteItemInfo, String departDate, Date date) {
        ReqAirQuery reqAirQuery = new ReqAirQuery();
        reqAirQuery.setCompanyId(orderInfo.getCompanyId());
        reqAirQuery.setChangeTicket(true);
        List<String> cabins = new ArrayList<>();
        cabins.add("头等舱");
        cabins.add("商务舱");
        cabins.add("超级经济舱");
        cabins.add("经济舱");
        reqAirQuery.setCabins(cabins);

        List<QuerySegmentBeen> querySegmentBeens = new ArrayList<>();

        QuerySegmentBeen q = new QuerySegmentBeen();
        q.setOriginCityCode(appRouteItemInfo.getDep());
        q.setDestinationCityCode(appRouteItemInfo.getArr());
        // The booking code comes from the route's first flight, so the route must contain at least
        // one flight or get(0) throws.
        AppSegmentItemInfo f = appRouteItemInfo.getFlights().get(0);
        q.setBookCode(f.getBunk());
        q.setOrigin(appRouteItemInfo.getDepName());
        q.setDestination(appRouteItemInfo.getArrName());
        q.setDepartureDate(departDate);
        q.setDestination(appRouteItemInfo.getArrName());
        querySegmentBeens.add(q);
        reqAirQuery.setPassengers(new ArrayList<>());
        reqAirQuery.setCarrier(appRouteItemInfo.getAirline());
        reqAirQuery.setSegments(querySegmentBeens);
        reqAirQuery.setRound(false);
        FlyListActivity.launch(hostContext, reqAirQuery);
    }

    /**
     * Reads the order, fills the fixed title and reason texts, wires the click handlers, and then
     * builds the three lists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FlyRefundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            orderInfo = (AppShoppingDOrderInfo) getIntent().getSerializableExtra("AppShoppingDOrderInfo");
        }

        SessionStore.getInstance().getUserInfo().getIsTC();
        routes = orderInfo.getRoutes();
        passengers = orderInfo.getPassengers();
        viewModel = new ViewModelProvider(this).get(ShoppingViewModel.class);
        binding.layoutTitle.backIcon.setOnClickListener(this::onBackClicked);
        binding.layoutTitle.titleText.setText("改签");
        binding.tvReasonTitle.setText("改签原因");
        binding.tvRefundReason.setText("请选择改签原因");
        binding.tvRefund.setText("确定");

        binding.llBottomView.setVisibility(View.GONE);

        List<AirLineReturnChangeOptionsDInfo> options = orderInfo.getChangeRuleOptions();
        // Copied into an ArrayList because the reason dialog factory takes that type.
        ArrayList<AirLineReturnChangeOptionsDInfo> changeOptions = new ArrayList<>(options);
        // An empty media item that stands for the add-photo tile; it must be in photos before
        // initImageList creates the adapter.
        addPhotoItem = new LocalMedia();
        photos.add(addPhotoItem);

        binding.llAppendix.setOnClickListener(v -> {
            showReasonDialog(changeOptions, v);
        });
        binding.ivSwitchPnr.setOnClickListener(this::toggleNeedPnr);
        binding.ivAgree.setOnClickListener(this::toggleAgreed);
        binding.tvRefund.setOnClickListener(this::submitChange);
        // initRouteList must run before any ticket event arrives, since it seeds departSegments
        // and returnSegments for a round trip.
        initRouteList();
        initPassengerList();
        initImageList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Example round trip: departSegments [A] and returnSegments [R]; picking outbound B gives [A,
     * B] with A's change action hidden, picking C later replaces B, and the adapter shows [A, C,
     * R].
     */
    @Subscribe
    public void onTicketChanged(AirQueryInfoList queryInfoList) {
        List<AppRouteItemInfo> routeItemInfos = new ArrayList<>();
        List<AppRouteItemInfo> infos = queryInfoList.getRoutes();
        // Every returned route is tagged with the leg being changed and keeps its change action
        // visible.
        for (AppRouteItemInfo info : infos) {
            info.setRouteType(changeType);
            info.setShowChange(true);
        }
        // Only the first returned route is used in a round trip; the one-way branch appends all of
        // them.
        AppRouteItemInfo selectedRoute = infos.get(0);
        // An outbound pick fixes the return picker's default date through returnDate.
        if (TextUtils.equals(changeType, "去程")) {
            AppSegmentItemInfo first = selectedRoute.getFlights().get(0);
            returnDate = first.getDTFullTime();
        }
        // One-way: the change action is hidden on the items currently shown, and the list is
        // rebuilt as the original routes followed by the results, so a repeat pick replaces the
        // earlier one instead of stacking.
        if (TextUtils.equals(changeType, "单程")) {
            setAllShowChange(false);
            routeItemInfos.addAll(routes);
            routeItemInfos.addAll(infos);
        } else {
            if (TextUtils.equals(changeType, "去程")) {
                departSegments.get(0).setShowChange(false);
                // Index 1 is the replacement slot, so a second pick overwrites it rather than
                // growing the list.
                if (departSegments.size() > 1) {
                    departSegments.set(1, selectedRoute);
                } else {
                    departSegments.add(selectedRoute);
                }
            } else {
                returnSegments.get(0).setShowChange(false);
                if (returnSegments.size() > 1) {
                    returnSegments.set(1, selectedRoute);
                } else {
                    returnSegments.add(selectedRoute);
                }
            }

            // Outbound entries come before return entries, so the adapter order matches the
            // journey.
            routeItemInfos.addAll(departSegments);
            routeItemInfos.addAll(returnSegments);
        }
        routeAdapter.setNewInstance(routeItemInfos);
        routeAdapter.notifyDataSetChanged();
    }

    /**
     * A failed upload only shows the server message; the change request is sent only after a
     * successful upload.
     */
    private void onUploadResult(ListRsp rsp) {
        if (rsp.isBizSuccess()) {
            attachFiles = (List<ResFileInfo>) rsp.getData();
            submitChangeRequest();
        } else {
            ToastUtil.showToast(hostContext, rsp.getFailMessage());
        }
    }

    /**
     * Checks run in order: agreement, at least one passenger, a reason, then a PNR when required;
     * the first failure shows a toast and returns.
     */
    private void submitChange(View view) {
        if (!agreed) {
            ToastUtil.showToast(hostContext, "请先勾选示例商旅平台采购商操作及管理规范总则");
            return;
        }
        if (selectedPassengers.size() == 0) {
            ToastUtil.showToast(hostContext, "请选择乘客");
            return;
        }
        if (changeOption == null) {
            ToastUtil.showToast(hostContext, "请选择改签原因");
            return;
        }
        if (needPnr) {
            if (TextUtils.isEmpty(binding.etPnrCode.getText().toString().trim())) {
                ToastUtil.showToast(hostContext, "请输入PNR码");
                return;
            }
        }
        // More than one entry means real photos besides the add tile, and these are uploaded
        // before the request is sent.
        if (photos.size() > 1) {
            uploadAttachments(photos);
        } else {
            submitChangeRequest();
        }
    }

    /**
     * Reads the adapter data rather than routes, because onTicketChanged puts the original route
     * at index 0 and the chosen replacement after it.
     */
    public final void collectOneWaySegments(List<BookingSegment> origins, List<BookingSegment> changes) {
        List<AppRouteItemInfo> appRouteItemInfos = routeAdapter.getData();
        AppRouteItemInfo itemInfo = appRouteItemInfos.get(0);
        //原航段不用变
        for (AppSegmentItemInfo item : itemInfo.getFlights()) {
            addOriginSegment(origins, item);
        }

        // Without a replacement the change list stays empty, and submitChangeRequest then asks the
        // user to pick a flight.
        if (appRouteItemInfos.size() > 1) {
            //改签的航段是第二项
            AppRouteItemInfo itemInfo2 = appRouteItemInfos.get(1);
            for (AppSegmentItemInfo item : itemInfo2.getFlights()) {
                addChangeSegment(changes, item);
            }
        }
    }

    /**
     * The original outbound flights go to origins, and the replacement's flights, when present, go
     * to changes.
     */
    public final void collectDepartSegments(List<BookingSegment> origins, List<BookingSegment> changes) {
        for (AppSegmentItemInfo item : departSegments.get(0).getFlights()) {
            addOriginSegment(origins, item);
        }
        if (departSegments.size() > 1) {
            for (AppSegmentItemInfo item : departSegments.get(1).getFlights()) {
                addChangeSegment(changes, item);
            }
        }
    }

    /**
     * Same as the outbound case but for the return leg.
     */
    public final void collectReturnSegments(List<BookingSegment> origins, List<BookingSegment> changes) {
        for (AppSegmentItemInfo item : returnSegments.get(0).getFlights()) {
            addOriginSegment(origins, item);
        }
        if (returnSegments.size() > 1) {
            for (AppSegmentItemInfo item : returnSegments.get(1).getFlights()) {
                addChangeSegment(changes, item);
            }
        }
    }

    /**
     * Builds the change request from the selected passengers, the PNR, the remark, the segment
     * lists, the reason and any uploaded files, then submits it.
     */
    public final void submitChangeRequest() {
        AppShoppingDChangeReqInfo reqInfo = new AppShoppingDChangeReqInfo();
        reqInfo.setOrderId(orderInfo.getOrder_Id());
        List<AppReturnChangePassengerInfo> passengerInfos = new ArrayList<>();
        for (AppShoppingDPassengerInfo passenger : selectedPassengers) {
            AppReturnChangePassengerInfo changePassengerInfo = new AppReturnChangePassengerInfo();
            changePassengerInfo.setName(passenger.getShowName());
            changePassengerInfo.setTicketNo(passenger.getTicketNo());
            passengerInfos.add(changePassengerInfo);
        }
        reqInfo.setPassengers(passengerInfos);
        reqInfo.setPnr(binding.etPnrCode.getText().toString().trim());
        reqInfo.setRemark(binding.etInputRemark.getText().toString().trim());

        List<BookingSegment> originSegments = new ArrayList<>();
        List<BookingSegment> changeSegments = new ArrayList<>();

        // One route means one-way; otherwise the two legs are collected separately, outbound
        // first.
        if (routes.size() == 1) {
            //单程只涉及到当前一程的航班
            collectOneWaySegments(originSegments, changeSegments);
        } else {
            //一个往返，一共两个航段，要分开收集
            if (departSegments.size() == 1) {
                //去程没有换签
                for (AppSegmentItemInfo item : departSegments.get(0).getFlights()) {
                    addOriginSegment(originSegments, item);
                    addChangeSegment(changeSegments, item);
                }
            } else {
                collectDepartSegments(originSegments, changeSegments);
            }

            if (returnSegments.size() == 1) {
                for (AppSegmentItemInfo item : returnSegments.get(0).getFlights()) {
                    addOriginSegment(originSegments, item);
                    addChangeSegment(changeSegments, item);
                }
            } else {
                collectReturnSegments(originSegments, changeSegments);
            }
        }

        // For a one-way order this list is empty until a replacement flight has been picked.
        if (changeSegments.size() == 0) {
            ToastUtil.showToast(hostContext, "请选择改签航班");
            return;
        }
        reqInfo.setOrginSegments(originSegments);
        reqInfo.setChangeSegments(changeSegments);
        if (changeOption != null) {
            reqInfo.setChangeOptionKind(changeOption.getKind());
            reqInfo.setChangeOptionTitle(changeOption.getTitle());
        }
        // Only server paths from a successful upload are sent; local picker paths are never
        // attached.
        if (attachFiles != null && attachFiles.size() > 0) {
            List<String> images = new ArrayList<>();
            for (ResFileInfo resFileInfo : attachFiles) {
                images.add(resFileInfo.getPath());
            }
            reqInfo.setAttaches(images);
        }
        // The loading state is cleared in onSubmitResult whatever the outcome.
        showLoading();
        viewModel.submitShoppingChange(reqInfo).observe(this, rsp -> {
            onSubmitResult(rsp);
        });
    }

    /**
     * On success, posts an OrderReqInfo tagged with the "ischange" query key and closes the
     * screen; on failure it shows the message and keeps the user's input.
     */
    private void onSubmitResult(DL_Rsp rsp) {
        dismissLoading();
        if (rsp.isBizSuccess()) {
            RspOrderDataOfString data = (RspOrderDataOfString) rsp.getData();
            String orderId = data.getOrderid();
            //把改签生成的订单id通过事件发送出去
            OrderReqInfo orderInfo = new OrderReqInfo();
            orderInfo.setQueryKey("ischange");
            orderInfo.setOrderId(orderId);
            EventBus.getDefault().post(orderInfo);
            finish();
        } else {
            ToastUtil.showToast(hostContext, rsp.getMessage());
        }
    }

    /**
     * Shows the photos in a four-column grid; the adapter's listener starts the camera permission
     * flow that leads to the picker.
     */
    public final void initImageList() {
        binding.rvAppendix.setLayoutManager(new GridLayoutManager(hostContext, 4));
        imageAdapter = new ImageSelectAdapter(photos);
        binding.rvAppendix.setAdapter(imageAdapter);
        imageAdapter.setListener(this::requestCameraPermission);
    }

    /**
     * The picker opens only when every requested permission is granted; otherwise a toast asks the
     * user to enable the camera.
     */
    private void onPermissionResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            openPicker();
        } else {
            showToastMessage("请开启相机权限");
        }
    }

    /**
     * explainReasonBeforeRequest makes the rationale dialog appear before the system prompt as
     * well as after a denial, listing the denied permissions with allow and deny buttons.
     */
    private void requestCameraPermission() {
        PermissionBuilder pm = PermissionX.init(this).permissions(Manifest.permission.CAMERA);
        pm.explainReasonBeforeRequest();
        pm.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
            @Override
            public void onExplainReason(ExplainScope cb, List<String> deniedList, boolean beforeRequest) {
                String msg = "应用需要以下权限";
                String okMsg = "允许";
                String nextMsg = "拒绝";
                cb.showRequestReasonDialog(deniedList, msg, okMsg, nextMsg);
            }
        });
        pm.request((allGranted, grantedList, deniedList) ->
                onPermissionResult(allGranted, grantedList, deniedList)
        );
    }

    /**
     * Sends only items with a compressed path; compression is turned on in openPicker, so picked
     * images carry one. The upload is tagged with the "change" category.
     */
    public final void uploadAttachments(List<LocalMedia> photos) {
        List<String> photosPath = new ArrayList<>();
        for (LocalMedia media : photos) {
            if (!TextUtils.isEmpty(media.getCompressPath())) {
                photosPath.add(media.getCompressPath());
            }
        }
        viewModel.uploadImages(photosPath, "change").observe(this, (resFileInfoListRsp -> {
            onUploadResult(resFileInfoListRsp);
        }));
    }

    /**
     * The limit counts the adapter's current items, add tile included. Example: two photos plus
     * the tile give a size of 3, so up to 6 more can be picked. Request code 188 is the one
     * onActivityResult matches.
     */
    public final void openPicker() {
        maxPhotos = 9 - imageAdapter.getData().size();
        PictureSelectionModel selectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        selectionModel.imageEngine(GlideImageLoader.getInstance());
        selectionModel.maxSelectNum(maxPhotos);
        selectionModel.theme(R.style.picture_default_style);
        selectionModel.isCompress(true);
        selectionModel.forResult(188);
    }

    /**
     * Example: [p1, add] plus picks [p2, p3] becomes [p1, add, p2, p3], then the tile is moved to
     * the end to give [p1, p2, p3, add], and maxPhotos becomes 9 − 4 = 5. Exceptions are printed
     * and swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            try {
                List<LocalMedia> selectionMedias = PictureSelector.obtainMultipleResult(data);
                if (photos.size() > 0) {
                    photos.addAll(selectionMedias);
                } else {
                    photos = selectionMedias;
                }
                //刚选中图片要放在加图标的前面
                if (photos.contains(addPhotoItem)) {
                    photos.remove(addPhotoItem);
                }
                photos.add(addPhotoItem);
                imageAdapter.setNewInstance(photos);
                imageAdapter.notifyDataSetChanged();
                maxPhotos = 9 - photos.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The selection listener rebuilds selectedPassengers from this filtered list, so excluded
     * passengers can never be submitted.
     */
    public final void initPassengerList() {
        List<AppShoppingDPassengerInfo> passengerList = new ArrayList<>();
        for (AppShoppingDPassengerInfo p : passengers) {
            //不能选择已退或者已改
            if (p.getIsChange() == 1 || p.getIsReturn() == 1) {
                continue;
            }
            passengerList.add(p);
        }
        binding.recyclePassenger.setLayoutManager(new LinearLayoutManager(hostContext));
        passengerAdapter = new SelectablePassengerAdapter(passengerList);
        binding.recyclePassenger.setAdapter(passengerAdapter);
        passengerAdapter.setListener(p -> {
            selectPassengers(passengerList, p);
        });
    }

    /**
     * Before the adapter exists, the flag is set on routes directly; afterwards it applies to
     * whatever the adapter currently shows.
     */
    public final void setAllShowChange(boolean show) {
        if (routeAdapter != null) {
            List<AppRouteItemInfo> items = routeAdapter.getData();
            for (AppRouteItemInfo item : items) {
                item.setShowChange(show);
            }
        } else {
            for (AppRouteItemInfo item : routes) {
                item.setShowChange(show);
            }
        }
    }

    /**
     * The change action is set on routes before the adapter is built. Exactly two routes mark a
     * round trip and seed each leg's original at index 0; a one-way order leaves both leg lists
     * empty.
     */
    public final void initRouteList() {
        setAllShowChange(true);
        if (routes.size() == 2) {
            departSegments.add(routes.get(0));
            returnSegments.add(routes.get(1));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostContext);
        routeAdapter = new RouteAdapter(routes);
        binding.rvShipping.setAdapter(routeAdapter);
        binding.rvShipping.setLayoutManager(layoutManager);
        // Tapping a route starts the date-pick and search flow for that leg.
        routeAdapter.setOnRouteClickListener(change -> {
            showDatePicker(change);
        });
    }

    /**
     * Copies flight number, cities, codeshare, carrier, booking code, equipment and full departure
     * and arrival times into a new segment appended to the given list.
     */
    public final void addChangeSegment(List<BookingSegment> bookingSegments, AppSegmentItemInfo item) {
        BookingSegment bookingSegment = new BookingSegment();
        bookingSegment.setOriginCityCode(item.getDep());
        bookingSegment.setOrigin(item.getDepName());
        bookingSegment.setShareCode(item.getCodeshare());
        bookingSegment.setFlightNumber(item.getFltNo());
        bookingSegment.setDestinationCityCode(item.getArr());
        bookingSegment.setDestination(item.getArrName());
        bookingSegment.setDepartureDate(item.getDepartureFullTime());
        bookingSegment.setCarrier(item.getAirline());
        bookingSegment.setBookCode(item.getBunk());
        bookingSegment.setAirEquipType(item.getDev());
        bookingSegment.setArrivalDate(item.getArriveFullTime());
        bookingSegments.add(bookingSegment);
    }

    /**
     * Builds the same fields as addChangeSegment; the two differ only in which list the caller
     * passes.
     */
    public final void addOriginSegment(List<BookingSegment> originSegments, AppSegmentItemInfo item) {
        BookingSegment bookingSegment = new BookingSegment();
        bookingSegment.setOriginCityCode(item.getDep());
        bookingSegment.setOrigin(item.getDepName());
        bookingSegment.setShareCode(item.getCodeshare());
        bookingSegment.setFlightNumber(item.getFltNo());
        bookingSegment.setDestinationCityCode(item.getArr());
        bookingSegment.setDestination(item.getArrName());
        bookingSegment.setDepartureDate(item.getDepartureFullTime());
        bookingSegment.setCarrier(item.getAirline());
        bookingSegment.setBookCode(item.getBunk());
        bookingSegment.setAirEquipType(item.getDev());
        bookingSegment.setArrivalDate(item.getArriveFullTime());
        originSegments.add(bookingSegment);
    }

    /**
     * Puts the order under the extra key that onCreate reads back with getSerializableExtra.
     */
    public static void start(Context context, AppShoppingDOrderInfo orderInfo) {
        Intent intent = new Intent(context, FlyChangeActivityV2.class);
        intent.putExtra("AppShoppingDOrderInfo", orderInfo);
        context.startActivity(intent);
    }
}
