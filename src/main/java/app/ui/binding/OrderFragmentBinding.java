/*
 * Inflates and binds the fragment_order layout under a ConstraintLayout root. bind requires six
 * ids in its listed order before building the binding. Only the root, the search icon and the two
 * tab text views are stored; fl_container, ll_tab_container and title_bar are checked and then
 * dropped.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

public final class OrderFragmentBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextView tvTabAir;

  @NonNull
  public final TextView tvTabTrain;

  /**
   * Receives all six looked-up views in lookup order and assigns three of them besides the root.
   */
  public OrderFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llTabContainer,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvTabAir, @NonNull TextView tvTabTrain) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tvTabAir = tvTabAir;
    this.tvTabTrain = tvTabTrain;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the ConstraintLayout root that bind casts, then
    // attaches by hand when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      LinearLayout llTabContainer = rootView.findViewById(id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar must be a ConstraintLayout; a different view type under that id fails here with
      // ClassCastException rather than taking the missing-view path.
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tab_air;
      TextView tvTabAir = rootView.findViewById(id);
      if (tvTabAir == null) {
        break missingId;
      }

      id = R.id.tv_tab_train;
      TextView tvTabTrain = rootView.findViewById(id);
      if (tvTabTrain == null) {
        break missingId;
      }

      return new OrderFragmentBinding((ConstraintLayout) rootView, flContainer, ivSearch,
          llTabContainer, titleBar, tvTabAir, tvTabTrain);
    }
    // If fl_container is present but iv_search is not, the message names iv_search and the
    // remaining ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
