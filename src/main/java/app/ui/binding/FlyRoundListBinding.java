/*
 * Builds a holder for the activity_fly_round_list layout. inflate creates the view tree and passes
 * it to bind, and bind can also wrap a tree that already exists. bind resolves a date tab view, a
 * refresh container, a RecyclerView and two included sub-layouts. Each included part is wrapped in
 * its own binding class, so callers reach its inner views through filterBar and titleBar.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.datetabselected.DateTabSelectedView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FlyRoundListBinding {
  /**
   * Private and reached through getRoot, while the child views are public fields.
   */
  private final ConstraintLayout rootView;

  public final DateTabSelectedView dateTabView;

  public final FilterBarBinding filterBar;

  public final RoundTripHeaderBinding titleBar;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public FlyRoundListBinding(ConstraintLayout rootView, DateTabSelectedView dtsvTab,
      FilterBarBinding layoutFilterTabBottom, RoundTripHeaderBinding layoutTitle,
      SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    this.rootView = rootView;
    // Field names differ from the ids: dtsv_tab feeds dateTabView, layout_filter_tab_bottom feeds
    // filterBar, layout_title feeds titleBar and rv_list feeds recyclerView.
    this.dateTabView = dtsvTab;
    this.filterBar = layoutFilterTabBottom;
    this.titleBar = layoutTitle;
    this.refreshLayout = refreshLayout;
    this.recyclerView = rvList;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FlyRoundListBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  public static FlyRoundListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params while the
    // returned view stays the layout's own root. The view is added afterwards only if
    // attachToParent is true, and then a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_fly_round_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FlyRoundListBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.dtsv_tab;
      DateTabSelectedView dtsvTab = (DateTabSelectedView) rootView.findViewById(id);
      if (dtsvTab == null) {
        break missingId;
      }

      id = R.id.layout_filter_tab_bottom;
      View layoutFilterTabBottom = rootView.findViewById(id);
      if (layoutFilterTabBottom == null) {
        break missingId;
      }
      // The found container is passed to FilterBarBinding.bind before the title lookup runs, so
      // the nested binding is built from that subtree alone.
      FilterBarBinding binding_layoutFilterTabBottom = FilterBarBinding.bind(layoutFilterTabBottom);

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      RoundTripHeaderBinding binding_layoutTitle = RoundTripHeaderBinding.bind(layoutTitle);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout for this
      // cast to pass, matching the type getRoot returns.
      return new FlyRoundListBinding((ConstraintLayout) rootView, dtsvTab,
          binding_layoutFilterTabBottom, binding_layoutTitle, refreshLayout, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
