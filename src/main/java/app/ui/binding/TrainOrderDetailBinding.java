/*
 * Holds typed references to the views of a train order detail screen: route and time texts, order
 * details, passenger list, price detail, reason panels, status header and several groups of action
 * buttons. inflate builds the view tree and hands it to bind, which looks up every required child
 * in a fixed order and throws as soon as one is absent. When all are found, the constructor copies
 * most of them into public final fields, several under names that differ from their layout ids.
 * The loading area is wrapped in its own StateViewsBinding rather than kept as a raw view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.ExpandHeightListView;
import com.flyco.roundview.RoundTextView;

/**
 * View binding class for the {@code activity_train_order_detail} layout.
 */
public final class TrainOrderDetailBinding {
    /**
     * The same view bind received, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootView;
    public final ImageView commIvNavBack;
    /**
     * Holds iv_order_status. Several fields below are named differently from the ids bind looks
     * them up by, so trace a view to the layout through its id, not the field name.
     */
    public final ImageView statusIcon;
    /**
     * Holds layout_action_approve.
     */
    public final LinearLayout approverActionLayout;
    /**
     * Holds layout_action_change.
     */
    public final LinearLayout singleActionLayout;
    /**
     * Holds layout_action_pay.
     */
    public final LinearLayout payActionLayout;
    /**
     * Holds layout_action_sale.
     */
    public final LinearLayout ticketActionLayout;
    /**
     * Holds layout_action_to_approve.
     */
    public final LinearLayout submitterActionLayout;
    /**
     * Holds layout_actions.
     */
    public final FrameLayout bottomActionBar;
    public final LinearLayout layoutApplyReason;
    public final LinearLayout layoutApproveReason;
    public final NestedScrollView layoutContent;
    /**
     * Binding for the layout_for_load child, produced by StateViewsBinding.bind from the raw view.
     */
    public final StateViewsBinding statusView;
    /**
     * Holds layout_order_status.
     */
    public final ConstraintLayout statusHeader;
    public final ExpandHeightListView listPassenger;
    public final LinearLayout llPriceDetail;
    /**
     * Holds tv_action_change.
     */
    public final RoundTextView singleActionButton;
    public final TextView tvApplyReason;
    public final RoundTextView tvApproveAccept;
    public final RoundTextView tvApproveApply;
    public final TextView tvApproveReason;
    public final RoundTextView tvApproveReject;
    public final TextView tvArrStation;
    public final TextView tvArrTime;
    public final RoundTextView tvCancelOrder;
    public final RoundTextView tvCopyOrderNum;
    public final TextView tvDate;
    public final TextView tvDepStation;
    public final TextView tvDepTime;
    public final TextView tvDuration;
    public final TextView tvOrderAccount;
    public final TextView tvOrderBelongCompany;
    public final TextView tvOrderCreateTime;
    public final TextView tvOrderFrom;
    public final TextView tvOrderNumber;
    public final TextView tvOrderPerson;
    public final TextView tvOrderStatus;
    /**
     * Holds tv_order_status_desc.
     */
    public final TextView statusDescText;
    /**
     * Holds tv_past.
     */
    public final TextView dayOffsetText;
    public final RoundTextView tvPayOrder;
    public final TextView tvRules;
    public final RoundTextView tvSaleChange;
    public final RoundTextView tvSaleReturn;
    public final TextView tvTitleFrom;
    public final TextView tvTitleTo;
    public final RoundTextView tvToApproveApply;
    public final RoundTextView tvToApproveCancel;
    public final TextView tvTotalPrice;
    public final TextView tvTrainNo;

    // ivArrow, ivTitleArrow, titleBar and tvTotalPriceLabel are checked but not kept.
    public TrainOrderDetailBinding(LinearLayout rootView, ImageView commIvNavBack, ImageView ivArrow,
            ImageView ivOrderStatus, ImageView ivTitleArrow, LinearLayout layoutActionApprove,
            LinearLayout layoutActionChange, LinearLayout layoutActionPay, LinearLayout layoutActionSale,
            LinearLayout layoutActionToApprove, FrameLayout layoutActions, LinearLayout layoutApplyReason,
            LinearLayout layoutApproveReason, NestedScrollView layoutContent, StateViewsBinding layoutForLoad,
            ConstraintLayout layoutOrderStatus, ExpandHeightListView listPassenger, LinearLayout llPriceDetail,
            ConstraintLayout titleBar, RoundTextView tvActionChange, TextView tvApplyReason,
            RoundTextView tvApproveAccept, RoundTextView tvApproveApply, TextView tvApproveReason,
            RoundTextView tvApproveReject, TextView tvArrStation, TextView tvArrTime, RoundTextView tvCancelOrder,
            RoundTextView tvCopyOrderNum, TextView tvDate, TextView tvDepStation, TextView tvDepTime,
            TextView tvDuration, TextView tvOrderAccount, TextView tvOrderBelongCompany,
            TextView tvOrderCreateTime, TextView tvOrderFrom, TextView tvOrderNumber, TextView tvOrderPerson,
            TextView tvOrderStatus, TextView tvOrderStatusDesc, TextView tvPast, RoundTextView tvPayOrder,
            TextView tvRules, RoundTextView tvSaleChange, RoundTextView tvSaleReturn, TextView tvTitleFrom,
            TextView tvTitleTo, RoundTextView tvToApproveApply, RoundTextView tvToApproveCancel,
            TextView tvTotalPrice, TextView tvTotalPriceLabel, TextView tvTrainNo) {
        // Parameters come in the same order as the lookups in bind. Many share a type, so swapping
        // two of the same type still compiles but wires the wrong view to a field.
        this.rootView = rootView;
        this.commIvNavBack = commIvNavBack;
        this.statusIcon = ivOrderStatus;
        this.approverActionLayout = layoutActionApprove;
        this.singleActionLayout = layoutActionChange;
        this.payActionLayout = layoutActionPay;
        this.ticketActionLayout = layoutActionSale;
        this.submitterActionLayout = layoutActionToApprove;
        this.bottomActionBar = layoutActions;
        this.layoutApplyReason = layoutApplyReason;
        this.layoutApproveReason = layoutApproveReason;
        this.layoutContent = layoutContent;
        this.statusView = layoutForLoad;
        this.statusHeader = layoutOrderStatus;
        this.listPassenger = listPassenger;
        this.llPriceDetail = llPriceDetail;
        this.singleActionButton = tvActionChange;
        this.tvApplyReason = tvApplyReason;
        this.tvApproveAccept = tvApproveAccept;
        this.tvApproveApply = tvApproveApply;
        this.tvApproveReason = tvApproveReason;
        this.tvApproveReject = tvApproveReject;
        this.tvArrStation = tvArrStation;
        this.tvArrTime = tvArrTime;
        this.tvCancelOrder = tvCancelOrder;
        this.tvCopyOrderNum = tvCopyOrderNum;
        this.tvDate = tvDate;
        this.tvDepStation = tvDepStation;
        this.tvDepTime = tvDepTime;
        this.tvDuration = tvDuration;
        this.tvOrderAccount = tvOrderAccount;
        this.tvOrderBelongCompany = tvOrderBelongCompany;
        this.tvOrderCreateTime = tvOrderCreateTime;
        this.tvOrderFrom = tvOrderFrom;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderPerson = tvOrderPerson;
        this.tvOrderStatus = tvOrderStatus;
        this.statusDescText = tvOrderStatusDesc;
        this.dayOffsetText = tvPast;
        this.tvPayOrder = tvPayOrder;
        this.tvRules = tvRules;
        this.tvSaleChange = tvSaleChange;
        this.tvSaleReturn = tvSaleReturn;
        this.tvTitleFrom = tvTitleFrom;
        this.tvTitleTo = tvTitleTo;
        this.tvToApproveApply = tvToApproveApply;
        this.tvToApproveCancel = tvToApproveCancel;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTrainNo = tvTrainNo;
    }

    /**
     * Each lookup assigns id inside the call, so id always names the lookup just tried. For
     * example, if every view through tv_order_status_desc is found but tv_past is not, nesting
     * stops there. The exception then reports the resource name of tv_past, and no later id is
     * checked.
     */
    public static TrainOrderDetailBinding bind(View rootView) {
        // No initial value is needed: the first lookup assigns id unconditionally as an argument,
        // so it is definitely assigned before the throw below.
        int id;
        // The checks are nested without indentation. Each closing brace near the end matches one
        // of these if statements, so adding a required view means adding a lookup, a matching
        // brace and a constructor argument in the same position.
        ImageView commIvNavBack = rootView.findViewById(id = R.id.comm_iv_nav_back);
        if (commIvNavBack != null) {
        ImageView ivArrow = rootView.findViewById(id = R.id.iv_arrow);
        if (ivArrow != null) {
        ImageView ivOrderStatus = rootView.findViewById(id = R.id.iv_order_status);
        if (ivOrderStatus != null) {
        ImageView ivTitleArrow = rootView.findViewById(id = R.id.iv_title_arrow);
        if (ivTitleArrow != null) {
        LinearLayout layoutActionApprove = rootView.findViewById(id = R.id.layout_action_approve);
        if (layoutActionApprove != null) {
        LinearLayout layoutActionChange = rootView.findViewById(id = R.id.layout_action_change);
        if (layoutActionChange != null) {
        LinearLayout layoutActionPay = rootView.findViewById(id = R.id.layout_action_pay);
        if (layoutActionPay != null) {
        LinearLayout layoutActionSale = rootView.findViewById(id = R.id.layout_action_sale);
        if (layoutActionSale != null) {
        LinearLayout layoutActionToApprove = rootView.findViewById(id = R.id.layout_action_to_approve);
        if (layoutActionToApprove != null) {
        FrameLayout layoutActions = rootView.findViewById(id = R.id.layout_actions);
        if (layoutActions != null) {
        LinearLayout layoutApplyReason = rootView.findViewById(id = R.id.layout_apply_reason);
        if (layoutApplyReason != null) {
        LinearLayout layoutApproveReason = rootView.findViewById(id = R.id.layout_approve_reason);
        if (layoutApproveReason != null) {
        NestedScrollView layoutContent = rootView.findViewById(id = R.id.layout_content);
        if (layoutContent != null) {
        // Fetched as a plain View because it is handed to a nested binding instead of being stored
        // directly.
        View layoutForLoadView = rootView.findViewById(id = R.id.layout_for_load);
        if (layoutForLoadView != null) {
        // Any exception thrown by the nested bind propagates unchanged from here and stops the
        // remaining lookups.
        StateViewsBinding layoutForLoad = StateViewsBinding.bind(layoutForLoadView);
        ConstraintLayout layoutOrderStatus = rootView.findViewById(id = R.id.layout_order_status);
        if (layoutOrderStatus != null) {
        ExpandHeightListView listPassenger = rootView.findViewById(id = R.id.list_passenger);
        if (listPassenger != null) {
        LinearLayout llPriceDetail = rootView.findViewById(id = R.id.ll_price_detail);
        if (llPriceDetail != null) {
        // title_bar must be present for bind to succeed, like iv_arrow, iv_title_arrow and
        // tv_total_price_label, even though the instance does not keep it.
        ConstraintLayout titleBar = rootView.findViewById(id = R.id.title_bar);
        if (titleBar != null) {
        RoundTextView tvActionChange = rootView.findViewById(id = R.id.tv_action_change);
        if (tvActionChange != null) {
        TextView tvApplyReason = rootView.findViewById(id = R.id.tv_apply_reason);
        if (tvApplyReason != null) {
        RoundTextView tvApproveAccept = rootView.findViewById(id = R.id.tv_approve_accept);
        if (tvApproveAccept != null) {
        RoundTextView tvApproveApply = rootView.findViewById(id = R.id.tv_approve_apply);
        if (tvApproveApply != null) {
        TextView tvApproveReason = rootView.findViewById(id = R.id.tv_approve_reason);
        if (tvApproveReason != null) {
        RoundTextView tvApproveReject = rootView.findViewById(id = R.id.tv_approve_reject);
        if (tvApproveReject != null) {
        TextView tvArrStation = rootView.findViewById(id = R.id.tv_arr_station);
        if (tvArrStation != null) {
        TextView tvArrTime = rootView.findViewById(id = R.id.tv_arr_time);
        if (tvArrTime != null) {
        RoundTextView tvCancelOrder = rootView.findViewById(id = R.id.tv_cancel_order);
        if (tvCancelOrder != null) {
        RoundTextView tvCopyOrderNum = rootView.findViewById(id = R.id.tv_copy_order_num);
        if (tvCopyOrderNum != null) {
        TextView tvDate = rootView.findViewById(id = R.id.tv_date);
        if (tvDate != null) {
        TextView tvDepStation = rootView.findViewById(id = R.id.tv_dep_station);
        if (tvDepStation != null) {
        TextView tvDepTime = rootView.findViewById(id = R.id.tv_dep_time);
        if (tvDepTime != null) {
        TextView tvDuration = rootView.findViewById(id = R.id.tv_duration);
        if (tvDuration != null) {
        TextView tvOrderAccount = rootView.findViewById(id = R.id.tv_order_account);
        if (tvOrderAccount != null) {
        TextView tvOrderBelongCompany = rootView.findViewById(id = R.id.tv_order_belong_company);
        if (tvOrderBelongCompany != null) {
        TextView tvOrderCreateTime = rootView.findViewById(id = R.id.tv_order_create_time);
        if (tvOrderCreateTime != null) {
        TextView tvOrderFrom = rootView.findViewById(id = R.id.tv_order_from);
        if (tvOrderFrom != null) {
        TextView tvOrderNumber = rootView.findViewById(id = R.id.tv_order_number);
        if (tvOrderNumber != null) {
        TextView tvOrderPerson = rootView.findViewById(id = R.id.tv_order_person);
        if (tvOrderPerson != null) {
        TextView tvOrderStatus = rootView.findViewById(id = R.id.tv_order_status);
        if (tvOrderStatus != null) {
        TextView tvOrderStatusDesc = rootView.findViewById(id = R.id.tv_order_status_desc);
        if (tvOrderStatusDesc != null) {
        TextView tvPast = rootView.findViewById(id = R.id.tv_past);
        if (tvPast != null) {
        RoundTextView tvPayOrder = rootView.findViewById(id = R.id.tv_pay_order);
        if (tvPayOrder != null) {
        TextView tvRules = rootView.findViewById(id = R.id.tv_rules);
        if (tvRules != null) {
        RoundTextView tvSaleChange = rootView.findViewById(id = R.id.tv_sale_change);
        if (tvSaleChange != null) {
        RoundTextView tvSaleReturn = rootView.findViewById(id = R.id.tv_sale_return);
        if (tvSaleReturn != null) {
        TextView tvTitleFrom = rootView.findViewById(id = R.id.tv_title_from);
        if (tvTitleFrom != null) {
        TextView tvTitleTo = rootView.findViewById(id = R.id.tv_title_to);
        if (tvTitleTo != null) {
        RoundTextView tvToApproveApply = rootView.findViewById(id = R.id.tv_to_approve_apply);
        if (tvToApproveApply != null) {
        RoundTextView tvToApproveCancel = rootView.findViewById(id = R.id.tv_to_approve_cancel);
        if (tvToApproveCancel != null) {
        TextView tvTotalPrice = rootView.findViewById(id = R.id.tv_total_price);
        if (tvTotalPrice != null) {
        TextView tvTotalPriceLabel = rootView.findViewById(id = R.id.tv_total_price_label);
        if (tvTotalPriceLabel != null) {
        TextView tvTrainNo = rootView.findViewById(id = R.id.tv_train_no);
        if (tvTrainNo != null) {
        // The cast throws ClassCastException when the root is not a LinearLayout, even after every
        // child was found.
        return new TrainOrderDetailBinding((LinearLayout) rootView,
                commIvNavBack,
                ivArrow,
                ivOrderStatus,
                ivTitleArrow,
                layoutActionApprove,
                layoutActionChange,
                layoutActionPay,
                layoutActionSale,
                layoutActionToApprove,
                layoutActions,
                layoutApplyReason,
                layoutApproveReason,
                layoutContent,
                layoutForLoad,
                layoutOrderStatus,
                listPassenger,
                llPriceDetail,
                titleBar,
                tvActionChange,
                tvApplyReason,
                tvApproveAccept,
                tvApproveApply,
                tvApproveReason,
                tvApproveReject,
                tvArrStation,
                tvArrTime,
                tvCancelOrder,
                tvCopyOrderNum,
                tvDate,
                tvDepStation,
                tvDepTime,
                tvDuration,
                tvOrderAccount,
                tvOrderBelongCompany,
                tvOrderCreateTime,
                tvOrderFrom,
                tvOrderNumber,
                tvOrderPerson,
                tvOrderStatus,
                tvOrderStatusDesc,
                tvPast,
                tvPayOrder,
                tvRules,
                tvSaleChange,
                tvSaleReturn,
                tvTitleFrom,
                tvTitleTo,
                tvToApproveApply,
                tvToApproveCancel,
                tvTotalPrice,
                tvTotalPriceLabel,
                tvTrainNo);
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        }
        // Reached only when some lookup returned null. getResourceName turns the int id into its
        // resource name for the message. Callers see a NullPointerException for a layout that
        // lacks a required view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static TrainOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TrainOrderDetailBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated root rather than parent, while
        // parent can still supply layout params. The root is added by hand below when requested.
        // Passing attachToParent as true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_train_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so a layout missing a view throws while its root is
        // already inside parent.
        return bind(root);
    }

    /**
     * Returns the LinearLayout given to the constructor; on the inflate path this is the root
     * created from activity_train_order_detail.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
