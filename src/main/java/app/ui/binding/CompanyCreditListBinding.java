/*
 * Holds typed references to the views of one inflated layout, so a screen reaches them without
 * repeated lookups. Both inflate overloads end in bind, which resolves every required id under the
 * root and then either builds the holder or throws. The title bar is wrapped through
 * TitleBarBinding.bind, so that call checks its own children as well.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Binds activity_company_credit_list: the title bar, the refresh layout and the list with sticky month headers.
 */
public final class CompanyCreditListBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StickyListHeadersListView listView;

  public CompanyCreditListBinding(@NonNull LinearLayout rootView, @NonNull TitleBarBinding titleBar, @NonNull SmartRefreshLayout refreshLayout, @NonNull StickyListHeadersListView listView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.refreshLayout = refreshLayout;
    this.listView = listView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyCreditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyCreditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root. Attaching happens
    // below only on request, and then parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_company_credit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in order and throws on the first missing one, naming its id.
   */
  @NonNull
  public static CompanyCreditListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding the id that failed,
    // so the code after the block can name it. A full pass returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }
      TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      StickyListHeadersListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new CompanyCreditListBinding((LinearLayout) rootView, titleBar, refreshLayout, listView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
