/*
 * Wraps the view tree from activity_approve_user_list in one object whose final fields give direct
 * access to its back icon, title, letter indexer views, loading-state binding, search bar and
 * list. inflate builds the tree and hands its root to bind, and bind can also be called on a tree
 * that already exists. bind looks up each required view by id in a fixed order and returns a
 * binding only once every lookup has succeeded. The fields are set once in the constructor and
 * never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.LetterIndexerFloatView;
import com.meltevex.trip.widget.LetterIndexerView;
import com.flyco.roundview.RoundLinearLayout;

public final class ApproveUserListBinding {
  public final LinearLayout rootView;

  public final ImageView backIcon;

  public final TextView titleText;

  public final LetterIndexerFloatView indexerFloatView;

  public final LetterIndexerView indexerView;

  public final StateViewsBinding loadingLayout;

  public final RoundLinearLayout searchLayout;

  public final ListView listView;

  public ApproveUserListBinding(LinearLayout rootView, ImageView backIcon, TextView titleText,
      LetterIndexerFloatView indexerFloatView, LetterIndexerView indexerView,
      StateViewsBinding loadingLayout, RoundLinearLayout searchLayout, ListView listView,
      ConstraintLayout titleBar, TextView confirmText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.indexerFloatView = indexerFloatView;
    this.indexerView = indexerView;
    this.loadingLayout = loadingLayout;
    this.searchLayout = searchLayout;
    this.listView = listView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent
   * until it is added somewhere.
   */
  @NonNull
  public static ApproveUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApproveUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the inflated root rather than the parent, which is
    // the view bind needs. A given parent still supplies layout params. Attaching is then done by
    // hand, so a true attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_approve_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApproveUserListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. The code after the
    // block names the last id tried, so only the first missing view in this order is reported.
    missingId: {
      id = R.id.comm_iv_nav_back;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.comm_tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.indexer_float_view;
      LetterIndexerFloatView indexerFloatView = rootView.findViewById(id);
      if (indexerFloatView == null) {
        break missingId;
      }

      id = R.id.indexer_view;
      LetterIndexerView indexerView = rootView.findViewById(id);
      if (indexerView == null) {
        break missingId;
      }

      id = R.id.layout_load;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The included loading layout gets its own binding here, before the search bar and later
      // views are looked up.
      StateViewsBinding binding_loadingLayout = StateViewsBinding.bind(loadingLayout);

      id = R.id.layout_search;
      RoundLinearLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast requires this layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ApproveUserListBinding((LinearLayout) rootView, backIcon, titleText,
          indexerFloatView, indexerView, binding_loadingLayout, searchLayout, listView, titleBar,
          confirmText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
