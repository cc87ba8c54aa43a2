/*
 * Binds the activity_msg_sclist screen, which adds a back button and empty-state text to a list, a
 * refresh layout, a filter bar and a filter status label. Both inflate overloads lead into bind,
 * which checks eight ids in a fixed order and either wraps the views or throws a
 * NullPointerException naming the first gap. getRoot hands back the LinearLayout root.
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

public final class MsgListBinding {


  public final LinearLayout rootLayout;
  public final ImageView backButton;
  public final LinearLayout filterLayout;
  public final ListView listView;
  public final SmartRefreshLayout refreshLayout;
  public final TextView emptyText;
  public final TextView filterStatus;

  public MsgListBinding(LinearLayout rootLayout, ImageView backButton, TextView commTitleText,
      ImageView emptyIcon, LinearLayout filterLayout, ListView listView,
      SmartRefreshLayout refreshLayout, TextView emptyText, TextView filterStatus) {
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.filterLayout = filterLayout;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.filterStatus = filterStatus;
  }

  public LinearLayout getRoot() {
        return rootLayout;
    }

  /**
   * The lookups nest, so each later one runs only if every earlier one succeeded, and missingId
   * always holds the id currently being sought. For example, if only tv_filter_status is missing,
   * seven lookups succeed and the exception names tv_filter_status.
   */
  public static MsgListBinding bind(View view) {
    int missingId = R.id.comm_iv_nav_back;
    ImageView backButtonView = (ImageView) view.findViewById(R.id.comm_iv_nav_back);
    if (backButtonView != null) {
      missingId = R.id.comm_tv_title;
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
                missingId = R.id.tv_empty;
                TextView emptyTextView = (TextView) view.findViewById(R.id.tv_empty);
                if (emptyTextView != null) {
                  missingId = R.id.tv_filter_status;
                  TextView filterStatusView = (TextView) view.findViewById(R.id.tv_filter_status);
                  if (filterStatusView != null) {
                    return new MsgListBinding((LinearLayout) view, backButtonView, commTitleTextView,
                        emptyIconView, filterLayoutView, listViewView, refreshLayoutView,
                        emptyTextView, filterStatusView);
                  }
                }
              }
            }
          }
        }
      }
    }
    // This line is reached from any failed lookup. The root is not cast on this path, so a root of
    // another type with a missing child still reports the child.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Same as inflate with a null parent and attachToParent false: the root comes back detached.
   */
  public static MsgListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the new root is appended as the last child of parent before binding;
   * a null parent in that case throws from addView.
   */
  public static MsgListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg_sclist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
