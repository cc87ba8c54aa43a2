/*
 * Gives typed, final references to the views of the activity_choose_guest layout, which holds a
 * grid, a list with letter indexer views, a search box and several text and image controls.
 * inflate creates the layout and calls bind. bind resolves thirteen child ids in a fixed order and
 * stops at the first missing one by throwing a NullPointerException that names it. layout_load is
 * bound through StateViewsBinding, so the views inside it must be present too.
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
import com.meltevex.trip.widget.ExpandHeightGridView;
import com.meltevex.trip.widget.LetterIndexerFloatView;
import com.meltevex.trip.widget.LetterIndexerView;
import com.flyco.roundview.RoundLinearLayout;

public final class ChooseGuestBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView commIvNavBack;

  @NonNull
  public final TextView commTvTitle;

  @NonNull
  public final ExpandHeightGridView gridview;

  @NonNull
  public final LetterIndexerFloatView indexerFloatView;

  @NonNull
  public final LetterIndexerView indexerView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final StateViewsBinding layoutLoad;

  @NonNull
  public final RoundLinearLayout layoutSearch;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView tvChooseSection;

  @NonNull
  public final TextView tvChoosed;

  @NonNull
  public final TextView tvConfirm;

  public ChooseGuestBinding(@NonNull LinearLayout rootView, @NonNull ImageView commIvNavBack,
      @NonNull TextView commTvTitle, @NonNull ExpandHeightGridView gridview,
      @NonNull LetterIndexerFloatView indexerFloatView, @NonNull LetterIndexerView indexerView,
      @NonNull ImageView ivNew, @NonNull StateViewsBinding layoutLoad,
      @NonNull RoundLinearLayout layoutSearch, @NonNull ListView listView,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvChooseSection,
      @NonNull TextView tvChoosed, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.commIvNavBack = commIvNavBack;
    this.commTvTitle = commTvTitle;
    this.gridview = gridview;
    this.indexerFloatView = indexerFloatView;
    this.indexerView = indexerView;
    this.ivNew = ivNew;
    this.layoutLoad = layoutLoad;
    this.layoutSearch = layoutSearch;
    this.listView = listView;
    this.tvChooseSection = tvChooseSection;
    this.tvChoosed = tvChoosed;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflation never attaches. The parent, if given, only shapes
    // layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_choose_guest, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGuestBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the first missing view.
    int id;
    missingId: {
      id = R.id.comm_iv_nav_back;
      // Each cast assumes the id maps to the declared widget type. A view of another type under
      // this id causes ClassCastException rather than the missing-view error.
      ImageView commIvNavBack = (ImageView) rootView.findViewById(id);
      if (commIvNavBack == null) {
        break missingId;
      }

      id = R.id.comm_tv_title;
      TextView commTvTitle = (TextView) rootView.findViewById(id);
      if (commTvTitle == null) {
        break missingId;
      }

      id = R.id.gridview;
      ExpandHeightGridView gridview = (ExpandHeightGridView) rootView.findViewById(id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.indexer_float_view;
      LetterIndexerFloatView indexerFloatView = (LetterIndexerFloatView) rootView.findViewById(id);
      if (indexerFloatView == null) {
        break missingId;
      }

      id = R.id.indexer_view;
      LetterIndexerView indexerView = (LetterIndexerView) rootView.findViewById(id);
      if (indexerView == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = (ImageView) rootView.findViewById(id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.layout_load;
      View layoutLoad = rootView.findViewById(id);
      if (layoutLoad == null) {
        break missingId;
      }
      // The nested bind may throw its own missing-view exception for ids inside layout_load before
      // the later lookups here run.
      StateViewsBinding binding_layoutLoad = StateViewsBinding.bind(layoutLoad);

      id = R.id.layout_search;
      RoundLinearLayout layoutSearch = (RoundLinearLayout) rootView.findViewById(id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = (ListView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar must exist and be a ConstraintLayout, or bind fails here.
      ConstraintLayout titleBar = (ConstraintLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_choose_section;
      TextView tvChooseSection = (TextView) rootView.findViewById(id);
      if (tvChooseSection == null) {
        break missingId;
      }

      id = R.id.tv_choosed;
      TextView tvChoosed = (TextView) rootView.findViewById(id);
      if (tvChoosed == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind accepts only a LinearLayout root.
      return new ChooseGuestBinding((LinearLayout) rootView, commIvNavBack, commTvTitle, gridview,
          indexerFloatView, indexerView, ivNew, binding_layoutLoad, layoutSearch, listView,
          titleBar, tvChooseSection, tvChoosed, tvConfirm);
    }
    // Only reached by break, when id holds the first absent view. For example, if iv_new is
    // missing, the message ends with id/iv_new and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
