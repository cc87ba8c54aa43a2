/*
 * Binds the activity_tc_wait_settlement layout, whose LinearLayout root holds a
 * SmartRefreshLayout, a ListView, a FrameLayout, several text and image views and three included
 * layouts. bind checks twelve IDs in order, and for layout_empty, layout_fail and title_bar it
 * passes the found root view to a nested binding's bind method. Every lookup is followed by a null
 * check, so the first absent ID ends binding with a NullPointerException that names it. The root
 * is cast last, after all lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WaitSettlementBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChooseAll;

  /**
   * Built by EmptyStateBinding.bind from the view with ID layout_empty, not from an ID that
   * matches this field's name.
   */
  @NonNull
  public final EmptyStateBinding emptyLayout;

  /**
   * Built the same way from the view with ID layout_fail.
   */
  @NonNull
  public final FailStateBinding failLayout;

  /**
   * Unlike the empty and fail layouts, layout_load is kept directly as its FrameLayout, with no
   * nested binding.
   */
  @NonNull
  public final FrameLayout loadLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llChooseAll;

  /**
   * The type comes from the SmartRefresh library, so the view with ID refresh_layout must be of
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvExpired;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvUnexpired;

  /**
   * Parameters follow bind's lookup order, with the nested bindings taking the place of their
   * included root views.
   */
  public WaitSettlementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChooseAll,
      @NonNull EmptyStateBinding emptyLayout, @NonNull FailStateBinding failLayout,
      @NonNull FrameLayout loadLayout, @NonNull ListView listView,
      @NonNull LinearLayout llChooseAll, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvExpired, @NonNull TextView tvPay,
      @NonNull TextView tvTotalMoney, @NonNull TextView tvUnexpired) {
    this.rootView = rootView;
    this.ivChooseAll = ivChooseAll;
    this.emptyLayout = emptyLayout;
    this.failLayout = failLayout;
    this.loadLayout = loadLayout;
    this.listView = listView;
    this.llChooseAll = llChooseAll;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvExpired = tvExpired;
    this.tvPay = tvPay;
    this.tvTotalMoney = tvTotalMoney;
    this.tvUnexpired = tvUnexpired;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only when requested; a true flag needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_tc_wait_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitSettlementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_choose_all;
      ImageView ivChooseAll = rootView.findViewById(id);
      if (ivChooseAll == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Looked up as a plain View because only the nested binding built from it is stored.
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Runs only after the null check, so EmptyStateBinding.bind never receives null; the fail
      // and title bar lookups follow the same order.
      EmptyStateBinding emptyLayout = EmptyStateBinding.bind(layoutEmpty);

      id = R.id.layout_fail;
      View layoutFail = rootView.findViewById(id);
      if (layoutFail == null) {
        break missingId;
      }
      FailStateBinding failLayout = FailStateBinding.bind(layoutFail);

      id = R.id.layout_load;
      FrameLayout loadLayout = rootView.findViewById(id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_choose_all;
      LinearLayout llChooseAll = rootView.findViewById(id);
      if (llChooseAll == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_expired;
      TextView tvExpired = rootView.findViewById(id);
      if (tvExpired == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_total_money;
      TextView tvTotalMoney = rootView.findViewById(id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      id = R.id.tv_unexpired;
      TextView tvUnexpired = rootView.findViewById(id);
      if (tvUnexpired == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all twelve lookups have succeeded, so a wrong
      // root type with every view present throws ClassCastException here.
      return new WaitSettlementBinding((LinearLayout) rootView, ivChooseAll, emptyLayout,
          failLayout, loadLayout, listView, llChooseAll, refreshLayout, binding_titleBar,
          tvExpired, tvPay, tvTotalMoney, tvUnexpired);
    }
    // Reached only through a break, so id names the first absent view. For example, it gives
    // "com.meltevex.trip:id/tv_pay" when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
