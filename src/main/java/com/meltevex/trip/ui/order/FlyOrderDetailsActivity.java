/*
 * Shows one flight order's details and the actions its current state allows. onCreate reads the
 * OrderReqInfo extra, binds the views, sets up the route and passenger lists, then calls
 * loadOrderDetail. loadOrderDetail asks OrderViewModel.queryOrderInfo and passes the response to
 * handleDetailResult, which fills the views and lists and then lets updateStatusUi choose buttons
 * and colours from the request's query key and the order's status fields. Action buttons send
 * requests through the same view model, and most success handlers set needRefresh and reload.
 * onDestroy then posts an EventOrderStatus if anything changed.
 */
package com.meltevex.trip.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.FlightRouteAdapter;
import app.ui.adapter.ImageUrlAdapter;
import app.ui.adapter.TicketPassengerAdapter;
import app.ui.binding.LocationTitleBinding;
import app.ui.binding.OrderCardBinding;
import app.ui.binding.OrderDetailsBinding;
import app.ui.binding.OrderItemBinding;
import app.core.SessionStore;
import app.ui.base.BaseActivity;
import app.trip.order.ui.EmailNotifyDialog;
import app.trip.order.ui.RejectDialog;
import app.trip.order.ui.SmsNotifyDialog;
import app.trip.order.ui.WechatNotifyDialog;
import app.order.OrderViewModel;
import app.viewmodel.order.RepeatAuditDialog;
import app.common.ToastUtil;
import app.ui.dialog.BalanceDialog;
import app.trip.order.ui.PassengerPriceDialog;
import app.ui.dialog.PayTypeDialog;
import app.ui.dialog.SimpleDialog;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AppInsuranceConfigInfo;
import com.meltevex.trip.entity.bean.AppLuggageDInfo;
import com.meltevex.trip.entity.bean.AppShoppingDOrderInfo;
import com.meltevex.trip.entity.bean.AppShoppingDPassengerInfo;
import com.meltevex.trip.entity.bean.OrderReqInfo;
import com.meltevex.trip.entity.bean.PolicyBean;
import com.meltevex.trip.entity.dto.AppRouteItemInfo;
import com.meltevex.trip.entity.dto.Balance;
import com.meltevex.trip.entity.dto.TplMessage;
import com.meltevex.trip.entity.dto.UserInfo;
import com.meltevex.trip.entity.events.EventFlightPay;
import com.meltevex.trip.entity.events.EventOrderStatus;
import com.meltevex.trip.entity.req.AppChangeRuleDInfo;
import com.meltevex.trip.entity.req.AppReturnChangePassengerInfo;
import com.meltevex.trip.entity.req.AppReturnRuleDInfo;
import com.meltevex.trip.entity.req.AppShoppingDRecheckInfo;
import com.meltevex.trip.entity.req.AppShoppingDReturnReqInfo;
import com.meltevex.trip.entity.req.GetTplMessage;
import com.meltevex.trip.entity.req.ReqApproveInfo;
import com.meltevex.trip.entity.req.ReqSendTrip;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.rsp.StringRsp;
import com.meltevex.trip.ui.flight.FlyChangeActivityV2;
import com.meltevex.trip.ui.flight.FlyRefundActivity;
import com.meltevex.trip.ui.flight.PolicyDetailsActivity;
import com.meltevex.trip.ui.orderdetail.PayActivity;

import app.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlyOrderDetailsActivity extends BaseActivity implements PayTypeDialog.PayTypeSelectListener, BalanceDialog.BalanceSelectListener {

    /**
     * Created in onCreate. Every network call in this screen goes through it, and each result is
     * observed with this activity as the lifecycle owner.
     */
    public OrderViewModel orderViewModel;

    /**
     * Read from the "OrderReqInfo" intent extra and replaced wholesale by onRefreshDetails. Its
     * order id and query key feed queryOrderInfo, and the key also picks the branches in
     * bindViews, onCancelOrderClick, onRecheckClick and updateStatusUi. bindViews reads the key,
     * so this must be set before bindViews runs.
     */
    public OrderReqInfo orderReqInfo;

    /**
     * The view fields from here down to statusIcon are all assigned in bindViews from the binding,
     * and they stay null until bindViews runs.
     */
    public TextView orderStatusNameText;
    public TextView orderStatusDescText;
    public TextView orderNumberText;
    public TextView pnrText;
    public TextView totalPriceText;
    public TextView insuranceText;
    public TextView billFromText;
    public TextView createDateText;
    public TextView submitterNameText;
    public TextView consignorNameText;
    public TextView cancelButton;
    public TextView recheckButton;
    public TextView payButton;
    public TextView confirmRefundButton;
    public TextView changeButton;
    public TextView refundButton;
    public LinearLayout statusLayout;
    public TextView approveRejectButton;
    public TextView approveButton;
    public TextView confirmApproveButton;
    public TextView departureCityText;
    public TextView arrivalCityText;
    public ImageView tripTypeIcon;
    public TextView newPnrText;
    public LinearLayout originalRecordLayout;
    public TextView amountLabel;
    public TextView recordLabel;
    public ConstraintLayout statusBackground;
    public ImageView statusIcon;

    public FlightRouteAdapter routeAdapter;
    /**
     * Backs routeAdapter. handleDetailResult clears and refills this same instance instead of
     * replacing it, so the adapter keeps seeing current data after notifyDataSetChanged.
     */
    public List<AppRouteItemInfo> routes = new ArrayList<>();

    public RecyclerView passengerRecycler;
    public TicketPassengerAdapter passengerAdapter;
    /**
     * Backs passengerAdapter and is also handed to PassengerPriceDialog. Like routes, it is
     * cleared and refilled in place on each load.
     */
    public ArrayList<AppShoppingDPassengerInfo> passengers = new ArrayList<>();

    /**
     * Rebuilt from the return, change and luggage rules on each successful load. It stays null
     * before the first success, and while it is null onPolicyClick does nothing.
     */
    public PolicyBean policyBean;

    public OrderDetailsBinding binding;

    public RecyclerView attachmentRecycler;
    public ImageUrlAdapter attachmentAdapter;
    /**
     * Holds full image URLs, each built as the attachment root URL followed by one relative path
     * from the loaded order.
     */
    public List<String> attachments = new ArrayList<>();

    public UserInfo userInfo;
    /**
     * Assigned only when a detail load succeeds, so a failed reload leaves the previous order here
     * while the lists are emptied.
     */
    public AppShoppingDOrderInfo orderInfo;
    /**
     * Set by the passenger adapter's onNotice just before PayTypeDialog opens. It is read back in
     * onPayTypeSelected as the name in the template request.
     */
    public String selectedPassengerName;

    /**
     * False at creation. It becomes true after any successful cancel, recheck, refund confirm or
     * approval action, and after either subscribed refresh event. Only onDestroy reads it.
     */
    public boolean needRefresh;

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Opens the policy screen with the rules captured by the last successful load. Before a load
     * succeeds this does nothing.
     */
    private void onPolicyClick(View v) {
        PolicyBean policyBean = this.policyBean;
        if (policyBean == null) {
            return;
        }
        PolicyDetailsActivity.start(hostContext, policyBean);
    }

    /**
     * Only the first insurance config's policy text is shown, rendered as HTML. A null or empty
     * list shows nothing, which matches the rule in handleDetailResult that hides the insurance
     * card in that case.
     */
    private void onInsuranceClick(View v) {
        List<AppInsuranceConfigInfo> insureances = orderInfo.getInsureances();
        if (insureances != null && insureances.size() > 0) {
            String insurancePolicy = insureances.get(0).getInsurancePolicy();
            SimpleDialog dialog = new SimpleDialog(hostContext);
            dialog.setContent(insurancePolicy);
            dialog.setTitle("保险");
            dialog.setHtml(true);
            dialog.setRightButton("确定", null);
            dialog.show();
        }
    }

    /**
     * Puts the request under the "OrderReqInfo" key that onCreate reads back with
     * getSerializableExtra. The object is therefore passed as a Serializable.
     */
    public static void start(Context context, OrderReqInfo orderReqInfo) {
        Intent intent = new Intent(context, FlyOrderDetailsActivity.class);
        intent.putExtra("OrderReqInfo", orderReqInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = OrderDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ViewModelProvider scoped to this activity returns the same OrderViewModel across
        // configuration changes.
        orderViewModel = new ViewModelProvider(this).get(OrderViewModel.class);
        if (getIntent() != null) {
            orderReqInfo = (OrderReqInfo) getIntent().getSerializableExtra("OrderReqInfo");
        }
        // Captured once per creation. The approval handlers use this copy's token, while the pay,
        // template and send handlers read SessionStore again at call time.
        userInfo = SessionStore.getInstance().getUserInfo();
        needRefresh = false;

        // The order matters here. bindViews needs orderReqInfo for the attachment section, and
        // initAll must follow it because the list setup uses the recycler fields that bindViews
        // assigns.
        bindViews();
        initAll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when no action succeeded or no detail was ever loaded. Otherwise it posts order
        // type 1, the current request's id and query key, and the last loaded status name.
        if (needRefresh && orderInfo != null) {
            EventOrderStatus eventOrderStatus = new EventOrderStatus();
            eventOrderStatus.setOrderType(1);
            eventOrderStatus.setOrderId(orderReqInfo.getOrderId());
            eventOrderStatus.setQueryKey(orderReqInfo.getQueryKey());
            eventOrderStatus.setOrderStatus(orderInfo.getOrderStatusName());
            EventBus.getDefault().post(eventOrderStatus);
        }
    }

    /**
     * Switches the query key to "issale" before reloading, so after a payment updateStatusUi takes
     * the sale branch and no longer the payment or change branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderPayed(EventFlightPay event) {
        orderReqInfo.setQueryKey("issale");
        needRefresh = true;
        loadOrderDetail();
    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread. The new request
     * can change both the order id and the key. The attachment section's visibility and titles set
     * in bindViews are not recomputed here.
     */
    @Subscribe
    public void onRefreshDetails(OrderReqInfo orderReqInfo) {
        this.orderReqInfo = orderReqInfo;
        needRefresh = true;
        loadOrderDetail();
    }

    /**
     * Used as the second step of the email flow. It closes the loading dialog that was opened when
     * the email was confirmed, then shows either a success toast or the failure message.
     */
    public final void sendTrip(ReqSendTrip req, String token) {
        orderViewModel.sendTrip(token, req).observe(this, rsp -> {
            hideLoadingDialog();
            showToastMessage(rsp.isBizSuccess() ? "发送成功" : rsp.getFailMessage());
        });
    }

    /**
     * The email is sent with kind 2. If that succeeds and the dialog's continue flag is set, the
     * same request goes out again with kind 3 through sendTrip. The loading dialog stays open
     * across both requests and is closed by whichever step ends the flow. With isContinue false,
     * one successful send closes it with a success toast. A failed first send stops there and
     * shows the server message.
     */
    public final void showEmailDialog(TplMessage message) {
        EmailNotifyDialog dialog = new EmailNotifyDialog(this);
        dialog.setEmail(message.getEmail());
        dialog.setContent(message.getContent());
        dialog.setListener(new EmailNotifyDialog.EmailNotifyListener() {
            private void onSendResult(boolean isContinue, ReqSendTrip req, String token, StringRsp rsp) {
                if (!rsp.isBizSuccess()) {
                    hideLoadingDialog();
                    showToastMessage(rsp.getFailMessage());
                    return;
                }
                if (isContinue) {
                    // The request object is reused, so the content, email and subject of the first
                    // send carry over and only the kind changes.
                    req.setKind(3);
                    sendTrip(req, token);
                } else {
                    hideLoadingDialog();
                    showToastMessage("发送成功");
                }
            }

            @Override
            public void onConfirm(String content, String email, boolean isContinue) {
                String token = SessionStore.getInstance().getUserInfo().getAuthToken();
                ReqSendTrip req = new ReqSendTrip();
                req.setContent(content);
                req.setEmail(email);
                req.setKind(2);
                req.setSubject("邮箱通知");
                showLoadingDialog("", true, null);
                orderViewModel.sendTrip(token, req).observe(FlyOrderDetailsActivity.this,
                        rsp -> onSendResult(isContinue, req, token, rsp));
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * One request with kind 1 carrying the mobile number and the edited text. The result closes
     * the loading dialog and shows either a success toast or the server message.
     */
    public final void showSmsDialog(TplMessage message) {
        SmsNotifyDialog dialog = new SmsNotifyDialog(this);
        dialog.setPhone(message.getMobile());
        dialog.setContent(message.getContent());
        dialog.setListener(new SmsNotifyDialog.SmsNotifyListener() {
            private void onSmsResult(StringRsp stringRsp) {
                hideLoadingDialog();
                if (!stringRsp.isBizSuccess()) {
                    showToastMessage(stringRsp.getFailMessage());
                } else {
                    showToastMessage("发送成功");
                }
            }

            @Override
            public void onConfirm(String content, String mobile) {
                String token = SessionStore.getInstance().getUserInfo().getAuthToken();
                ReqSendTrip req = new ReqSendTrip();
                req.setContent(content);
                req.setMobile(mobile);
                req.setKind(1);
                req.setSubject("短信通知");
                showLoadingDialog("", true, null);
                orderViewModel.sendTrip(token, req).observe(FlyOrderDetailsActivity.this, rsp -> onSmsResult(rsp));
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    public final void showWechatDialog(TplMessage message) {
        WechatNotifyDialog dialog = new WechatNotifyDialog(this);
        dialog.setContent(message.getContent());
        dialog.setListener(new WechatNotifyDialog.WechatNotifyListener() {
            @Override
            public void onConfirm(String content) {
                showToastMessage("TODO 微信分享");
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * type is the value PayTypeDialog passed to onPayTypeSelected. 1 opens the SMS dialog, 2 the
     * email dialog and 3 the WeChat dialog, each prefilled from the returned TplMessage. Any other
     * value only closes the loading dialog. Types 1 and 2 match the kinds the SMS and email
     * requests send.
     */
    private void handleTplResult(int type, DL_Rsp rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            switch (type) {
                case 1:
                    showSmsDialog((TplMessage) rsp.getData());
                    break;
                case 2:
                    showEmailDialog((TplMessage) rsp.getData());
                    break;
                case 3:
                    showWechatDialog((TplMessage) rsp.getData());
                    break;
            }
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    /**
     * Bound to cancelButton (tvCancelOrder). The query key picks the call: "isreturn" goes to
     * cancelReturn, "ischange" to cancelChange, and every other key to cancelOrder. Each handler
     * reloads the details on success.
     */
    private void onCancelOrderClick(View v) {
        showLoading();
        if (TextUtils.equals(orderReqInfo.getQueryKey(), "isreturn")) {
            orderViewModel.cancelReturn(orderReqInfo).observe(this, rsp -> handleReturnQueryResult(rsp));
        } else if (TextUtils.equals(orderReqInfo.getQueryKey(), "ischange")) {
            orderViewModel.cancelChange(orderReqInfo).observe(this, rsp -> handleChangeQueryResult(rsp));
        } else {
            orderViewModel.cancelOrder(orderReqInfo).observe(this, rsp -> handleQueryResult(rsp));
        }
    }

    /**
     * This handler and the two below behave the same. Each closes the loading indicator; on
     * success it marks needRefresh and reloads, and loadOrderDetail shows the indicator again. On
     * failure it toasts the server message.
     */
    private void handleQueryResult(DL_Rsp rsp) {
        dismissLoading();
        if (rsp.isBizSuccess()) {
            needRefresh = true;
            loadOrderDetail();
        } else {
            ToastUtil.showToast(hostContext, rsp.getFailMessage());
        }
    }

    private void handleReturnQueryResult(DL_Rsp rsp) {
        dismissLoading();
        if (rsp.isBizSuccess()) {
            needRefresh = true;
            loadOrderDetail();
        } else {
            ToastUtil.showToast(hostContext, rsp.getFailMessage());
        }
    }

    private void handleChangeQueryResult(DL_Rsp rsp) {
        dismissLoading();
        if (rsp.isBizSuccess()) {
            needRefresh = true;
            loadOrderDetail();
        } else {
            ToastUtil.showToast(hostContext, rsp.getFailMessage());
        }
    }

    /**
     * Fetches the account balances first. The actual payment starts in handleBalanceResult or in
     * BalanceDialog's selection callback.
     */
    private void onPayClick(View v) {
        showLoading();
        String token = SessionStore.getInstance().getUserInfo().getAuthToken();
        orderViewModel.loadBalance(token).observe(this, rsp -> handleBalanceResult(rsp));
    }

    /**
     * Pay kind 8 is taken as the company balance and kind 5 as the personal one. Other kinds are
     * ignored, and when several entries share a kind the last one wins. The personal entry goes
     * first in the list. Example: data [kind 5, kind 3] gives a list holding only the personal
     * balance, which goes straight to onBalanceSelected. Data holding both kinds opens
     * BalanceDialog instead.
     */
    private void handleBalanceResult(ListRsp rsp) {
        dismissLoading();
        if (rsp.isBizSuccess()) {
            Balance companyBalance = null;
            Balance personalBalance = null;
            for (Balance b : (List<Balance>) rsp.getData()) {
                if (b.getPayKind() == 8) {
                    companyBalance = b;
                } else if (b.getPayKind() == 5) {
                    personalBalance = b;
                }
            }
            List<Balance> showList = new ArrayList<>();
            if (companyBalance == null && personalBalance == null) {
                showToastMessage("支付异常");
                return;
            }
            if (personalBalance != null) {
                showList.add(personalBalance);
            }
            if (companyBalance != null) {
                showList.add(companyBalance);
            }
            // The early return above guarantees at least one entry, so get(0) always has an
            // element here.
            if (showList.size() > 1) {
                BalanceDialog.newInstance(showList).show(getSupportFragmentManager(), "pay_type");
            } else {
                onBalanceSelected(showList.get(0));
            }
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    /**
     * Bound to recheckButton. Only "isreturn" (recheckReturn) and "ischange" (recheckChange) send a
     * request. With any other key, confirming the dialog does nothing.
     */
    private void onRecheckClick(View v) {
        RepeatAuditDialog dialog = new RepeatAuditDialog(hostContext);
        dialog.setListener(new RepeatAuditDialog.Listener() {
            // onValidateResult and onRecheckResult behave the same. Neither closes a loading
            // indicator, because onConfirm opens none before sending. Success marks needRefresh
            // and reloads.
            private void onValidateResult(DL_Rsp rsp) {
                if (rsp.isBizSuccess()) {
                    needRefresh = true;
                    loadOrderDetail();
                } else {
                    ToastUtil.showToast(hostContext, rsp.getFailMessage());
                }
            }

            private void onRecheckResult(DL_Rsp rsp) {
                if (rsp.isBizSuccess()) {
                    needRefresh = true;
                    loadOrderDetail();
                } else {
                    ToastUtil.showToast(hostContext, rsp.getFailMessage());
                }
            }

            @Override
            public void onConfirm(String reason) {
                AppShoppingDRecheckInfo req = new AppShoppingDRecheckInfo();
                req.setApplyReason(reason);
                req.setOrderId(orderReqInfo.getOrderId());
                if (TextUtils.equals(orderReqInfo.getQueryKey(), "isreturn")) {
                    orderViewModel.recheckReturn(req).observe(FlyOrderDetailsActivity.this, rsp -> onValidateResult(rsp));
                } else if (TextUtils.equals(orderReqInfo.getQueryKey(), "ischange")) {
                    orderViewModel.recheckChange(req).observe(FlyOrderDetailsActivity.this, rsp -> onRecheckResult(rsp));
                }
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Unlike the other handlers, success leaves the loading indicator up. It is closed by
     * handleDetailResult when the reload returns.
     */
    private void handleReturnSubmitResult(DL_Rsp rsp) {
        if (rsp.isBizSuccess()) {
            needRefresh = true;
            loadOrderDetail();
        } else {
            dismissLoading();
            ToastUtil.showToast(hostContext, rsp.getFailMessage());
        }
    }

    /**
     * Bound to confirmRefundButton. Every passenger on the loaded order is included by ticket
     * number and display name, along with the order's remark and id, and there is no per-passenger
     * selection.
     */
    private void onReturnClick(View v) {
        AppShoppingDReturnReqInfo req = new AppShoppingDReturnReqInfo();
        req.setRemark(orderInfo.getRemark());
        req.setOrderId(orderInfo.getOrder_Id());
        List<AppShoppingDPassengerInfo> list = orderInfo.getPassengers();
        List<AppReturnChangePassengerInfo> showList = new ArrayList<>();
        for (AppShoppingDPassengerInfo passenger : list) {
            AppReturnChangePassengerInfo p = new AppReturnChangePassengerInfo();
            p.setTicketNo(passenger.getTicketNo());
            p.setName(passenger.getShowName());
            showList.add(p);
        }
        req.setPassengers(showList);
        showLoading();
        orderViewModel.confirmReturn(req).observe(this, rsp -> handleReturnSubmitResult(rsp));
    }

    /**
     * Hands the loaded order to the change screen. This screen reloads afterwards only if one of
     * the subscribed events arrives.
     */
    private void onChangeClick(View v) {
        FlyChangeActivityV2.start(hostContext, orderInfo);
    }

    /**
     * Hands the loaded order to the refund screen. As with the change screen, this screen reloads
     * afterwards only if one of the subscribed events arrives.
     */
    private void onRefundClick(View v) {
        FlyRefundActivity.start(hostContext, orderInfo);
    }

    /**
     * Sends the reason typed in the dialog as the apply result, with isApproved -1, through
     * refuseTrip.
     */
    private void onApproveRejectClick(View v) {
        RejectDialog dialog = new RejectDialog(hostContext);
        dialog.setListener(new RejectDialog.RejectListener() {
            private void onApproveResult(DL_Rsp rsp) {
                dismissLoading();
                if (rsp.isBizSuccess()) {
                    needRefresh = true;
                    loadOrderDetail();
                } else {
                    ToastUtil.showToast(hostContext, rsp.getFailMessage());
                }
            }

            @Override
            public void onConfirm(String reason) {
                // The approver id comes from the loaded order, the order id from the request, and
                // the token from the userInfo captured in onCreate.
                ReqApproveInfo req = new ReqApproveInfo();
                req.setIsApproved(-1);
                req.setApplyResult(reason);
                req.setApproveKind(1);
                req.setApproverId(orderInfo.getApproverId());
                req.setOrderId(orderReqInfo.getOrderId());
                showLoading();
                orderViewModel.refuseTrip(userInfo.getAuthToken(), req).observe(FlyOrderDetailsActivity.this,
                        rsp -> onApproveResult(rsp));
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Closes the loading indicator. Success marks needRefresh and reloads, and failure toasts the
     * server message.
     */
    private void handleApproveSubmitResult(DL_Rsp rsp) {
        dismissLoading();
        if (rsp.isBizSuccess()) {
            needRefresh = true;
            loadOrderDetail();
        } else {
            ToastUtil.showToast(hostContext, rsp.getFailMessage());
        }
    }

    /**
     * onApproveClick and onConfirmApproveClick build the same request (kind 1, order id, approver
     * id), and both send it through transferTrip.
     */
    private void onApproveClick(View v) {
        ReqApproveInfo info = new ReqApproveInfo();
        info.setApproveKind(1);
        info.setOrderId(orderReqInfo.getOrderId());
        info.setApproverId(orderInfo.getApproverId());
        showLoading();
        orderViewModel.transferTrip(userInfo.getAuthToken(), info).observe(this,
                rsp -> handleApproveSubmitResult(rsp));
    }

    /**
     * Same shape as handleApproveSubmitResult, attached to the confirm-approve button's request.
     */
    private void handleConfirmResult(DL_Rsp rsp) {
        dismissLoading();
        if (rsp.isBizSuccess()) {
            needRefresh = true;
            loadOrderDetail();
        } else {
            ToastUtil.showToast(hostContext, rsp.getFailMessage());
        }
    }

    private void onConfirmApproveClick(View v) {
        ReqApproveInfo req = new ReqApproveInfo();
        req.setOrderId(orderReqInfo.getOrderId());
        req.setApproverId(orderInfo.getApproverId());
        req.setApproveKind(1);
        showLoading();
        orderViewModel.transferTrip(userInfo.getAuthToken(), req).observe(this,
                rsp -> handleConfirmResult(rsp));
    }

    /**
     * Copies whatever the view currently shows, which is the value from the last successful load.
     */
    private void onCopyOrderNumberClick(View v) {
        AndroidUtils.copyToClipboard(orderNumberText.getText().toString(), hostContext);
    }

    private void onCopyPnrClick(View v) {
        AndroidUtils.copyToClipboard(pnrText.getText().toString(), hostContext);
    }

    /**
     * Copies the new record number, which updateStatusUi fills only in the "ischange" branch.
     */
    private void onCopyPnrAltClick(View v) {
        AndroidUtils.copyToClipboard(newPnrText.getText().toString(), hostContext);
    }

    private void onPassengersClick(View v) {
        // Passes the shared list, so the dialog gets the passengers as filled by the last load.
        PassengerPriceDialog.newInstance(passengers).show(getSupportFragmentManager(), "");
    }

    /**
     * Reached either directly from handleBalanceResult when only one balance exists, or from
     * BalanceDialog. An empty or null total stops with a toast, and a non-numeric total makes
     * Double.parseDouble throw NumberFormatException. Example: total "1280.00" with cities A and B
     * starts payment of 1280.0 titled "A - B" for the loaded order id.
     */
    @Override
    public void onBalanceSelected(Balance balance) {
        if (TextUtils.isEmpty(orderInfo.getTotal())) {
            ToastUtil.showToast(hostContext, "支付错误");
            return;
        }
        double amount = Double.parseDouble(orderInfo.getTotal());
        PayActivity.startFlightPay(this,
                orderInfo.getDepartureCityName() + " - " + orderInfo.getArrivalCityName(),
                amount, balance, orderInfo.getOrder_Id());
    }

    /**
     * Called back from PayTypeDialog, which the passenger adapter's onNotice opens. The request
     * names the selected passenger, carries the current order id and query key with order kind 1,
     * and type is forwarded unchanged to handleTplResult.
     */
    @Override
    public void onPayTypeSelected(int type) {
        String token = SessionStore.getInstance().getUserInfo().getAuthToken();
        GetTplMessage req = new GetTplMessage();
        req.setName(selectedPassengerName);
        req.setOrderId(orderReqInfo.getOrderId());
        req.setQueryKey(orderReqInfo.getQueryKey());
        req.setOrderKind(1);
        showLoadingDialog("加载中", true, null);
        orderViewModel.loadTplMessage(token, req).observe(this, rsp -> handleTplResult(type, rsp));
    }

    /**
     * The lists are cleared and the adapters notified before success is checked. A failed reload
     * therefore leaves the route and passenger lists empty while the text views keep the previous
     * order's values.
     */
    private void handleDetailResult(DL_Rsp rsp) {
        dismissLoading();
        routes.clear();
        passengers.clear();
        routeAdapter.notifyDataSetChanged();
        passengerAdapter.notifyDataSetChanged();
        if (rsp.isBizSuccess()) {
            // Resets every action button, so updateStatusUi starts from nothing shown and buttons
            // from the previous state do not linger.
            hideStatusViews();
            orderInfo = (AppShoppingDOrderInfo) rsp.getData();
            departureCityText.setText(orderInfo.getDepartureCityName());
            arrivalCityText.setText(orderInfo.getArrivalCityName());
            // The total is used as a raw string. A null total would display as "¥null" by Java
            // string concatenation.
            totalPriceText.setText("¥" + orderInfo.getTotal());
            orderStatusNameText.setText(orderInfo.getOrderStatusName());
            orderStatusDescText.setText(orderInfo.getOrderStatusDesc());
            orderNumberText.setText(orderInfo.getOrder_Number());
            pnrText.setText(orderInfo.getPnr());
            // payButton is this same tvPayOrder view, so the pay button label carries the
            // total, e.g. "支付 ¥1280.00".
            binding.llOrderStatusTitle.tvPayOrder.setText("支付 ¥" + orderInfo.getTotal());

            insuranceText.setText(orderInfo.getInsureanceTitle());

            List<String> picList = orderInfo.getAttaches();
            String titleText = orderInfo.getOptionTitle();
            orderInfo.getOptionKind();
            String attacheRootUrl = orderInfo.getAttacheRootUrl();
            // This replaces the title that bindViews set from the query key with the loaded
            // order's option title.
            binding.layoutAttach.tvChangeMessage.setText(titleText);
            binding.layoutAttach.tvRemark.setText(orderInfo.getRemark());

            attachments.clear();
            // Example: root "/files/" with paths ["a.jpg", "b.jpg"] gives "/files/a.jpg" and
            // "/files/b.jpg".
            if (picList != null && picList.size() > 0) {
                for (String pic : picList) {
                    attachments.add(attacheRootUrl + pic);
                }
                attachmentAdapter.setNewInstance(attachments);
                attachmentAdapter.notifyDataSetChanged();
            }

            // At least one route is expected. With two or more, only the first two get labels:
            // "去程" for the first and "回程" for the second. A single route is labelled "单程". Routes
            // beyond the second keep whatever type they already had.
            routes.addAll(orderInfo.getRoutes());
            if (routes.size() > 1) {
                AppRouteItemInfo first = routes.get(0);
                AppRouteItemInfo second = routes.get(1);
                first.setRouteType("去程");
                second.setRouteType("回程");
            } else {
                AppRouteItemInfo first = routes.get(0);
                first.setRouteType("单程");
            }
            routeAdapter.notifyDataSetChanged();

            List<AppReturnRuleDInfo> returnRoles = orderInfo.getReturnRules();
            List<AppChangeRuleDInfo> changeRules = orderInfo.getChangeRules();
            List<AppLuggageDInfo> luggageRules = orderInfo.getLuggageRules();
            policyBean = new PolicyBean();
            policyBean.setReturnRules(returnRoles);
            policyBean.setChangeRules(changeRules);
            policyBean.setLuggageRules(luggageRules);

            // The insurance card is shown only when at least one config exists, the same test
            // onInsuranceClick applies.
            List<AppInsuranceConfigInfo> insureances = orderInfo.getInsureances();
            if (insureances != null && insureances.size() > 0) {
                binding.layoutOrderInsurance.rootLayout.setVisibility(View.VISIBLE);
            } else {
                binding.layoutOrderInsurance.rootLayout.setVisibility(View.GONE);
            }

            // Each passenger is stamped with the order's trip kind after being added to the shared
            // list.
            passengers.addAll(orderInfo.getPassengers());
            for (AppShoppingDPassengerInfo p : passengers) {
                p.setTripKind(orderInfo.getTripKind());
            }

            billFromText.setText(orderInfo.getBillFrom());
            createDateText.setText(orderInfo.getOrder_CreateDate());
            submitterNameText.setText(orderInfo.getSubmitterName());
            consignorNameText.setText(orderInfo.getConsignorName());

            // "往返" selects the round-trip icon, and any other trip kind gets the one-way icon.
            boolean isRound = TextUtils.equals(orderInfo.getTripKind(), "往返");
            AppRouteItemInfo first = orderInfo.getRoutes().get(0);
            if (isRound) {
                tripTypeIcon.setImageResource(R.drawable.icon_orderlist_round_trip);
            } else {
                tripTypeIcon.setImageResource(R.drawable.icon_orderlist_one_way);
            }
            // These overwrite the order-level city names set earlier with the first route's
            // departure and arrival names.
            departureCityText.setText(first.getDepName());
            arrivalCityText.setText(first.getArrName());
            // This is the default label. updateStatusUi replaces it for "issale", "isreturn" and
            // "ischange", while "ispayment" and "isapproved" keep it.
            amountLabel.setText("下单金额: ");

            passengerAdapter.notifyDataSetChanged();

            updateStatusUi(orderInfo);
        } else {
            ToastUtil.showToast(hostContext, rsp.getFailMessage());
        }
    }

    /**
     * Shows the loading indicator, and handleDetailResult closes it. Every action that succeeds
     * comes back through here.
     */
    public final void loadOrderDetail() {
        showLoading();
        orderViewModel.queryOrderInfo(orderReqInfo).observe(this, rsp -> handleDetailResult(rsp));
    }

    /**
     * Hides the whole button row along with each of the nine action buttons. It leaves the status
     * icon and background untouched, so callers set those themselves.
     */
    public final void hideStatusViews() {
        statusLayout.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        payButton.setVisibility(View.GONE);
        confirmRefundButton.setVisibility(View.GONE);
        recheckButton.setVisibility(View.GONE);
        changeButton.setVisibility(View.GONE);
        refundButton.setVisibility(View.GONE);
        approveRejectButton.setVisibility(View.GONE);
        approveButton.setVisibility(View.GONE);
        confirmApproveButton.setVisibility(View.GONE);
    }

    /**
     * The adapter shares the passengers list. onReturn and onChange open a new instance of this
     * screen for the passenger's linked return or change order, with the matching query key, so
     * the new screen takes that key's branch everywhere.
     */
    public final void initPassengerList() {
        passengerRecycler.setLayoutManager(new LinearLayoutManager(hostContext));
        passengerAdapter = new TicketPassengerAdapter(passengers);
        passengerRecycler.setAdapter(passengerAdapter);
        passengerAdapter.setListener(new TicketPassengerAdapter.OnTicketActionListener() {

            @Override
            public void onNotice(AppShoppingDPassengerInfo passenger) {
                selectedPassengerName = passenger.getShowName();
                PayTypeDialog.newInstance().show(getSupportFragmentManager(), "");
            }

            @Override
            public void onReturn(AppShoppingDPassengerInfo passenger) {
                OrderReqInfo req = new OrderReqInfo();
                req.setQueryKey("isreturn");
                req.setOrderId(passenger.getReturnOId());
                FlyOrderDetailsActivity.start(hostContext, req);
            }

            @Override
            public void onChange(AppShoppingDPassengerInfo passenger) {
                OrderReqInfo req = new OrderReqInfo();
                req.setQueryKey("ischange");
                req.setOrderId(passenger.getChangeOId());
                FlyOrderDetailsActivity.start(hostContext, req);
            }
        });
    }

    /**
     * The adapter shares the routes list, which handleDetailResult refills.
     */
    public final void initRouteList() {
        LinearLayoutManager routeLayoutManager = new LinearLayoutManager(hostContext);
        routeAdapter = new FlightRouteAdapter(routes);
        binding.rvShapping.setAdapter(routeAdapter);
        binding.rvShapping.setLayoutManager(routeLayoutManager);
    }

    /**
     * Some field names differ from the binding ids. cancelButton is tvCancelOrder
     * (onCancelOrderClick), payButton is tvPayOrder (onPayClick), recheckButton is
     * tvRepeatVerify (onRecheckClick) and confirmRefundButton is tvSure (onReturnClick).
     */
    public final void bindViews() {
        LocationTitleBinding locationTitle = binding.layoutTitle;
        departureCityText = locationTitle.tvStartLocation;
        arrivalCityText = locationTitle.tvEndLocation;
        tripTypeIcon = locationTitle.ivArrow;
        statusBackground = binding.llOrderStatusTitle.clStatusBg;
        locationTitle.commIvNavBack.setOnClickListener(v -> onBackClick(v));
        OrderCardBinding statusCard = binding.llOrderStatusTitle;
        orderStatusNameText = statusCard.tvStatus;
        orderStatusDescText = statusCard.tvOrderMessage;
        TextView remainTimeText = statusCard.tvRemainTime;
        totalPriceText = statusCard.tvPrice;
        RecyclerView routeRecycler = binding.rvShapping;
        binding.layoutOrderPolicy.mainContainer.setOnClickListener(v -> onPolicyClick(v));
        // The query key is read once here. For change and refund requests the attachment section
        // is shown with its own titles, and for every other key it is hidden.
        if (TextUtils.equals(orderReqInfo.getQueryKey(), "ischange")) {
            binding.layoutAttach.root.setVisibility(View.VISIBLE);
            binding.layoutAttach.tvChangeMessage.setText("改签信息");
            binding.layoutAttach.tvChangeReasonTitle.setText("改签原因");
        } else if (TextUtils.equals(orderReqInfo.getQueryKey(), "isreturn")) {
            binding.layoutAttach.root.setVisibility(View.VISIBLE);
            binding.layoutAttach.tvChangeMessage.setText("退款信息");
            binding.layoutAttach.tvChangeReasonTitle.setText("退款原因");
        } else {
            binding.layoutAttach.root.setVisibility(View.GONE);
        }
        binding.layoutOrderInsurance.rootLayout.setOnClickListener(v -> onInsuranceClick(v));
        insuranceText = binding.layoutOrderInsurance.insuranceText;
        orderNumberText = statusCard.tvOrderNumber;
        pnrText = statusCard.tvRecordNumber;
        passengerRecycler = binding.layoutPassengerMessageList.recyclerPassenger;
        OrderItemBinding otherMessage = binding.layoutOtherMessage;
        billFromText = otherMessage.orderFromText;
        createDateText = otherMessage.orderTimeText;
        submitterNameText = otherMessage.orderCountText;
        consignorNameText = otherMessage.orderClientText;
        cancelButton = statusCard.tvCancelOrder;
        recheckButton = statusCard.tvRepeatVerify;
        payButton = statusCard.tvPayOrder;
        confirmRefundButton = statusCard.tvSure;
        changeButton = statusCard.tvChangeOrder;
        refundButton = statusCard.tvReturnOrder;
        statusLayout = statusCard.llButtonContainer;
        approveRejectButton = statusCard.tvRejectOrder;
        approveButton = statusCard.tvTurnVerify;
        confirmApproveButton = statusCard.tvVerifyPass;
        amountLabel = statusCard.tvPriceLeftTitle;
        recordLabel = statusCard.tvLeftRecordNumber1;
        originalRecordLayout = statusCard.llRecord2;
        TextView recordNumberLabel2 = statusCard.tvLeftRecordNumber2;
        newPnrText = statusCard.tvRecordNumber2;
        statusIcon = binding.llOrderStatusTitle.ivOrderWait;
        attachmentRecycler = binding.layoutAttach.recyclerAttach;
        // Must come after attachmentRecycler is assigned on the line above.
        initAttachmentGrid();
        // Runs last because it reads confirmRefundButton and the other fields assigned above.
        setListeners();
    }

    /**
     * Some listeners go through the binding and some through the fields, but both point at the
     * same views. Each view gets exactly one listener here.
     */
    public final void setListeners() {
        binding.llOrderStatusTitle.tvOrderCopy.setOnClickListener(v -> onCopyOrderNumberClick(v));
        binding.llOrderStatusTitle.tvRecordCopy.setOnClickListener(v -> onCopyPnrClick(v));
        binding.llOrderStatusTitle.tvRecordCopy2.setOnClickListener(v -> onCopyPnrAltClick(v));
        binding.llOrderStatusTitle.tvPriceDetails.setOnClickListener(v -> onPassengersClick(v));
        binding.llOrderStatusTitle.tvCancelOrder.setOnClickListener(v -> onCancelOrderClick(v));
        binding.llOrderStatusTitle.tvPayOrder.setOnClickListener(v -> onPayClick(v));
        binding.llOrderStatusTitle.tvRepeatVerify.setOnClickListener(v -> onRecheckClick(v));
        confirmRefundButton.setOnClickListener(v -> onReturnClick(v));
        changeButton.setOnClickListener(v -> onChangeClick(v));
        refundButton.setOnClickListener(v -> onRefundClick(v));
        approveRejectButton.setOnClickListener(v -> onApproveRejectClick(v));
        approveButton.setOnClickListener(v -> onApproveClick(v));
        confirmApproveButton.setOnClickListener(v -> onConfirmApproveClick(v));
    }

    /**
     * The adapters must exist before the first load, because handleDetailResult notifies both of
     * them straight away.
     */
    public final void initAll() {
        initRouteList();
        initPassengerList();
        loadOrderDetail();
    }

    // Failed state that still offers the cancel and re-audit actions
    public final void showRecheckStatus() {
        statusIcon.setImageResource(R.drawable.icon_order_status_failed);
        statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fb6d68_ed312d);
        cancelButton.setVisibility(View.VISIBLE);
        recheckButton.setVisibility(View.VISIBLE);
    }

    // Shows the buttons and status colours that fit the order's query key and its status values
    public final void updateStatusUi(AppShoppingDOrderInfo info) {
        int paymentStatus = info.getPaymentStatus();
        int approveStatus = info.getApproveStatus();
        int returnStatus = info.getReturnStatus();
        int changeStatus = info.getChangeStatus();
        int saleStatus = info.getSaleStatus();
        int isTC = SessionStore.getInstance().getUserInfo().getIsTC();
        // These are reset on every call. The row is visible, the record label is the default, and
        // the original-record row is hidden. Only the "ischange" branch shows that row again. A
        // key matching no branch leaves the row visible but empty, since handleDetailResult
        // already hid every button.
        statusLayout.setVisibility(View.VISIBLE);
        recordLabel.setText("记录编号：");
        originalRecordLayout.setVisibility(View.GONE);
        // Payment status -2 gives the failed look with cancel. Status 1 gives cancel, plus pay
        // when a total exists: for example total "" shows cancel only, while "980" shows cancel
        // and pay. Any other status turns grey and hides the row.
        if (TextUtils.equals(orderReqInfo.getQueryKey(), "ispayment")) {
            statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fb6d68_ed312d);
            statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
            if (paymentStatus == -2) {
                showFailedStatus();
            } else if (paymentStatus == 1) {
                if (TextUtils.isEmpty(info.getTotal())) {
                    cancelButton.setVisibility(View.VISIBLE);
                } else {
                    cancelButton.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.VISIBLE);
                }
            } else {
                statusIcon.setImageResource(R.drawable.icon_order_status_failed);
                statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_acafbc_999bb3);
                hideStatusViews();
            }
        } else if (TextUtils.equals(orderReqInfo.getQueryKey(), "issale")) {
            amountLabel.setText("下单费用: ");
            // Sale status -2 gives the failed look. Status 2 shows buttons by the two flags: 0/0
            // shows change and refund, 0/1 shows change only, 1/0 shows refund only, and any other
            // pair hides the row. Any other sale status shows the in-process look with no buttons.
            if (saleStatus == -2) {
                showFailedStatus();
            } else if (saleStatus == 2) {
                statusIcon.setImageResource(R.drawable.icon_order_status_done);
                statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_6acdb3_59d578);
                if (info.getIsChange() == 0 && info.getIsReturn() == 0) {
                    changeButton.setVisibility(View.VISIBLE);
                    refundButton.setVisibility(View.VISIBLE);
                    refundButton.setBackgroundResource(R.drawable.trunk_bg_45r_ffffff_stoke_eb4e4e);
                    refundButton.setTextColor(hostContext.getResources().getColor(R.color.colorEB4E4E));
                } else if (info.getIsChange() == 0 && info.getIsReturn() == 1) {
                    changeButton.setVisibility(View.VISIBLE);
                } else if (info.getIsChange() == 1 && info.getIsReturn() == 0) {
                    refundButton.setVisibility(View.VISIBLE);
                    refundButton.setBackgroundResource(R.drawable.trunk_bg_45r_ffffff_stoke_eb4e4e);
                    refundButton.setTextColor(hostContext.getResources().getColor(R.color.colorEB4E4E));
                } else {
                    hideStatusViews();
                }
            } else {
                statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
                statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fbb168_ff7651);
                hideStatusViews();
            }
        } else if (TextUtils.equals(orderReqInfo.getQueryKey(), "isreturn")) {
            amountLabel.setText("退款金额: ");
            // Return status -2 offers cancel and recheck. Status 2 with isConfirm 1 offers cancel,
            // recheck and the refund confirm button, which runs onReturnClick. All other cases
            // hide the row. Status -1 is grey, 1, 3, 4 and 5 are in progress, and anything else is
            // done.
            if (returnStatus == -2) {
                showRecheckStatus();
            } else if (returnStatus == 2 && info.getIsConfirm() == 1) {
                cancelButton.setVisibility(View.VISIBLE);
                recheckButton.setVisibility(View.VISIBLE);
                confirmRefundButton.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
                statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fbb168_ff7651);
            } else {
                hideStatusViews();
                if (returnStatus == -1) {
                    statusIcon.setImageResource(R.drawable.icon_order_status_failed);
                    statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_acafbc_999bb3);
                } else if (returnStatus == 1) {
                    statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
                    statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fbb168_ff7651);
                } else if (returnStatus == 3) {
                    statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
                    statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fbb168_ff7651);
                } else if (returnStatus == 4) {
                    statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
                    statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fbb168_ff7651);
                } else if (returnStatus == 5) {
                    statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
                    statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fbb168_ff7651);
                } else {
                    statusIcon.setImageResource(R.drawable.icon_order_status_done);
                    statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_6acdb3_59d578);
                }
            }
        } else if (TextUtils.equals(orderReqInfo.getQueryKey(), "ischange")) {
            recordLabel.setText("原记录编号：");
            originalRecordLayout.setVisibility(View.VISIBLE);
            newPnrText.setText(info.getNewPnr());
            amountLabel.setText("改签费用: ");
            // Change status -2 offers cancel and recheck. Status 2 with isConfirm 1 offers cancel,
            // plus recheck and pay when a total exists. Statuses -1 and 1 hide the row. Status 3
            // keeps the row visible, but it is empty because every button was already hidden.
            // Anything else is done.
            if (changeStatus == -2) {
                showRecheckStatus();
            } else if (changeStatus == 2 && info.getIsConfirm() == 1) {
                statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
                statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fbb168_ff7651);
                if (TextUtils.isEmpty(info.getTotal())) {
                    cancelButton.setVisibility(View.VISIBLE);
                } else {
                    cancelButton.setVisibility(View.VISIBLE);
                    recheckButton.setVisibility(View.VISIBLE);
                    payButton.setVisibility(View.VISIBLE);
                }
            } else if (changeStatus == -1) {
                hideStatusViews();
                statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
                statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fbb168_ff7651);
            } else if (changeStatus == 1) {
                hideStatusViews();
                statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
                statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fbb168_ff7651);
            } else if (changeStatus == 3) {
                statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
                statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fbb168_ff7651);
            } else {
                hideStatusViews();
                statusIcon.setImageResource(R.drawable.icon_order_status_done);
                statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_6acdb3_59d578);
            }
        } else if (TextUtils.equals(orderReqInfo.getQueryKey(), "isapproved")) {
            // Only with status 1 and isTC 0 are actions offered. The submitter is matched first
            // and gets approve and cancel. Otherwise the approver gets reject, approve and
            // confirm-approve. Other statuses hide the row, -1 is red and 2 is done. Any other
            // status keeps the icon and background that were already shown.
            if (approveStatus == 1) {
                if (isTC == 0) {
                    String appUserId = SessionStore.getInstance().getUserInfo().getAppUserId();
                    if (TextUtils.equals(info.getSubmitterId(), appUserId)) {
                        approveButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.VISIBLE);
                        statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
                        statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fbb168_ff7651);
                    } else if (TextUtils.equals(info.getApproverId(), appUserId)) {
                        approveRejectButton.setVisibility(View.VISIBLE);
                        approveButton.setVisibility(View.VISIBLE);
                        confirmApproveButton.setVisibility(View.VISIBLE);
                        confirmApproveButton.setBackgroundResource(R.drawable.trunk_bg_45r_ffffff_stoke_eb4e4e);
                        confirmApproveButton.setTextColor(hostContext.getResources().getColor(R.color.colorEB4E4E));
                        statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
                        statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fbb168_ff7651);
                    } else {
                        hideStatusViews();
                    }
                } else {
                    hideStatusViews();
                }
            } else {
                hideStatusViews();
                if (approveStatus == -1) {
                    statusIcon.setImageResource(R.drawable.icon_order_status_failed);
                    statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fb6d68_ed312d);
                } else if (approveStatus == 2) {
                    statusIcon.setImageResource(R.drawable.icon_order_status_done);
                    statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_6acdb3_59d578);
                }
            }
        }
    }

    /**
     * Same icon and background as showRecheckStatus, but only the cancel button is offered.
     */
    public final void showFailedStatus() {
        statusIcon.setImageResource(R.drawable.icon_order_status_failed);
        cancelButton.setVisibility(View.VISIBLE);
        statusBackground.setBackgroundResource(R.drawable.trunk_bg_grident_fb6d68_ed312d);
    }

    /**
     * Four columns. The adapter shares the attachments list that handleDetailResult refills.
     */
    public final void initAttachmentGrid() {
        attachmentRecycler.setLayoutManager(new GridLayoutManager(hostContext, 4));
        attachmentAdapter = new ImageUrlAdapter(attachments);
        attachmentRecycler.setAdapter(attachmentAdapter);
    }
}
