/*
 * Binds the activity_train_query layout, whose root is a ConstraintLayout: inflate builds the view
 * tree and bind resolves each required child by id in a fixed order before constructing the
 * holder. The included layout_load view is wrapped in a StateViewsBinding. The other views are
 * exposed directly, under names that often differ from their ids, such as dateTabView for
 * dtsv_tab. Fields are final and set only in the constructor. If any id has no matching view, bind
 * throws a NullPointerException naming it, so a layout change that drops or renames one of these
 * ids fails at bind time rather than later, when the field is used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.SelectableLinearLayout;
import com.meltevex.trip.widget.datetabselected.DateTabSelectedView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityTrainQueryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView commIvNavBack;

  /**
   * Found under id dtsv_tab.
   */
  @NonNull
  public final DateTabSelectedView dateTabView;

  /**
   * Wraps the included view with id layout_load.
   */
  @NonNull
  public final StateViewsBinding loadLayout;

  /**
   * From ll_filter; serviceFeeLayout comes from ll_filter_service_fee, and the three sort layouts
   * come from the matching ll_sort_duration, ll_sort_price and ll_sort_start_time ids.
   */
  @NonNull
  public final SelectableLinearLayout filterLayout;

  @NonNull
  public final SelectableLinearLayout serviceFeeLayout;

  @NonNull
  public final SelectableLinearLayout sortDurationLayout;

  @NonNull
  public final SelectableLinearLayout sortPriceLayout;

  @NonNull
  public final SelectableLinearLayout sortStartTimeLayout;

  /**
   * Found under id recyclerview, which has no capital or underscore unlike this field name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * From tv_sort_duration; sortPriceText and sortStartTimeText map to tv_sort_price and
   * tv_sort_start_time.
   */
  @NonNull
  public final TextView sortDurationText;

  @NonNull
  public final TextView sortPriceText;

  @NonNull
  public final TextView sortStartTimeText;

  /**
   * Typed as ImageView although its id begins with tv_; the cast in bind requires the view under
   * tv_title_calendar to be an ImageView.
   */
  @NonNull
  public final ImageView tvTitleCalendar;

  @NonNull
  public final TextView tvTitleFrom;

  @NonNull
  public final TextView tvTitleTo;

  public ActivityTrainQueryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commIvNavBack, @NonNull DateTabSelectedView dtsvTab,
      @NonNull ImageView ivTitleArrow, @NonNull StateViewsBinding layoutLoad,
      @NonNull SelectableLinearLayout llFilter, @NonNull LinearLayout llFilterBar,
      @NonNull SelectableLinearLayout llFilterServiceFee,
      @NonNull SelectableLinearLayout llSortDuration, @NonNull SelectableLinearLayout llSortPrice,
      @NonNull SelectableLinearLayout llSortStartTime, @NonNull RecyclerView recyclerview,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvSortDuration, @NonNull TextView tvSortPrice,
      @NonNull TextView tvSortStartTime, @NonNull ImageView tvTitleCalendar,
      @NonNull TextView tvTitleFrom, @NonNull TextView tvTitleTo) {
    this.rootView = rootView;
    this.commIvNavBack = commIvNavBack;
    this.dateTabView = dtsvTab;
    this.loadLayout = layoutLoad;
    this.filterLayout = llFilter;
    this.serviceFeeLayout = llFilterServiceFee;
    this.sortDurationLayout = llSortDuration;
    this.sortPriceLayout = llSortPrice;
    this.sortStartTimeLayout = llSortStartTime;
    this.recyclerView = recyclerview;
    this.refreshLayout = refreshLayout;
    this.sortDurationText = tvSortDuration;
    this.sortPriceText = tvSortPrice;
    this.sortStartTimeText = tvSortStartTime;
    this.tvTitleCalendar = tvTitleCalendar;
    this.tvTitleFrom = tvTitleFrom;
    this.tvTitleTo = tvTitleTo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrainQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can derive matching layout params without
    // attaching; addView below attaches once, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_train_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run top to bottom, so if both refresh_layout and tv_title_to are missing, the
    // message names refresh_layout.
    missingId: {
      id = R.id.comm_iv_nav_back;
      ImageView commIvNavBack = (ImageView) rootView.findViewById(id);
      if (commIvNavBack == null) {
        break missingId;
      }

      id = R.id.dtsv_tab;
      DateTabSelectedView dtsvTab = (DateTabSelectedView) rootView.findViewById(id);
      if (dtsvTab == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow;
      ImageView ivTitleArrow = (ImageView) rootView.findViewById(id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = R.id.layout_load;
      View layoutLoad = rootView.findViewById(id);
      if (layoutLoad == null) {
        break missingId;
      }
      // Built as soon as layout_load is found, before ll_filter and the later ids are looked up.
      StateViewsBinding binding_layoutLoad = StateViewsBinding.bind(layoutLoad);

      id = R.id.ll_filter;
      SelectableLinearLayout llFilter = (SelectableLinearLayout) rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_bar;
      LinearLayout llFilterBar = (LinearLayout) rootView.findViewById(id);
      if (llFilterBar == null) {
        break missingId;
      }

      id = R.id.ll_filter_service_fee;
      SelectableLinearLayout llFilterServiceFee = (SelectableLinearLayout) rootView.findViewById(id);
      if (llFilterServiceFee == null) {
        break missingId;
      }

      id = R.id.ll_sort_duration;
      SelectableLinearLayout llSortDuration = (SelectableLinearLayout) rootView.findViewById(id);
      if (llSortDuration == null) {
        break missingId;
      }

      id = R.id.ll_sort_price;
      SelectableLinearLayout llSortPrice = (SelectableLinearLayout) rootView.findViewById(id);
      if (llSortPrice == null) {
        break missingId;
      }

      id = R.id.ll_sort_start_time;
      SelectableLinearLayout llSortStartTime = (SelectableLinearLayout) rootView.findViewById(id);
      if (llSortStartTime == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar must be a ConstraintLayout here; a view of another class under that id makes the
      // cast throw ClassCastException before the null check is reached.
      ConstraintLayout titleBar = (ConstraintLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_sort_duration;
      TextView tvSortDuration = (TextView) rootView.findViewById(id);
      if (tvSortDuration == null) {
        break missingId;
      }

      id = R.id.tv_sort_price;
      TextView tvSortPrice = (TextView) rootView.findViewById(id);
      if (tvSortPrice == null) {
        break missingId;
      }

      id = R.id.tv_sort_start_time;
      TextView tvSortStartTime = (TextView) rootView.findViewById(id);
      if (tvSortStartTime == null) {
        break missingId;
      }

      id = R.id.tv_title_calendar;
      ImageView tvTitleCalendar = (ImageView) rootView.findViewById(id);
      if (tvTitleCalendar == null) {
        break missingId;
      }

      id = R.id.tv_title_from;
      TextView tvTitleFrom = (TextView) rootView.findViewById(id);
      if (tvTitleFrom == null) {
        break missingId;
      }

      id = R.id.tv_title_to;
      TextView tvTitleTo = (TextView) rootView.findViewById(id);
      if (tvTitleTo == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; it is cast, never looked up
      // by id.
      return new ActivityTrainQueryBinding((ConstraintLayout) rootView, commIvNavBack, dtsvTab,
          ivTitleArrow, binding_layoutLoad, llFilter, llFilterBar, llFilterServiceFee, llSortDuration,
          llSortPrice, llSortStartTime, recyclerview, refreshLayout, titleBar, tvSortDuration,
          tvSortPrice, tvSortStartTime, tvTitleCalendar, tvTitleFrom, tvTitleTo);
    }
    // getResourceName returns the package:type/entry form, so a missing dtsv_tab gives a message
    // ending in id/dtsv_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
