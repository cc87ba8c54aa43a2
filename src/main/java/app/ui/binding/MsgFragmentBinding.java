/*
 * Binds the fragment_msg layout, which holds a title, an empty-state icon, a filter bar, a
 * ListView, a SmartRefreshLayout and a filter status label. inflate builds the view tree and
 * passes it to bind, which looks up six ids in order and stops at the first missing one with a
 * NullPointerException naming it. The fields give callers the root, the filter bar, the list, the
 * refresh container and the status text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.meltevex.trip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MsgFragmentBinding {


  public final LinearLayout rootLayout;
  public final LinearLayout filterLayout;
  public final ListView listView;
  public final SmartRefreshLayout refreshLayout;
  public final TextView filterStatus;

  public MsgFragmentBinding(LinearLayout rootLayout, TextView commTitleText, ImageView emptyIcon,
      LinearLayout filterLayout, ListView listView, SmartRefreshLayout refreshLayout,
      TextView filterStatus) {
    this.rootLayout = rootLayout;
    this.filterLayout = filterLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.filterStatus = filterStatus;
  }

  public LinearLayout getRoot() {
        return rootLayout;
    }

  /**
   * Every one of the six ids is required, the title and the empty icon included. For example, if
   * iv_empty is absent, comm_tv_title has already matched and the message names iv_empty. A root
   * that is not a LinearLayout fails only after all six have matched.
   */
  public static MsgFragmentBinding bind(View view) {
    int missingId = R.id.comm_tv_title;
    TextView commTitleTextView = (TextView) view.findViewById(R.id.comm_tv_title);
    if (commTitleTextView != null) {
      missingId = R.id.iv_empty;
      ImageView emptyIconView = (ImageView) view.findViewById(R.id.iv_empty);
      if (emptyIconView != null) {
        missingId = R.id.layout_filter;
        LinearLayout filterLayoutView = (LinearLayout) view.findViewById(R.id.layout_filter);
        if (filterLayoutView != null) {
          missingId = R.id.list_view;
          ListView listViewView = (ListView) view.findViewById(R.id.list_view);
          if (listViewView != null) {
            missingId = R.id.refresh_layout;
            SmartRefreshLayout refreshLayoutView = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
            if (refreshLayoutView != null) {
              missingId = R.id.tv_filter_status;
              TextView filterStatusView = (TextView) view.findViewById(R.id.tv_filter_status);
              if (filterStatusView != null) {
                return new MsgFragmentBinding((LinearLayout) view, commTitleTextView, emptyIconView,
                    filterLayoutView, listViewView, refreshLayoutView, filterStatusView);
              }
            }
          }
        }
      }
    }
    // The exception text is the fixed prefix plus getResourceName's full package:type/entry name,
    // so a missing id shows up as a readable name rather than a number.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Inflation uses parent only for layout params; attaching happens through addView, so
   * attachToParent true needs a non-null parent.
   */
  public static MsgFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
