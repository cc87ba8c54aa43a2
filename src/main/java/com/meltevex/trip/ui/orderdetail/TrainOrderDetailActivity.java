/*
 * Shows one train order fetched by orderId and queryKey, lets the user act on it, and tells the
 * order list when something changed. loadOrder fetches the detail into viewModel, and
 * bindOrderDetail fills the screen. bindOrderDetail also uses queryKey and that key's status field
 * to pick one of five bottom-bar layouts: cancel, approver, submitter, pay or change/return, or
 * none. Each action sends a request, then reloads with the order id the server returns, setting
 * needRefresh. onDestroy posts an EventOrderStatus only if needRefresh is set. passengerName is
 * shared between the passenger list and the notification callbacks.
 */
package com.meltevex.trip.ui.orderdetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.Balance;
import com.meltevex.trip.entity.dto.Guest;
import com.meltevex.trip.entity.dto.TplMessage;
import com.meltevex.trip.entity.dto.TrainCancelData;
import com.meltevex.trip.entity.dto.TrainOrderActionData;
import com.meltevex.trip.entity.dto.TrainOrderDetail;
import com.meltevex.trip.entity.events.EventOrderStatus;
import com.meltevex.trip.entity.events.EventTrainPay;
import com.meltevex.trip.entity.req.GetTplMessage;
import com.meltevex.trip.entity.req.ReqApproveInfo;
import com.meltevex.trip.entity.req.ReqSendTrip;
import com.meltevex.trip.entity.req.ReqTrainOrder;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.rsp.StringRsp;
import com.meltevex.trip.ui.guest.ApproveUserListActivity;

import app.util.DateUtils;
import app.util.Logger;
import app.util.StringUtils;

import app.core.SessionStore;
import app.ui.binding.TicketDetailBinding;
import app.ui.binding.TrainOrderDetailBinding;
import app.ui.base.BaseActivity;
import app.ui.base.ViewStateHelper;
import app.trip.order.ui.EmailNotifyDialog;
import app.trip.order.ui.MessageViewModel;
import app.trip.order.ui.PassengerPriceDialog;
import app.trip.order.ui.RejectDialog;
import app.trip.order.ui.SmsNotifyDialog;
import app.trip.order.ui.TrainOrderViewModel;
import app.trip.order.ui.WechatNotifyDialog;
import app.ui.dialog.BalanceDialog;
import app.ui.dialog.PayTypeDialog;
import app.ui.dialog.SimpleDialog;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements both dialog listener interfaces, so BalanceDialog and PayTypeDialog hand their
 * choices straight back to onBalanceSelected and onPayTypeSelected.
 */
public class TrainOrderDetailActivity extends BaseActivity implements BalanceDialog.BalanceSelectListener,
        PayTypeDialog.PayTypeSelectListener {
    public TrainOrderDetailBinding binding;

    /**
     * Holds the loaded TrainOrderDetail across reloads; every show*State method, the adapter and
     * the action methods read the order from here rather than from a local copy.
     */
    public TrainOrderViewModel viewModel;
    public MessageViewModel messageViewModel;

    /**
     * Picks which status field drives the screen; bindOrderDetail compares it with "ispayment",
     * "issale", "isreturn", "ischange" and "isapproved". The return and change results overwrite
     * it, so it can differ from the intent extra.
     */
    public String queryKey;
    /**
     * Starts as the intent extra, but each successful action replaces it with the id in the server
     * response, so later reloads and the onDestroy event use the newest id.
     */
    public String orderId;
    /**
     * Read once in onCreate; bindOrderDetail only offers the approval layouts when this is 0.
     */
    public int isTc;

    /**
     * Set by any action that changes the order; onDestroy posts the status event only when it is
     * true.
     */
    public boolean needRefresh;

    public PassengerAdapter passengerAdapter;

    /**
     * Written by PassengerAdapter.onNotifyClick just before PayTypeDialog opens, then read by
     * onPayTypeSelected, so it always names the last passenger whose notify label was tapped.
     */
    public String passengerName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TrainOrderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ViewModelProvider provider = new ViewModelProvider(this);
        viewModel = provider.get(TrainOrderViewModel.class);
        messageViewModel = provider.get(MessageViewModel.class);

        queryKey = getIntent().getStringExtra("queryKey");
        orderId = getIntent().getStringExtra("orderId");

        isTc = SessionStore.getInstance().getUserInfo().getIsTC();

        needRefresh = false;

        // Only wires listeners and the adapter; the first fetch happens in onResume, which runs
        // right after onCreate.
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads every time the screen comes to the foreground, using the inline status view
        // rather than a modal dialog. Android delivers onActivityResult before onResume, so
        // returning from the return or change screen starts two loads: one with the dialog and
        // this one.
        loadOrder(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 4099 is the request code used by openApproverList; the picked Guest comes back under the
        // "data" extra and its appUserId becomes the new approver.
        if (requestCode == 4099 && resultCode == RESULT_OK) {
            Guest guest = (Guest) data.getExtras().getSerializable("data");
            String appUserId = guest.getAppUserId();
            assignApprover(appUserId);
        } else if (requestCode == 4100 && resultCode == RESULT_OK) {
            // The return screen hands back a new order id. Switching queryKey to "isreturn" makes
            // the next bind read returnStatus instead of the previous status field.
            orderId = data.getStringExtra("order_id");
            queryKey = "isreturn";
            loadOrder(true);

            needRefresh = true;
        } else if (requestCode == 4101 && resultCode == RESULT_OK) {
            // Same as the return branch, but for the change screen (4101); from here on the screen
            // is driven by changeStatus.
            orderId = data.getStringExtra("order_id");
            queryKey = "ischange";
            loadOrder(true);

            needRefresh = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Skipped when nothing changed or no order ever loaded. The event carries the current
        // orderId and queryKey, which may differ from those in the starting intent after a return,
        // change or action.
        if (needRefresh && viewModel.getOrder() != null) {
            EventOrderStatus event = new EventOrderStatus();
            event.setOrderType(2);
            event.setOrderId(orderId);
            event.setQueryKey(queryKey);
            event.setOrderStatus(viewModel.getOrder().getOrderStatusName());

            EventBus.getDefault().post(event);
        }
    }

    public void setupViews() {
        binding.commIvNavBack.setOnClickListener(this::onBackClick);

        passengerAdapter = new PassengerAdapter();
        binding.listPassenger.setAdapter(passengerAdapter);

        // The failure layout inside the status view doubles as a retry button and reloads with the
        // modal dialog.
        binding.statusView.layoutFail.getRoot().setOnClickListener(this::onRetryClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRetryClick(View view) {
        loadOrder(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOrderPayed(EventTrainPay event) {
        loadOrder(true);

        needRefresh = true;
    }

    /**
     * isLoading chooses between a modal loading dialog (true, used after user actions) and the
     * inline status view (false, used from onResume). The content is hidden only while no order
     * has loaded yet, so a refresh keeps the previous data visible underneath.
     */
    public void loadOrder(boolean isLoading) {
        if (viewModel.getOrder() == null) {
            binding.layoutContent.setVisibility(View.INVISIBLE);
        }

        if (isLoading) {
            showLoadingDialog("加载中", false, null);
        } else {
            ViewStateHelper.showLoadingState(binding.statusView);
        }

        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();

        ReqTrainOrder req = new ReqTrainOrder();
        req.setQueryKey(queryKey);
        req.setOrderId(orderId);

        // The observer is bound to this activity's lifecycle, so a response that arrives after the
        // activity is destroyed is not delivered here.
        viewModel.loadOrderDetail(authToken, req).observe(this, new Observer<DL_Rsp<TrainOrderDetail>>() {
            @Override
            public void onChanged(DL_Rsp<TrainOrderDetail> rsp) {
                if (isLoading) {
                    hideLoadingDialog();
                }

                // On success the order is stored before binding, because bindOrderDetail and every
                // show*State method read it back from viewModel. On failure the error text
                // replaces the status view and the content visibility is left as it was.
                if (rsp.isBizSuccess()) {
                    viewModel.setOrder(rsp.getData());
                    bindOrderDetail();
                } else {
                    ViewStateHelper.showErrorState(binding.statusView, rsp.getFailMessage(), 1);
                }
            }
        });
    }

    /**
     * Requires a loaded order and a non-null queryKey. Each call rebuilds all listeners, so
     * lambdas capture the order object from this bind.
     */
    public void bindOrderDetail() {
        ViewStateHelper.hideStatusView(binding.statusView);
        binding.layoutContent.setVisibility(View.VISIBLE);

        TrainOrderDetail order = viewModel.getOrder();

        binding.tvTitleFrom.setText(order.getDepartureCityName());
        binding.tvTitleTo.setText(order.getArrivalCityName());

        // paymentStatus -2 gives the cancel layout. Status 1 gives the pay layout unless the total
        // is the "--" placeholder, e.g. status 1 with total "--" also ends in the cancel layout.
        // Any other value hides the bottom bar.
        if (queryKey.equals("ispayment")) {
            if (order.getPaymentStatus() == -2) {
                showCancelState();
            } else if (order.getPaymentStatus() == 1) {
                if ("--".equals(order.getTotal())) {
                    showCancelState();
                } else {
                    showPayState();
                }
            } else {
                showDefaultState();
            }
        } else if (queryKey.equals("issale")) {
            if (order.getSaleStatus() == -2) {
                showCancelState();
            } else if (order.getSaleStatus() == 2) {
                if (order.getIsChange() == 0 && order.getIsReturn() == 0) {
                    showChangeState();
                } else if (order.getIsChange() == 0 && order.getIsReturn() == 1) {
                    showCancelState();
                } else if (order.getIsChange() == 1 && order.getIsReturn() == 0) {
                    showCancelState();
                } else {
                    showDefaultState();
                }
            } else {
                showDefaultState();
            }
        } else if (queryKey.equals("isreturn")) {
            if (order.getReturnStatus() == -2) {
                showCancelState();
            } else {
                showDefaultState();
            }
        } else if (queryKey.equals("ischange")) {
            if (order.getChangeStatus() == -2) {
                showCancelState();
            } else if (order.getChangeStatus() == 2) {
                if ("--".equals(order.getTotal())) {
                    showCancelState();
                } else {
                    showPayState();
                }
            } else {
                showDefaultState();
            }
        } else if (queryKey.equals("isapproved")) {
            if (order.getApproveStatus() == 1) {
                if (isTc == 0) {
                    String appUserId = SessionStore.getInstance().getUserInfo().getAppUserId();
                    if (order.getSubmitterId().equals(appUserId)) {
                        showApproveState();
                    } else if (!StringUtils.isEmpty(order.getApproverId()) && order.getApproverId().equals(appUserId)) {
                        showApprovalActions();
                    } else {
                        showDefaultState();
                    }
                } else {
                    showDefaultState();
                }
            } else {
                showDefaultState();
            }
        }

        binding.tvOrderStatus.setText(order.getOrderStatusName());
        binding.statusDescText.setText(order.getOrderStatusDesc());
        // Tapping the status text opens the full description only when the text is cut off; see
        // onStatusDescClick.
        binding.statusDescText.setOnClickListener(v -> onStatusDescClick(order, v));

        // The currency prefix is added even when the total is the "--" placeholder.
        binding.tvTotalPrice.setText("¥" + order.getTotal());

        binding.tvOrderNumber.setText(order.getOrder_Number());
        binding.tvCopyOrderNum.setOnClickListener(v -> onCopyOrderNumberClick(order, v));

        // Nothing in this method shows the price row again, so it stays hidden for the return and
        // change views.
        if (queryKey.equals("isreturn") || queryKey.equals("ischange")) {
            binding.llPriceDetail.setVisibility(View.GONE);
        }

        binding.llPriceDetail.setOnClickListener(this::onPriceDetailClick);

        // Only the first segment is shown, so the order must contain at least one segment.
        TrainOrderDetail.Segments segments = order.getSegments().get(0);

        binding.tvDate.setText(formatDateTime(segments.getDepartureFullTime()));
        binding.tvDuration.setText("总时长 " + order.getDuration());
        // Both times are expected as "yyyy-MM-dd HH:mm"; substring(11) keeps just the "HH:mm"
        // part, e.g. "08:30", and substring(0, 10) below keeps the date part.
        binding.tvDepTime.setText(segments.getDepartureFullTime().substring(11));
        binding.tvDepStation.setText(segments.getDepartureCityName());
        binding.tvArrTime.setText(segments.getArriveFullTime().substring(11));
        binding.tvArrStation.setText(segments.getArrivalCityName());

        binding.tvTrainNo.setText(segments.getFlightNumber());

        String arrivalDate = segments.getArriveFullTime().substring(0, 10);
        String departDate = segments.getDepartureFullTime().substring(0, 10);
        // When the dates differ, the label shows "+N", where N is the day difference from
        // DateUtils; a trip arriving the next calendar day shows "+1". If parsing fails, N stays 0
        // and "+0" is shown.
        if (arrivalDate.equals(departDate)) {
            binding.dayOffsetText.setVisibility(View.GONE);
        } else {
            binding.dayOffsetText.setVisibility(View.VISIBLE);
            int arrivalDays = 0;
            try {
                arrivalDays = DateUtils.daysBetween(departDate, arrivalDate, "yyyy-MM-dd");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            binding.dayOffsetText.setText("+" + arrivalDays);
        }

        binding.tvRules.setOnClickListener(this::onRulesClick);

        // The adapter keeps no data of its own; it reads the passengers from viewModel, so this
        // call is what makes the list reflect the new order.
        passengerAdapter.notifyDataSetChanged();

        // An empty field shows the fixed placeholder text instead of a blank.
        binding.tvOrderFrom.setText(StringUtils.isEmpty(order.getBillFrom()) ? "无" : order.getBillFrom());
        binding.tvOrderCreateTime.setText(order.getOrder_CreateDate());

        binding.tvOrderPerson.setText(StringUtils.isEmpty(order.getSubmitterName()) ? "无" : order.getSubmitterName());
        if (StringUtils.isEmpty(order.getConsignorName())) {
            binding.tvOrderAccount.setText("无");
        } else {
            binding.tvOrderAccount.setText(order.getConsignorName());
        }
        binding.tvOrderBelongCompany.setText(order.getOrderBelong());

        // The apply-reason and approve-result rows are shown only when the server sent text for
        // them, and hidden again on a rebind if it no longer does.
        if (StringUtils.isEmpty(order.getApproveReason())) {
            binding.layoutApplyReason.setVisibility(View.GONE);
        } else {
            binding.layoutApplyReason.setVisibility(View.VISIBLE);
            binding.tvApplyReason.setText(order.getApproveReason());
        }

        if (StringUtils.isEmpty(order.getApproveResult())) {
            binding.layoutApproveReason.setVisibility(View.GONE);
        } else {
            binding.layoutApproveReason.setVisibility(View.VISIBLE);
            binding.tvApproveReason.setText(order.getApproveResult());
        }
    }

    private void onStatusDescClick(TrainOrderDetail order, View v) {
        Layout layout = binding.statusDescText.getLayout();
        int lineCount = binding.statusDescText.getLineCount();
        int ellipsisCount = layout.getEllipsisCount(lineCount - 1);
        boolean hasEllipsis = binding.statusDescText.getLineCount() > 2 || ellipsisCount != 0;

        Logger.info("hasEllipsis=" + hasEllipsis);

        if (hasEllipsis) {
            SimpleDialog dialog = new SimpleDialog(this);
            dialog.setTitle(order.getOrderStatusName());
            dialog.setContent(order.getOrderStatusDesc());
            dialog.setRightButton("确定", null);
            dialog.show();
        }
    }

    private void onCopyOrderNumberClick(TrainOrderDetail order, View view) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Copies the order number from the order captured when the screen was bound.
        ClipData clipData = ClipData.newPlainText(null, order.getOrder_Number());
        clipboardManager.setPrimaryClip(clipData);

        showToastMessage("复制成功");
    }

    private void onPriceDetailClick(View view) {
        // The dialog gets the full passenger list of the current order and does its own
        // per-passenger price display.
        PassengerPriceDialog passengerPriceDialog = PassengerPriceDialog.newInstance(viewModel.getOrder().getPassengers());
        passengerPriceDialog.show(getSupportFragmentManager(), "price_dialog");
    }

    private void onRulesClick(View view) {
        Intent intent = new Intent(this, TrainOrderPolicyActivity.class);
        // The rules lists are cast to Serializable for the intent, so at runtime they must be
        // Serializable lists or the cast throws.
        intent.putExtra("return_rules", (Serializable) viewModel.getOrder().getReturnRules());
        intent.putExtra("change_rules", (Serializable) viewModel.getOrder().getChangeRules());
        startActivity(intent);
    }

    /**
     * Expects "yyyy-MM-dd HH:mm" input. It returns the date part followed by a space and the
     * weekday name that DateUtils derives from the same text.
     */
    public String formatDateTime(String dateTimeText) {
        return DateUtils.format2("yyyy-MM-dd", DateUtils.parseDate(dateTimeText, "yyyy-MM-dd HH:mm")) + " "
                + DateUtils.getWeekdayName(dateTimeText);
    }

    /**
     * Shows just the single-button layout; all clicks go to onCancelActionClick, which decides
     * from the same fields whether the button cancels or opens another screen.
     */
    public void showCancelState() {
        TrainOrderDetail order = viewModel.getOrder();
        binding.bottomActionBar.setVisibility(View.VISIBLE);
        binding.payActionLayout.setVisibility(View.GONE);
        binding.approverActionLayout.setVisibility(View.GONE);
        binding.submitterActionLayout.setVisibility(View.GONE);
        binding.singleActionLayout.setVisibility(View.VISIBLE);
        binding.ticketActionLayout.setVisibility(View.GONE);
        binding.singleActionButton.setOnClickListener(v -> onCancelActionClick(order, v));

        if ("ispayment".equals(queryKey)) {
            if (order.getPaymentStatus() == -2) {
                binding.singleActionButton.setText("取消");
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_red);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_failed);
            } else if (order.getPaymentStatus() == 1) {
                binding.singleActionButton.setText("取消");
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_red);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
            }
        } else if ("issale".equals(queryKey)) {
            if (order.getSaleStatus() == -2) {
                binding.singleActionButton.setText("取消");
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_red);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_failed);
            } else if (order.getSaleStatus() == 2) {
                if (order.getIsChange() == 1 && order.getIsReturn() == 0) {
                    binding.singleActionButton.setText("退票");
                    binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_green);
                    binding.statusIcon.setImageResource(R.drawable.icon_order_status_done);
                } else if (order.getIsChange() == 0 && order.getIsReturn() == 1) {
                    binding.singleActionButton.setText("改签");
                    binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_green);
                    binding.statusIcon.setImageResource(R.drawable.icon_order_status_done);
                }
            }
        } else if ("isreturn".equals(queryKey)) {
            if (order.getReturnStatus() == -2) {
                binding.singleActionButton.setText("取消");
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_red);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_failed);
            }
        } else if ("ischange".equals(queryKey)) {
            if (order.getChangeStatus() == -2) {
                binding.singleActionButton.setText("取消");
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_red);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_failed);
            } else if (order.getChangeStatus() == 2) {
                binding.singleActionButton.setText("取消");
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_red);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
            }
        }
    }

    /**
     * Only a sold order with saleStatus 2 is routed to the return or change screen, by the same
     * flag pairs that set the label. Every other case sends a cancel request, and cancelOrder
     * picks the change-cancel endpoint for "ischange".
     */
    private void onCancelActionClick(TrainOrderDetail order, View view) {
        if ("issale".equals(queryKey) && order.getSaleStatus() == 2) {
            if (order.getIsChange() == 1 && order.getIsReturn() == 0) {
                openReturnOrder();
            } else if (order.getIsChange() == 0 && order.getIsReturn() == 1) {
                openChangeOrder();
            }
        } else {
            cancelOrder();
        }
    }

    /**
     * Approver layout: accept approves directly, the apply button opens the user picker to pass
     * the approval to someone else, and reject asks for a reason first.
     */
    public void showApprovalActions() {
        TrainOrderDetail order = viewModel.getOrder();
        binding.bottomActionBar.setVisibility(View.VISIBLE);
        binding.payActionLayout.setVisibility(View.GONE);
        binding.approverActionLayout.setVisibility(View.VISIBLE);
        binding.submitterActionLayout.setVisibility(View.GONE);
        binding.singleActionLayout.setVisibility(View.GONE);
        binding.ticketActionLayout.setVisibility(View.GONE);

        binding.tvApproveAccept.setOnClickListener(this::onApproveClick);
        binding.tvApproveApply.setOnClickListener(this::onApproverSelectClick);
        binding.tvApproveReject.setOnClickListener(this::onRejectClick);

        binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_orange);
        binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
    }

    /**
     * Submitter layout: choose an approver through the picker, or withdraw by cancelling the
     * order.
     */
    public void showApproveState() {
        TrainOrderDetail order = viewModel.getOrder();
        binding.bottomActionBar.setVisibility(View.VISIBLE);
        binding.payActionLayout.setVisibility(View.GONE);
        binding.approverActionLayout.setVisibility(View.GONE);
        binding.submitterActionLayout.setVisibility(View.VISIBLE);
        binding.singleActionLayout.setVisibility(View.GONE);
        binding.ticketActionLayout.setVisibility(View.GONE);

        binding.tvToApproveApply.setOnClickListener(this::onApproverListClick);
        binding.tvToApproveCancel.setOnClickListener(this::onCancelApproveClick);

        binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_orange);
        binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
    }

    /**
     * The pay button repeats the total on its label; onPayClick ignores taps while that total is
     * "--".
     */
    public void showPayState() {
        binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_red);
        binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);

        binding.bottomActionBar.setVisibility(View.VISIBLE);
        binding.payActionLayout.setVisibility(View.VISIBLE);
        binding.approverActionLayout.setVisibility(View.GONE);
        binding.submitterActionLayout.setVisibility(View.GONE);
        binding.singleActionLayout.setVisibility(View.GONE);
        binding.ticketActionLayout.setVisibility(View.GONE);

        TrainOrderDetail order = viewModel.getOrder();
        binding.tvCancelOrder.setOnClickListener(this::onCancelClick);

        binding.tvPayOrder.setText("支付¥" + order.getTotal());
        binding.tvPayOrder.setOnClickListener(v -> onPayClick(order, v));
    }

    /**
     * Both operations stay available here, shown for a sold order where neither a change nor a
     * return has happened.
     */
    public void showChangeState() {
        TrainOrderDetail order = viewModel.getOrder();
        binding.bottomActionBar.setVisibility(View.VISIBLE);
        binding.payActionLayout.setVisibility(View.GONE);
        binding.approverActionLayout.setVisibility(View.GONE);
        binding.submitterActionLayout.setVisibility(View.GONE);
        binding.singleActionLayout.setVisibility(View.GONE);
        binding.ticketActionLayout.setVisibility(View.VISIBLE);

        binding.tvSaleChange.setOnClickListener(this::onChangeClick);
        binding.tvSaleReturn.setOnClickListener(this::onReturnClick);

        binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_green);
        binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
    }

    /**
     * Hides all actions and only colours the header by status; any value not listed falls back to
     * orange with the in-process icon. For "isapproved", -1 uses red where the other keys use
     * gray.
     */
    public void showDefaultState() {
        binding.bottomActionBar.setVisibility(View.GONE);

        TrainOrderDetail order = viewModel.getOrder();

        if ("ispayment".equals(queryKey)) {
            if (order.getPaymentStatus() == -1) {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_gray);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_failed);
            } else if (order.getPaymentStatus() == 2) {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_green);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_done);
            } else {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_orange);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
            }
        } else if ("issale".equals(queryKey)) {
            if (order.getSaleStatus() == -1) {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_gray);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_failed);
            } else if (order.getSaleStatus() == 1) {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_orange);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
            } else {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_orange);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
            }
        } else if ("isreturn".equals(queryKey)) {
            if (order.getReturnStatus() == -1) {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_gray);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_failed);
            } else if (order.getReturnStatus() == 1
                            || order.getReturnStatus() == 2
                            || order.getReturnStatus() == 3
                            || order.getReturnStatus() == 4
                            || order.getReturnStatus() == 5) {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_orange);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
            } else if (order.getReturnStatus() == 10) {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_green);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_done);
            } else {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_orange);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
            }
        } else if ("ischange".equals(queryKey)) {
            if (order.getChangeStatus() == -1) {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_gray);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_failed);
            } else if (order.getChangeStatus() == 1 || order.getChangeStatus() == 3) {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_orange);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
            } else {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_orange);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
            }
        } else if ("isapproved".equals(queryKey)) {
            if (order.getApproveStatus() == -1) {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_red);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_failed);
            } else if (order.getApproveStatus() == 2) {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_green);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_done);
            } else {
                binding.statusHeader.setBackgroundResource(R.drawable.shape_order_status_bg_orange);
                binding.statusIcon.setImageResource(R.drawable.icon_order_status_inprocess);
            }
        }
    }

    private void onReturnClick(View view) {
        openReturnOrder();
    }

    private void onChangeClick(View view) {
        openChangeOrder();
    }

    /**
     * Quietly ignores the tap when the total is the "--" placeholder; payOrder checks further that
     * the total parses as a number.
     */
    private void onPayClick(TrainOrderDetail order, View view) {
        if ("--".equals(order.getTotal())) {
            return;
        }

        payOrder();
    }

    private void onApproverListClick(View view) {
        openApproverList();
    }

    private void onCancelApproveClick(View view) {
        cancelOrder();
    }

    private void onCancelClick(View view) {
        cancelOrder();
    }

    private void onRejectClick(View view) {
        showRefuseDialog();
    }

    private void onApproverSelectClick(View view) {
        openApproverList();
    }

    private void onApproveClick(View view) {
        approveOrder();
    }

    public void openApproverList() {
        Intent intent = new Intent(this, ApproveUserListActivity.class);
        // The result returns through onActivityResult with code 4099 and leads to assignApprover.
        startActivityForResult(intent, 4099);
    }

    public void openReturnOrder() {
        Intent intent = new Intent(this, TrainOrderReturnActivity.class);
        // The whole loaded order goes to the return screen under "data"; its result comes back as
        // 4100 with a new order id.
        intent.putExtra("data", viewModel.getOrder());
        startActivityForResult(intent, 4100);
    }

    public void openChangeOrder() {
        Intent intent = new Intent(this, TrainOrderChangeActivity.class);
        intent.putExtra("data", viewModel.getOrder());
        startActivityForResult(intent, 4101);
    }

    /**
     * Shared by the pay layout, the submitter layout and the single-button layout. "ischange" uses
     * the change-cancel call, and all other keys use the order-cancel call. Both results reload
     * using the order id the server returns.
     */
    public void cancelOrder() {
        showLoadingDialog("取消中...", false, null);

        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        if ("ischange".equals(queryKey)) {
            viewModel.cancelChange(authToken, orderId).observe(this, rsp -> onChangeCancelResult(rsp));
        } else {
            viewModel.cancelOrder(authToken, orderId).observe(this, rsp -> onCancelResult(rsp));
        }
    }

    public void approveOrder() {
        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        String appUserId = SessionStore.getInstance().getUserInfo().getAppUserId();

        ReqApproveInfo req = new ReqApproveInfo();
        // The request uses the loaded order's own id rather than the orderId field, and names the
        // current user as approver.
        req.setOrderId(viewModel.getOrder().getOrder_Id());
        req.setApproverId(appUserId);
        req.setIsApproved(1);
        req.setApproveKind(2);

        showLoadingDialog("", true, null);
        viewModel.approveOrder(authToken, req).observe(this, rsp -> onApproveResult(rsp));
    }

    /**
     * Only a confirmed reason sends a request; cancelling the dialog does nothing.
     */
    public void showRefuseDialog() {
        RejectDialog rejectDialog = new RejectDialog(this);
        rejectDialog.setListener(new RejectDialog.RejectListener() {
            @Override
            public void onConfirm(String reason) {
                refuseWithReason(reason);
            }

            @Override
            public void onCancel() {

            }
        });
        rejectDialog.show();
    }

    public void refuseWithReason(String reason) {
        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        String appUserId = SessionStore.getInstance().getUserInfo().getAppUserId();

        ReqApproveInfo req = new ReqApproveInfo();
        req.setOrderId(viewModel.getOrder().getOrder_Id());
        req.setApproverId(appUserId);
        req.setIsApproved(1);
        req.setApproveKind(2);
        // Same fields as approveOrder plus the typed reason, sent through the separate refuseOrder
        // call.
        req.setApplyResult(reason);

        showLoadingDialog("", true, null);
        viewModel.refuseOrder(authToken, req).observe(this, rsp -> onRefuseResult(rsp));
    }

    /**
     * The chosen user is sent as approverId through viewModel.transferOrder.
     */
    public void assignApprover(String appUserId) {
        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();

        // Built with the same orderId, isApproved and approveKind values as approveOrder; only the
        // approver id, taken from the picker, differs.
        ReqApproveInfo req = new ReqApproveInfo();
        req.setOrderId(viewModel.getOrder().getOrder_Id());
        req.setApproverId(appUserId);
        req.setIsApproved(1);
        req.setApproveKind(2);

        showLoadingDialog("", true, null);
        viewModel.transferOrder(authToken, req).observe(this, rsp -> onAssignApproverResult(rsp));
    }

    /**
     * Parses the total only to validate it: a value such as "--" throws NumberFormatException,
     * shows an error toast and stops before any network call. The real amount is parsed again in
     * onBalanceSelected.
     */
    public void payOrder() {
        try {
            Double.valueOf(viewModel.getOrder().getTotal());
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            showToastMessage("支付金额异常");
            return;
        }

        showLoadingDialog("", true, null);
        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        viewModel.loadBalance(authToken).observe(this, rsp -> onBalanceLoaded(rsp));
    }

    /**
     * Keeps the last entry with payKind 8 as alipayBalance and the last with payKind 5 as
     * wechatBalance, ignoring other kinds. With neither, it stops with a toast. With both, the
     * list is ordered wechat first, then alipay, and the user picks from a dialog. With one, that
     * one is used directly.
     */
    private void onBalanceLoaded(ListRsp<Balance> rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            Balance alipayBalance = null;
            Balance wechatBalance = null;
            for (Balance balance : rsp.getData()) {
                if (balance.getPayKind() == 8) {
                    alipayBalance = balance;
                } else if (balance.getPayKind() == 5) {
                    wechatBalance = balance;
                }
            }

            List<Balance> balances = new ArrayList<>();
            if (alipayBalance == null && wechatBalance == null) {
                showToastMessage("支付异常");
                return;
            }

            if (wechatBalance != null) {
                balances.add(wechatBalance);
            }
            if (alipayBalance != null) {
                balances.add(alipayBalance);
            }
            if (balances.size() > 1) {
                BalanceDialog balanceDialog = BalanceDialog.newInstance(balances);
                balanceDialog.show(getSupportFragmentManager(), "pay_type");
            } else {
                onBalanceSelected(balances.get(0));
            }
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    @Override
    public void onBalanceSelected(Balance balance) {
        // The total was already checked in payOrder; the description shown to the payer is
        // "departure - arrival" built from the city names.
        double amount = Double.valueOf(viewModel.getOrder().getTotal());
        String payText = viewModel.getOrder().getDepartureCityName()
                + " - " + viewModel.getOrder().getArrivalCityName();
        PayActivity.startTrainPay(this, payText, amount, balance, viewModel.getOrder().getOrder_Id());
    }

    /**
     * Although it comes from PayTypeDialog, this is used for passenger notifications: the chosen
     * tplType picks the channel, and the template is requested for passengerName on this order.
     */
    @Override
    public void onPayTypeSelected(int tplType) {
        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        GetTplMessage req = new GetTplMessage();
        req.setName(passengerName);
        req.setOrderId(orderId);
        req.setQueryKey(queryKey);
        req.setOrderKind(2);

        showLoadingDialog("加载中", true, null);
        messageViewModel.loadTplMessage(authToken, req).observe(this, rsp -> onTplMessageResult(tplType, rsp));
    }

    /**
     * 1 opens the SMS dialog, 2 the email dialog and 3 the share dialog; any other value just
     * closes the loading dialog.
     */
    private void onTplMessageResult(int tplType, DL_Rsp<TplMessage> rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            switch (tplType) {
                case 1:
                    sendSmsMessage(rsp.getData());
                    break;
                case 2:
                    sendEmail(rsp.getData());
                    break;
                case 3:
                    shareToWechat(rsp.getData());
                    break;
            }
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    public void sendSmsMessage(TplMessage data) {
        SmsNotifyDialog dialog = new SmsNotifyDialog(this);
        // The dialog is prefilled from the template, and its listener receives the content and
        // mobile number as the user edited them.
        dialog.setPhone(data.getMobile());
        dialog.setContent(data.getContent());
        dialog.setListener(new SmsNotifyDialog.SmsNotifyListener() {
            @Override
            public void onConfirm(String content, String mobile) {
                String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();

                ReqSendTrip req = new ReqSendTrip();
                req.setContent(content);
                req.setMobile(mobile);
                req.setKind(1);
                req.setSubject("短信通知");

                showLoadingDialog("", true, null);
                messageViewModel.sendTripMessage(authToken, req).observe(TrainOrderDetailActivity.this, rsp -> {
                    hideLoadingDialog();
                    if (rsp.isBizSuccess()) {
                        showToastMessage("发送成功");
                    } else {
                        showToastMessage(rsp.getFailMessage());
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * When sendWechat is true, the same request is resent with kind 3 after the email succeeds.
     * The loading dialog stays up until that second response reaches onMessageSent; otherwise it
     * closes here with a success toast.
     */
    public void sendEmail(TplMessage data) {
        EmailNotifyDialog dialog = new EmailNotifyDialog(this);
        dialog.setEmail(data.getEmail());
        dialog.setContent(data.getContent());
        dialog.setListener(new EmailNotifyDialog.EmailNotifyListener() {
            @Override
            public void onConfirm(String content, String email, boolean sendWechat) {
                String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();

                ReqSendTrip req = new ReqSendTrip();
                req.setContent(content);
                req.setEmail(email);
                req.setKind(2);
                req.setSubject("邮箱通知");

                showLoadingDialog("", true, null);
                messageViewModel.sendTripMessage(authToken, req).observe(TrainOrderDetailActivity.this, rsp -> {
                    if (rsp.isBizSuccess()) {
                        if (sendWechat) {
                            req.setKind(3);
                            sendEmailTrip(req, authToken);
                        } else {
                            hideLoadingDialog();
                            showToastMessage("发送成功");
                        }
                    } else {
                        hideLoadingDialog();
                        showToastMessage(rsp.getFailMessage());
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show();
    }

    /**
     * Used only as the second step of sendEmail; onMessageSent closes the loading dialog that
     * sendEmail left open.
     */
    public void sendEmailTrip(ReqSendTrip req, String authToken) {
        messageViewModel.sendTripMessage(authToken, req).observe(this, rsp -> onMessageSent(rsp));
    }

    public void shareToWechat(TplMessage data) {
        WechatNotifyDialog dialog = new WechatNotifyDialog(this);
        dialog.setContent(data.getContent());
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
     * On success, takes the order id returned by the server, marks the list for refresh and
     * reloads the detail with the modal dialog.
     */
    private void onCancelResult(DL_Rsp<TrainCancelData> rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            needRefresh = true;
            orderId = rsp.getData().getOrderid();
            loadOrder(true);
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    /**
     * Same as onCancelResult, but for the change-cancel request made when queryKey is "ischange".
     */
    private void onChangeCancelResult(DL_Rsp<TrainCancelData> rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            needRefresh = true;
            orderId = rsp.getData().getOrderid();
            loadOrder(true);
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    private void onMessageSent(StringRsp rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            showToastMessage("发送成功");
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    /**
     * Approval, refusal and reassignment all finish the same way: adopt the returned order id, set
     * needRefresh and reload.
     */
    private void onApproveResult(DL_Rsp<TrainOrderActionData> rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            needRefresh = true;
            orderId = rsp.getData().getOrderid();
            loadOrder(true);
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    private void onRefuseResult(DL_Rsp<TrainOrderActionData> rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            needRefresh = true;
            orderId = rsp.getData().getOrderid();
            loadOrder(true);
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    private void onAssignApproverResult(DL_Rsp<TrainOrderActionData> rsp) {
        hideLoadingDialog();
        if (rsp.isBizSuccess()) {
            needRefresh = true;
            orderId = rsp.getData().getOrderid();
            loadOrder(true);
        } else {
            showToastMessage(rsp.getFailMessage());
        }
    }

    /**
     * An inner class reading the current order through the activity's viewModel, so one adapter
     * instance serves every reload.
     */
    public class PassengerAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public PassengerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // Returns 0 before the first successful load, so the list stays empty until
            // bindOrderDetail calls notifyDataSetChanged.
            if (viewModel.getOrder() != null) {
                return viewModel.getOrder().getPassengers().size();
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int position) {
            // Returns the index rather than a passenger; callers get the data by indexing into the
            // order's passengers.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(R.layout.activity_train_order_detail_passenger_item, parent, false);
            }
            // Rebinds the recycled view on every call, so every field below must be set in every
            // branch to clear values left by an earlier row.
            TicketDetailBinding binding = TicketDetailBinding.bind(view);

            TrainOrderDetail.Passenger passenger = viewModel.getOrder().getPassengers().get(position);
            binding.nameText.setText(passenger.getShowName());
            binding.typeText.setText(passenger.getPassengerKind());
            binding.idTypeText.setText(passenger.getShowIDKind());
            binding.idNumText.setText(passenger.getShowIDNumber());

            if (StringUtils.isEmpty(passenger.getTicketNo())) {
                binding.ticketText.setText("暂无");
            } else {
                binding.ticketText.setText(passenger.getTicketNo());
            }

            if (StringUtils.isEmpty(passenger.getPassPortRemark())) {
                binding.remarkLayout.setVisibility(View.GONE);
            } else {
                binding.remarkLayout.setVisibility(View.VISIBLE);
                binding.remarkText.setText(passenger.getPassPortRemark());
            }

            // Only a sold ticket shows the status labels and the notify action. A return takes
            // precedence over a change, e.g. isReturn 1 and isChange 1 shows the return status
            // name. A sold ticket with neither flag shows the sold label.
            if (passenger.getIsSale() == 1) {
                binding.ticketSaledText.setVisibility(View.VISIBLE);
                binding.ticketChangedText.setVisibility(View.GONE);
                binding.ticketNotifyText.setVisibility(View.VISIBLE);
                binding.ticketSaledText.setText("已出票");

                if (passenger.getIsReturn() == 1) {
                    binding.ticketChangedText.setText(passenger.getReturnStatusName());
                    binding.ticketChangedText.setVisibility(View.VISIBLE);
                    binding.ticketSaledText.setVisibility(View.GONE);
                } else if (passenger.getIsChange() == 1) {
                    binding.ticketSaledText.setVisibility(View.GONE);
                    binding.ticketChangedText.setVisibility(View.VISIBLE);
                    binding.ticketChangedText.setText(passenger.getChangeStatusName());
                }
            } else {
                binding.ticketSaledText.setVisibility(View.GONE);
                binding.ticketChangedText.setVisibility(View.GONE);
                binding.ticketNotifyText.setVisibility(View.GONE);
            }

            // The listener is set even when the notify label is hidden; the rebinding above
            // replaces it for each row.
            binding.ticketNotifyText.setOnClickListener(v -> onNotifyClick(passenger, v));

            return view;
        }

        /**
         * Stores the name in the activity so that onPayTypeSelected, called later by
         * PayTypeDialog, knows which passenger the template is for.
         */
        private void onNotifyClick(TrainOrderDetail.Passenger passenger, View view) {
            passengerName = passenger.getShowName();

            PayTypeDialog payTypeDialog = PayTypeDialog.newInstance();
            payTypeDialog.show(getSupportFragmentManager(), "notify_dialog");
        }
    }

}
