/*
 * Binds the train order list fragment layout: a row of function tabs with text labels and arrow
 * icons, a refreshable recycler view, and separate empty, fail and load state layouts. inflate
 * creates the view unattached, adds it to the parent only when asked, and passes it to bind. bind
 * checks fifteen ids in a fixed order, wraps the fail layout through FailStateBinding.bind, and
 * then constructs the binding. If any lookup comes back null, bind throws a NullPointerException
 * with that id's resource name. The empty-state icon must be present for bind to succeed but is
 * not kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ViewBinding for fragment_train_order_list.xml
 */
public final class TrainOrderListBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The four arrow icons come from iv_arrow_approve, iv_arrow_change, iv_arrow_return and
     * iv_arrow_sale.
     */
    @NonNull public final ImageView approveArrow;
    @NonNull public final ImageView changeArrow;
    @NonNull public final ImageView returnArrow;
    @NonNull public final ImageView saleArrow;
    /**
     * Holds the three state views; the empty, fail and load layouts are separate views, and
     * showing or hiding them is left to callers.
     */
    @NonNull public final LinearLayout emptyLayout;
    /**
     * A nested binding made from layout_fail, not a raw view, so callers reach its children
     * through this object.
     */
    @NonNull public final FailStateBinding failLayout;
    @NonNull public final FrameLayout loadLayout;
    /**
     * Bound from R.id.ll_function_tab_contaner.
     */
    @NonNull public final LinearLayout functionTabContainer;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SmartRefreshLayout refreshLayout;
    /**
     * The five tab texts come from tv_change_ticket, tv_print_ticket, tv_return_ticket,
     * tv_wait_pay and tv_wait_verify.
     */
    @NonNull public final TextView changeTicketText;
    @NonNull public final TextView printTicketText;
    @NonNull public final TextView returnTicketText;
    @NonNull public final TextView waitPayText;
    @NonNull public final TextView waitVerifyText;

    /**
     * The parameters follow bind's lookup order; iconEmpty is accepted but not assigned, and every
     * other argument goes to the field of matching meaning.
     */
    public TrainOrderListBinding(@NonNull LinearLayout rootView,
                                  @NonNull ImageView iconEmpty,
                                  @NonNull ImageView approveArrow,
                                  @NonNull ImageView changeArrow,
                                  @NonNull ImageView returnArrow,
                                  @NonNull ImageView saleArrow,
                                  @NonNull LinearLayout layoutEmpty,
                                  @NonNull FailStateBinding layoutFail,
                                  @NonNull FrameLayout layoutLoad,
                                  @NonNull LinearLayout functionTabContainer,
                                  @NonNull RecyclerView recyclerview,
                                  @NonNull SmartRefreshLayout refreshLayout,
                                  @NonNull TextView changeTicketText,
                                  @NonNull TextView printTicketText,
                                  @NonNull TextView returnTicketText,
                                  @NonNull TextView waitPayText,
                                  @NonNull TextView waitVerifyText) {
        this.rootView = rootView;
        this.approveArrow = approveArrow;
        this.changeArrow = changeArrow;
        this.returnArrow = returnArrow;
        this.saleArrow = saleArrow;
        this.emptyLayout = layoutEmpty;
        this.failLayout = layoutFail;
        this.loadLayout = layoutLoad;
        this.functionTabContainer = functionTabContainer;
        this.recyclerView = recyclerview;
        this.refreshLayout = refreshLayout;
        this.changeTicketText = changeTicketText;
        this.printTicketText = printTicketText;
        this.returnTicketText = returnTicketText;
        this.waitPayText = waitPayText;
        this.waitVerifyText = waitVerifyText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainOrderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that inflate returns the fragment root; addView below attaches it
        // only on request, and that needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_train_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainOrderListBinding bind(@NonNull View rootView) {
        // Holds the id most recently tried, which is what the error path reports.
        int id;
        // A null result at any step breaks out of this block, so the return is reached only after
        // all fifteen lookups succeed.
        missingId: {
            // Checked as required even though the constructor drops it.
            id = R.id.icon_empty;
            ImageView iconEmpty = rootView.findViewById(id);
            if (iconEmpty == null) {
                break missingId;
            }

            id = R.id.iv_arrow_approve;
            ImageView approveArrow = rootView.findViewById(id);
            if (approveArrow == null) {
                break missingId;
            }

            id = R.id.iv_arrow_change;
            ImageView changeArrow = rootView.findViewById(id);
            if (changeArrow == null) {
                break missingId;
            }

            id = R.id.iv_arrow_return;
            ImageView returnArrow = rootView.findViewById(id);
            if (returnArrow == null) {
                break missingId;
            }

            id = R.id.iv_arrow_sale;
            ImageView saleArrow = rootView.findViewById(id);
            if (saleArrow == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout layoutEmpty = rootView.findViewById(id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.layout_fail;
            // Found as a plain View because it is handed to FailStateBinding.bind rather than
            // stored directly.
            View layoutFailView = rootView.findViewById(id);
            if (layoutFailView == null) {
                break missingId;
            }
            // The nested binding is created here, before the load layout, tab container, list and
            // tab texts are checked.
            FailStateBinding layoutFail = FailStateBinding.bind(layoutFailView);

            id = R.id.layout_load;
            FrameLayout layoutLoad = rootView.findViewById(id);
            if (layoutLoad == null) {
                break missingId;
            }

            // The id is used exactly as it is spelled in the layout resources.
            id = R.id.ll_function_tab_contaner;
            LinearLayout functionTabContainer = rootView.findViewById(id);
            if (functionTabContainer == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_change_ticket;
            TextView changeTicketText = rootView.findViewById(id);
            if (changeTicketText == null) {
                break missingId;
            }

            id = R.id.tv_print_ticket;
            TextView printTicketText = rootView.findViewById(id);
            if (printTicketText == null) {
                break missingId;
            }

            id = R.id.tv_return_ticket;
            TextView returnTicketText = rootView.findViewById(id);
            if (returnTicketText == null) {
                break missingId;
            }

            id = R.id.tv_wait_pay;
            TextView waitPayText = rootView.findViewById(id);
            if (waitPayText == null) {
                break missingId;
            }

            id = R.id.tv_wait_verify;
            TextView waitVerifyText = rootView.findViewById(id);
            if (waitVerifyText == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new TrainOrderListBinding((LinearLayout) rootView,
                    iconEmpty,
                    approveArrow,
                    changeArrow,
                    returnArrow,
                    saleArrow,
                    layoutEmpty,
                    layoutFail,
                    layoutLoad,
                    functionTabContainer,
                    recyclerview,
                    refreshLayout,
                    changeTicketText,
                    printTicketText,
                    returnTicketText,
                    waitPayText,
                    waitVerifyText);
        }

        // For example, if tv_wait_verify is the only absent view, the fourteen earlier lookups
        // pass, id holds R.id.tv_wait_verify at the break, and its resource name appears in the
        // message.
        String missingIdString = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdString));
    }
}
