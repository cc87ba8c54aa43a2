/*
 * Holds typed references to the views of the fragment_flight_order_list layout. inflate builds the
 * view tree, optionally adds it to parent, then delegates to bind. bind looks up each required
 * view by ID in a fixed order and constructs the binding only when all are found. The first
 * missing ID is turned into its resource name and reported as a NullPointerException, so a layout
 * that drops or renames any of these views fails at bind time rather than later during use.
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
 * View binding for the fragment_flight_order_list layout.
 */
public final class FlightOrderListBinding {
  /**
   * The layout's root view; bind casts whatever view it is given to LinearLayout, so any other
   * root type fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowApprove;

  @NonNull
  public final ImageView arrowChange;

  @NonNull
  public final ImageView arrowReturn;

  @NonNull
  public final ImageView arrowSale;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Nested binding for the included failure-state layout, built from the view found at
   * layout_fail.
   */
  @NonNull
  public final FailStateBinding failLayout;

  @NonNull
  public final FrameLayout loadLayout;

  @NonNull
  public final LinearLayout functionTabContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView changeTicketText;

  @NonNull
  public final TextView printTicketText;

  @NonNull
  public final TextView returnTicketText;

  @NonNull
  public final TextView waitPayText;

  @NonNull
  public final TextView waitVerifyText;

  // iconEmpty is looked up but not kept
  public FlightOrderListBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconEmpty,
      @NonNull ImageView arrowApprove,
      @NonNull ImageView arrowChange, @NonNull ImageView arrowReturn, @NonNull ImageView arrowSale,
      @NonNull LinearLayout emptyLayout, @NonNull FailStateBinding failLayout,
      @NonNull FrameLayout loadLayout, @NonNull LinearLayout functionTabContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView changeTicketText, @NonNull TextView printTicketText,
      @NonNull TextView returnTicketText, @NonNull TextView waitPayText,
      @NonNull TextView waitVerifyText) {
    this.rootView = rootView;
    this.arrowApprove = arrowApprove;
    this.arrowChange = arrowChange;
    this.arrowReturn = arrowReturn;
    this.arrowSale = arrowSale;
    this.emptyLayout = emptyLayout;
    this.failLayout = failLayout;
    this.loadLayout = loadLayout;
    this.functionTabContainer = functionTabContainer;
    this.recyclerView = recyclerView;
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

  /**
   * Inflates with attach set to false so the call returns the layout's own root rather than
   * parent, which bind needs; when attachToParent is true the root is added to parent afterwards,
   * so parent must then be non-null.
   */
  @NonNull
  public static FlightOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_flight_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightOrderListBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out while id still holds the ID being searched,
    // and the code after the block reports it.
    missingId: {
      // This lookup still gates the bind: a layout without icon_empty fails here.
      id = R.id.icon_empty;
      ImageView iconEmpty = rootView.findViewById(id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.iv_arrow_approve;
      ImageView arrowApprove = rootView.findViewById(id);
      if (arrowApprove == null) {
        break missingId;
      }

      id = R.id.iv_arrow_change;
      ImageView arrowChange = rootView.findViewById(id);
      if (arrowChange == null) {
        break missingId;
      }

      id = R.id.iv_arrow_return;
      ImageView arrowReturn = rootView.findViewById(id);
      if (arrowReturn == null) {
        break missingId;
      }

      id = R.id.iv_arrow_sale;
      ImageView arrowSale = rootView.findViewById(id);
      if (arrowSale == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.layout_fail;
      // Found as a plain View and handed to FailStateBinding.bind to build the nested binding.
      View failView = rootView.findViewById(id);
      if (failView == null) {
        break missingId;
      }
      FailStateBinding failLayout = FailStateBinding.bind(failView);

      id = R.id.layout_load;
      FrameLayout loadLayout = rootView.findViewById(id);
      if (loadLayout == null) {
        break missingId;
      }

      // The lookup uses the resource name ll_function_tab_contaner as it stands, so renaming it in
      // the layout requires changing this line too.
      id = R.id.ll_function_tab_contaner;
      LinearLayout functionTabContainer = rootView.findViewById(id);
      if (functionTabContainer == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // Reached only when all sixteen lookups returned non-null views.
      return new FlightOrderListBinding((LinearLayout) rootView, iconEmpty, arrowApprove,
          arrowChange, arrowReturn, arrowSale, emptyLayout, failLayout, loadLayout,
          functionTabContainer, recyclerView, refreshLayout, changeTicketText, printTicketText,
          returnTicketText, waitPayText, waitVerifyText);
    }
    // Example: if tv_print_ticket is absent, id holds R.id.tv_print_ticket and the message ends
    // with its full resource name in the form package:id/tv_print_ticket.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
