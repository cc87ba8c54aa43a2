/*
 * Collects the views of the activity_fly_refund layout into one object of final fields for the
 * refund screen. inflate creates the layout and passes its root to bind. bind resolves twenty
 * children by id in a fixed order and throws NullPointerException naming the first id that is
 * absent. It builds bindings for the two included layouts, then calls the constructor with all of
 * the results. A finished binding stays tied to the one tree that was passed to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

/** Binding for activity_fly_refund.xml. */
public final class FlyRefundBinding {
    /**
     * Holds the views of the flight refund screen. layoutItemFlyShipping, llRemark and
     * tvSelectCount must exist for bind to succeed, yet have no field here.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final EditText etInputRemark;
    @NonNull public final EditText etPnrCode;
    @NonNull public final ImageView ivAgree;
    @NonNull public final ImageView ivSwitchPnr;
    /**
     * Held as the included layout's binding rather than a raw view, so callers reach the title
     * children through TitleBarBinding.
     */
    @NonNull public final TitleBarBinding layoutTitle;
    @NonNull public final LinearLayout llAppendix;
    @NonNull public final LinearLayout llBottomView;
    @NonNull public final LinearLayout llRefundReason;
    @NonNull public final LinearLayout llSplitPnr;
    /**
     * Filled from the id recycle_persenger, which is spelled differently from the field name.
     * Searching the layout for the field name will not find this view.
     */
    @NonNull public final RecyclerView recyclePassenger;
    @NonNull public final RecyclerView rvAppendix;
    /**
     * Filled from the id rv_shapping, which is also spelled differently from the field name, so
     * search the layout by that id.
     */
    @NonNull public final RecyclerView rvShipping;
    @NonNull public final TextView tvReasonTitle;
    @NonNull public final TextView tvRefund;
    @NonNull public final TextView tvRefundReason;
    @NonNull public final TextView tvRule;
    /**
     * Typed as plain View, so any view class under view_pnr satisfies bind without a cast.
     */
    @NonNull public final View viewPnr;

    /**
     * Parameters follow the alphabetical order of the layout ids, and bind passes its locals in
     * that same order. Many parameters share a type, so two of the same type could be swapped and
     * still compile, with each field then pointing at the wrong view.
     */
    public FlyRefundBinding(@NonNull ConstraintLayout rootView,
                             @NonNull EditText etInputRemark,
                             @NonNull EditText etPnrCode,
                             @NonNull ImageView ivAgree,
                             @NonNull ImageView ivSwitchPnr,
                             @NonNull FlyShippingItemBinding layoutItemFlyShipping,
                             @NonNull TitleBarBinding layoutTitle,
                             @NonNull LinearLayout llAppendix,
                             @NonNull LinearLayout llBottomView,
                             @NonNull LinearLayout llRefundReason,
                             @NonNull LinearLayout llRemark,
                             @NonNull LinearLayout llSplitPnr,
                             @NonNull RecyclerView recyclePassenger,
                             @NonNull RecyclerView rvAppendix,
                             @NonNull RecyclerView rvShipping,
                             @NonNull TextView tvReasonTitle,
                             @NonNull TextView tvRefund,
                             @NonNull TextView tvRefundReason,
                             @NonNull TextView tvRule,
                             @NonNull TextView tvSelectCount,
                             @NonNull View viewPnr) {
        this.rootView = rootView;
        this.etInputRemark = etInputRemark;
        this.etPnrCode = etPnrCode;
        this.ivAgree = ivAgree;
        this.ivSwitchPnr = ivSwitchPnr;
        this.layoutTitle = layoutTitle;
        this.llAppendix = llAppendix;
        this.llBottomView = llBottomView;
        this.llRefundReason = llRefundReason;
        this.llSplitPnr = llSplitPnr;
        this.recyclePassenger = recyclePassenger;
        this.rvAppendix = rvAppendix;
        this.rvShipping = rvShipping;
        this.tvReasonTitle = tvReasonTitle;
        this.tvRefund = tvRefund;
        this.tvRefundReason = tvRefundReason;
        this.tvRule = tvRule;
        this.viewPnr = viewPnr;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object held in rootView, which is the view that was passed to bind.
        return rootView;
    }

    @NonNull
    public static FlyRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attach, so the caller must attach or set the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlyRefundBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToRoot) {
        // With attach false, the returned view is the layout root itself, while a non-null parent
        // still supplies layout params for that root element.
        View root = inflater.inflate(R.layout.activity_fly_refund, parent, false);
        // Requires a non-null parent whenever attachToRoot is true.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FlyRefundBinding bind(@NonNull View rootView) {
        // Each lookup below follows the same pattern: findViewById on the root, then an exception
        // whose message carries the resource name of the missing id. A failure therefore points at
        // the layout entry rather than at a field.
        EditText etInputRemark = rootView.findViewById(R.id.et_input_remark);
        if (etInputRemark == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_input_remark));
        EditText etPnrCode = rootView.findViewById(R.id.et_pnr_code);
        if (etPnrCode == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_pnr_code));
        ImageView ivAgree = rootView.findViewById(R.id.iv_agree);
        if (ivAgree == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_agree));
        ImageView ivSwitchPnr = rootView.findViewById(R.id.iv_switch_pnr);
        if (ivSwitchPnr == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_switch_pnr));
        // The shipping include must be present before FlyShippingItemBinding.bind runs on it. If
        // it is missing, bind stops here, before the title include is examined.
        View shippingView = rootView.findViewById(R.id.layout_item_fly_shipping);
        if (shippingView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_item_fly_shipping));
        FlyShippingItemBinding layoutItemFlyShipping = FlyShippingItemBinding.bind(shippingView);
        View titleView = rootView.findViewById(R.id.layout_title);
        if (titleView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_title));
        TitleBarBinding layoutTitle = TitleBarBinding.bind(titleView);
        LinearLayout llAppendix = rootView.findViewById(R.id.ll_appendix);
        if (llAppendix == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_appendix));
        LinearLayout llBottomView = rootView.findViewById(R.id.ll_bottom_view);
        if (llBottomView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_bottom_view));
        LinearLayout llRefundReason = rootView.findViewById(R.id.ll_refund_reason);
        if (llRefundReason == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_refund_reason));
        LinearLayout llRemark = rootView.findViewById(R.id.ll_remark);
        if (llRemark == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_remark));
        LinearLayout llSplitPnr = rootView.findViewById(R.id.ll_split_pnr);
        if (llSplitPnr == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_split_pnr));
        RecyclerView recyclePassenger = rootView.findViewById(R.id.recycle_persenger);
        if (recyclePassenger == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recycle_persenger));
        RecyclerView rvAppendix = rootView.findViewById(R.id.rv_appendix);
        if (rvAppendix == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_appendix));
        RecyclerView rvShipping = rootView.findViewById(R.id.rv_shapping);
        if (rvShipping == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_shapping));
        TextView tvReasonTitle = rootView.findViewById(R.id.tv_reason_title);
        if (tvReasonTitle == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_reason_title));
        TextView tvRefund = rootView.findViewById(R.id.tv_refund);
        if (tvRefund == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_refund));
        TextView tvRefundReason = rootView.findViewById(R.id.tv_refund_reason);
        if (tvRefundReason == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_refund_reason));
        TextView tvRule = rootView.findViewById(R.id.tv_rule);
        if (tvRule == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_rule));
        TextView tvSelectCount = rootView.findViewById(R.id.tv_select_count);
        if (tvSelectCount == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_select_count));
        View viewPnr = rootView.findViewById(R.id.view_pnr);
        if (viewPnr == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_pnr));

        // The root is cast only after every child has been found. A layout whose root is not a
        // ConstraintLayout therefore passes all twenty lookups and then fails here with
        // ClassCastException.
        return new FlyRefundBinding(
                (ConstraintLayout) rootView,
                etInputRemark,
                etPnrCode,
                ivAgree,
                ivSwitchPnr,
                layoutItemFlyShipping,
                layoutTitle,
                llAppendix,
                llBottomView,
                llRefundReason,
                llRemark,
                llSplitPnr,
                recyclePassenger,
                rvAppendix,
                rvShipping,
                tvReasonTitle,
                tvRefund,
                tvRefundReason,
                tvRule,
                tvSelectCount,
                viewPnr);
    }
}
