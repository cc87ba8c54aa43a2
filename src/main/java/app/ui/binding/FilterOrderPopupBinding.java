/*
 * Creates or wraps the popup_window_filter_order_list layout, which holds two labelled grid
 * sections under a FrameLayout root. Both inflate overloads build the view tree and then go
 * through bind. bind looks up six ids in order and throws on the first missing one, and the
 * constructor keeps every view except layout1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.ExpandHeightGridView;

public final class FilterOrderPopupBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ExpandHeightGridView firstGridView;

  @NonNull
  public final ExpandHeightGridView secondGridView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  public FilterOrderPopupBinding(@NonNull FrameLayout rootView,
      @NonNull ExpandHeightGridView firstGridView, @NonNull ExpandHeightGridView secondGridView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstGridView = firstGridView;
    this.secondGridView = secondGridView;
    this.secondLayout = secondLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a popup with no parent: inflates detached and binds the result.
   */
  @NonNull
  public static FilterOrderPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterOrderPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches and returns the layout's own root,
    // which bind casts to FrameLayout; a given parent only supplies layout params, and attaching
    // is done explicitly below.
    View root = inflater.inflate(R.layout.popup_window_filter_order_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids; the root itself must be a FrameLayout because
   * it is cast when the binding is built.
   */
  @NonNull
  public static FilterOrderPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.gridview1;
      ExpandHeightGridView firstGridView = rootView.findViewById(id);
      if (firstGridView == null) {
        break missingId;
      }

      id = R.id.gridview2;
      ExpandHeightGridView secondGridView = rootView.findViewById(id);
      if (secondGridView == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView firstLabel = rootView.findViewById(id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView secondLabel = rootView.findViewById(id);
      if (secondLabel == null) {
        break missingId;
      }

      // firstLayout is required by bind but not stored; only secondLayout is reachable through a
      // field.
      return new FilterOrderPopupBinding((FrameLayout) rootView, firstGridView, secondGridView,
          firstLayout, secondLayout, firstLabel, secondLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
