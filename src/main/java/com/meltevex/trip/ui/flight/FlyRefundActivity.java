/*
 * Refund application screen for a flight order passed in by start(). onCreate reads the order's
 * routes and passengers, fills the route, passenger and photo lists, and wires the reason dialog,
 * PNR switch, agreement box and submit button. On submit, onSubmitClick validates the form, then
 * either uploads photos first (uploadImages stores appendix, then calls submitRefund) or calls
 * submitRefund directly. submitRefund builds the request from the selected passengers, PNR,
 * remark, every flight segment, the chosen reason and the uploaded file paths. On success it posts
 * the result on the EventBus and closes. The photo list keeps a placeholder item at its end, and
 * the camera-permission, gallery and onActivityResult steps add images in front of it.
 */
package com.meltevex.trip.ui.flight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.adapter.FlightRouteAdapter;
import app.ui.adapter.ImageSelectAdapter;
import app.ui.adapter.SelectablePassengerAdapter;
import app.core.AppConfig;
import app.core.GlideImageLoader;
import app.core.SessionStore;
import app.ui.binding.FlyRefundBinding;
import app.ui.base.BaseActivity;
import app.viewmodel.order.ShoppingViewModel;
import app.common.ToastUtil;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AirLineReturnChangeOptionsDInfo;
import com.meltevex.trip.entity.bean.AppShoppingDOrderInfo;
import com.meltevex.trip.entity.bean.AppShoppingDPassengerInfo;
import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.bean.ResFileInfo;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.dto.AppSegmentItemInfo;
import com.meltevex.trip.entity.req.AppReturnChangePassengerInfo;
import com.meltevex.trip.entity.req.AppShoppingDReturnReqInfo;
import com.meltevex.trip.entity.req.BookingSegment;
import com.meltevex.trip.entity.req.RspOrderDataOfString;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.ui.web.WebViewActivity;
import com.meltevex.trip.widget.dialog.BottomRefundReasonDialog;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 机票退票申请入口
 */
public class FlyRefundActivity extends BaseActivity {

    /**
     * View binding inflated in onCreate; every handler below reads its widgets.
     */
    public FlyRefundBinding binding;
    //需要办理退票的客人列表
    public List<AppShoppingDPassengerInfo> selectPassengers = new ArrayList<>();
    //订单的航程列表
    public List<AppRouteItemInfo> routes;
    //订单详情
    public AppShoppingDOrderInfo orderInfo;
    //退票规则选项
    public AirLineReturnChangeOptionsDInfo reason;
    //还可选择的图片数量
    public int maxSended = 9;
    //选中的图片用于上传
    public List<LocalMedia> selectImageList = new ArrayList<>();
    //始终位于图片列表末尾的占位项
    public LocalMedia tag;
    //退票用到的附件信息
    public List<ResFileInfo> appendix;

    public ShoppingViewModel viewModel;
    /**
     * All passengers of the order, including those under refund or change review; initPassengers
     * filters them for display.
     */
    public List<AppShoppingDPassengerInfo> passengers;
    public FlightRouteAdapter routeAdapter;
    public SelectablePassengerAdapter passengerAdapter;
    public ImageSelectAdapter sendAdapter;

    /**
     * The order travels as a Serializable extra under "AppShoppingDOrderInfo", the same key
     * onCreate reads back.
     */
    public static void start(Context context, AppShoppingDOrderInfo shoppingDOrderInfo) {
        Intent intent = new Intent(context, FlyRefundActivity.class);
        intent.putExtra("AppShoppingDOrderInfo", shoppingDOrderInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FlyRefundBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent() != null) {
            //传递过来的退款订单
            orderInfo = (AppShoppingDOrderInfo) getIntent().getSerializableExtra("AppShoppingDOrderInfo");
        }
        SessionStore.getInstance().getUserInfo().getIsTC();
        // Relies on start() having supplied the order. routes and passengers are read once here
        // and reused by initRoutes, initPassengers and submitRefund.
        routes = orderInfo.getRoutes();
        passengers = orderInfo.getPassengers();
        viewModel = new ViewModelProvider(this).get(ShoppingViewModel.class);
        binding.layoutTitle.backIcon.setOnClickListener(this::onBackClick);
        binding.layoutTitle.titleText.setText("退票");

        // Copies the order's return rule options for the reason dialog. The ArrayList constructor
        // throws if the order returns null here.
        ArrayList<AirLineReturnChangeOptionsDInfo> refundReason = new ArrayList<>(orderInfo.getReturnRuleOptions());
        // The placeholder goes in before initPhotoGrid builds the adapter, so the photo list
        // starts with one item. onSubmitClick's size check and the maxSended arithmetic both count
        // it.
        tag = new LocalMedia();
        selectImageList.add(tag);
        //退票原因
        binding.llAppendix.setOnClickListener((view) -> showRefundReasonDialog(refundReason, view));

        binding.ivSwitchPnr.setOnClickListener(this::togglePnrInput);

        binding.ivAgree.setOnClickListener(this::toggleAgreement);

        binding.tvRefund.setOnClickListener(this::onSubmitClick);

        binding.tvRule.setOnClickListener(this::openRefundProtocol);

        initRoutes();
        initPassengers();
        initPhotoGrid();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化图片选择列表
     */
    public final void initPhotoGrid() {
        // Four photo cells per row.
        binding.rvAppendix.setLayoutManager(new GridLayoutManager(hostContext, 4));
        sendAdapter = new ImageSelectAdapter(selectImageList);
        binding.rvAppendix.setAdapter(sendAdapter);
        // The adapter's callback starts the camera-permission request, which opens the picture
        // selector once permission is granted.
        sendAdapter.setListener(this::requestCameraPermission);
    }

    public final void initPassengers() {
        // Keeps only passengers with neither isReturn nor isChange equal to 1. For example, a
        // passenger with isReturn 1 and isChange 0 is left out.
        List<AppShoppingDPassengerInfo> changePassengers = new ArrayList<>();
        for (AppShoppingDPassengerInfo passenger : passengers) {
            if (passenger.getIsReturn() != 1 && passenger.getIsChange() != 1) {//排除退票审核中 和 改签审核中
                changePassengers.add(passenger);
            }
        }
        binding.recyclePassenger.setLayoutManager(new LinearLayoutManager(hostContext));
        passengerAdapter = new SelectablePassengerAdapter(changePassengers);
        binding.recyclePassenger.setAdapter(passengerAdapter);
        // Each selection change rebuilds selectPassengers from the filtered list that the adapter
        // shows.
        passengerAdapter.setListener(passenger -> updateSelectedPassengers(changePassengers,passenger));
    }

    private void updateSelectedPassengers(List<AppShoppingDPassengerInfo> passengers, AppShoppingDPassengerInfo passenger) {
        // Clearing and rescanning the list reflects deselections and prevents duplicates. The
        // passenger argument is not used.
        selectPassengers.clear();
        for (AppShoppingDPassengerInfo info : passengers) {
            if (info.isSelected()) {
                selectPassengers.add(info);
            }
        }
    }

    public final void initRoutes() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostContext);
        routeAdapter = new FlightRouteAdapter(routes);
        binding.rvShipping.setAdapter(routeAdapter);
        binding.rvShipping.setLayoutManager(linearLayoutManager);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The listener is set after show(). The chosen option is kept in reason for submitRefund, and
     * its title is displayed.
     */
    private void  showRefundReasonDialog(ArrayList data, View v) {
        BottomRefundReasonDialog fragment = BottomRefundReasonDialog.newInstance(data);
        fragment.show(getSupportFragmentManager(), "");
        fragment.setOnReasonSelectedListener(reason -> {
            this.reason = reason;
            binding.tvRefundReason.setText(this.reason.getTitle());
        });
    }

    public boolean isPNRBook;

    /**
     * Each tap flips the PNR mode and shows or hides the PNR input. onSubmitClick requires a code
     * only while the mode is on.
     */
    private void togglePnrInput(View v) {
        isPNRBook = !isPNRBook;
        if (isPNRBook) {//PNR 编码订票
            binding.ivSwitchPnr.setImageResource(R.drawable.switch_yes);
            binding.viewPnr.setVisibility(View.VISIBLE);
            binding.etPnrCode.setVisibility(View.VISIBLE);
        } else {
            binding.ivSwitchPnr.setImageResource(R.drawable.switch_no);
            binding.viewPnr.setVisibility(View.GONE);
            binding.etPnrCode.setVisibility(View.GONE);
        }
    }

    public boolean isChecked;

    private void toggleAgreement(View v) {
        isChecked = !isChecked;
        if (isChecked) {
            binding.ivAgree.setBackgroundResource(R.drawable.chbox_select);
        } else {
            binding.ivAgree.setBackgroundResource(R.drawable.chbox_unselect);
        }
    }

    /**
     * The checks run in order, and the first one that fails shows its toast and stops. The order
     * is: agreement ticked, at least one passenger, a reason, then a PNR code if PNR mode is on.
     */
    private void onSubmitClick(View view) {

        if (!isChecked) {
            ToastUtil.showToast(hostContext, "请先勾选示例出行服务国内票退改服务条款");
            return;
        }
        if (selectPassengers.size() == 0) {
            ToastUtil.showToast(hostContext, "请选择乘客");
            return;
        }

        if (reason == null) {
            ToastUtil.showToast(hostContext, "请选择退款原因");
            return;
        }
        if (isPNRBook) {
            if (TextUtils.isEmpty(binding.etPnrCode.getText().toString().trim())) {
                ToastUtil.showToast(hostContext, "请输入PNR码");
                return;
            }
        }
        // A size above 1 means at least one real image besides the placeholder. For example,
        // picking 3 images gives size 4, so the photos are uploaded before the refund is
        // submitted.
        if (selectImageList.size() > 1) {
            uploadImages(selectImageList);
        } else {
            submitRefund();
        }
    }

    private void openRefundProtocol(View v) {
        WebViewActivity.start(this, "示例出行服务国内票退改服务条款", AppConfig.hostUrl + "/protocol/index/4");
    }

    public final void uploadImages(List<LocalMedia> selectList) {
        List<String> files = new ArrayList<>();
        for (LocalMedia image : selectList) {
            // Only entries with a non-empty compress path are uploaded.
            if (!TextUtils.isEmpty(image.getCompressPath())) {
                files.add(image.getCompressPath());
            }
        }
        // Uploads the files under the "return" category. On success, appendix is stored before
        // submitRefund so the file paths are attached. On failure, a toast shows and no refund is
        // sent.
        viewModel.uploadImages(files, "return").observe(this, new Observer<ListRsp<ResFileInfo>>() {
                    @Override
                    public void onChanged(ListRsp<ResFileInfo> resFileInfoListRsp) {
                        if (resFileInfoListRsp.isBizSuccess()) {
                            appendix = resFileInfoListRsp.getData();
                            submitRefund();
                        } else {
                            ToastUtil.showToast(hostContext, resFileInfoListRsp.getFailMessage());
                        }
                    }
                }
        );
    }

    /**
     * Reachable only after onSubmitClick's checks, directly or after a successful upload. That is
     * why reason is always set when the request is built.
     */
    public final void submitRefund() {
        AppShoppingDReturnReqInfo reqInfo = new AppShoppingDReturnReqInfo();
        reqInfo.setOrderId(orderInfo.getOrder_Id());

        List<AppReturnChangePassengerInfo> passengers = new ArrayList<>();
        // Each selected passenger contributes only a display name and a ticket number.
        for (AppShoppingDPassengerInfo passagerInfo : selectPassengers) {
            AppReturnChangePassengerInfo changePassengerInfo = new AppReturnChangePassengerInfo();
            changePassengerInfo.setName(passagerInfo.getShowName());
            changePassengerInfo.setTicketNo(passagerInfo.getTicketNo());
            passengers.add(changePassengerInfo);
        }
        //乘客信息
        reqInfo.setPassengers(passengers);

        //申请的pnr码
        reqInfo.setPnr(binding.etPnrCode.getText().toString().trim());

        //申请备注
        reqInfo.setRemark(binding.etInputRemark.getText().toString().trim());

        //航段信息
        List<BookingSegment> segments = new ArrayList<>();
        // Flattens every flight of every route, in order, into one list of original segments.
        for (AppRouteItemInfo routeInfo : routes) {
            List<AppSegmentItemInfo> flights = routeInfo.getFlights();
            for (AppSegmentItemInfo segInfo : flights) {
                BookingSegment bookingSegment=new BookingSegment();
                bookingSegment.setOrigin(segInfo.getDepName());
                bookingSegment.setOriginCityCode(segInfo.getDep());
                bookingSegment.setShareCode(segInfo.getCodeshare());
                bookingSegment.setFlightNumber(segInfo.getFltNo());
                bookingSegment.setDestination(segInfo.getArrName());
                bookingSegment.setDestinationCityCode(segInfo.getArr());
                bookingSegment.setDepartureDate(segInfo.getDepartureFullTime());
                bookingSegment.setCarrier(segInfo.getAirline());
                bookingSegment.setBookCode(segInfo.getBunk());
                bookingSegment.setAirEquipType(segInfo.getDev());
                bookingSegment.setArrivalDate(segInfo.getArriveFullTime());
                segments.add(bookingSegment);
            }
        }
        reqInfo.setOrginSegments(segments);
        if (reason != null) {
            reqInfo.setReturnOptionKind(reason.getKind());
            reqInfo.setReturnOptionTitle(reason.getTitle());
        }

        // File paths are attached only when an upload produced files. Without photos, appendix
        // stays null and no attachments are set.
        if (appendix != null && appendix.size() > 0) {
            List<String> images = new ArrayList<>();
            for (ResFileInfo resFileInfo : appendix) {
                images.add(resFileInfo.getPath());
            }
            reqInfo.setAttaches(images);
        }
        // The loading indicator is dismissed in the callback for both outcomes. The page closes
        // only on success, so a failure leaves the form open for another try.
        showLoading();
        viewModel.submitShoppingReturn(reqInfo).observe(this, new Observer<DL_Rsp<RspOrderDataOfString>>() {
            @Override
            public void onChanged(DL_Rsp<RspOrderDataOfString> rspOrderDataOfStringDL_rsp) {
                dismissLoading();
                if (rspOrderDataOfStringDL_rsp.isBizSuccess()) {
                    String orderId = rspOrderDataOfStringDL_rsp.getData().getOrderid();
                    OrderReqInfo orderReqInfo = new OrderReqInfo();
                    // The "isreturn" key and the returned order id are posted on the EventBus before
                    // the page closes.
                    orderReqInfo.setQueryKey("isreturn");
                    orderReqInfo.setOrderId(orderId);
                    EventBus.getDefault().post(orderReqInfo);
                    FlyRefundActivity.this.finish();
                } else {
                    ToastUtil.showToast(hostContext, rspOrderDataOfStringDL_rsp.getFailMessage());
                }
            }
        });
    }

    /**
     * Asks for camera permission, first showing a dialog that explains why. If granted, the
     * gallery opens; otherwise a toast asks the user to enable the camera.
     */
    private void requestCameraPermission() {
        PermissionBuilder request = PermissionX.init(this).permissions("android.permission.CAMERA");
        request.explainReasonBeforeRequest();
        request.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
            @Override
            public void onExplainReason(ExplainScope executor, List<String> data, boolean beforeRequest) {
                executor.showRequestReasonDialog(data, "应用需要以下权限", "允许", "拒绝");
            }
        });
        request.request((granted, permissions, grantResults) -> {
            if (granted) {
                openPictureSelector();
            } else {
                showToastMessage("请开启相机权限");
            }
        });
    }

    public final void openPictureSelector() {
        // Counts the adapter's current items, placeholder included. With only the placeholder, 9 -
        // 1 = 8 more images can be picked; with 3 images, 9 - 4 = 5.
        maxSended = 9 - sendAdapter.getData().size();
        PictureSelectionModel model = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        model.imageEngine(GlideImageLoader.getInstance());
        model.maxSelectNum(maxSended);
        model.theme(R.style.picture_default_style);
        model.isCompress(true);
        // Request code 188 is the value onActivityResult checks for.
        model.forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results and any other request code.
        if (resultCode == RESULT_OK && requestCode == 188) {
            try {
                List<LocalMedia> imageList = PictureSelector.obtainMultipleResult(data);
                // The placeholder is added in onCreate, so this list is normally non-empty and new
                // images are appended to it. The else branch replaces the list outright.
                if (selectImageList.size() > 0) {
                    selectImageList.addAll(imageList);
                } else {
                    this.selectImageList = imageList;
                }
                //把占位项移到列表末尾
                if (this.selectImageList.contains(tag)) {
                    // Moves the placeholder to the end: [tag] plus [a, b] becomes [tag, a, b],
                    // then [a, b, tag].
                    selectImageList.remove(tag);
                }
                this.selectImageList.add(tag);
                // Hands the updated list to the adapter and redraws the grid.
                sendAdapter.setNewInstance(this.selectImageList);
                sendAdapter.notifyDataSetChanged();
                // Recomputes the remaining count with the placeholder included. For example, [a,
                // b, tag] gives 9 - 3 = 6.
                maxSended = 9 - selectImageList.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
