/*
 * Gives typed, final references to the views of the activity_choose_country layout. inflate builds
 * the layout and passes its root to bind. bind looks up each required child by id, wraps the
 * layout_load and title_bar subtrees in their own binding classes, and builds one instance. If any
 * child is absent, bind throws a NullPointerException naming the first missing id, so a returned
 * instance never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.LetterIndexerFloatView;
import com.meltevex.trip.widget.LetterIndexerView;
import com.flyco.roundview.RoundLinearLayout;

public final class ChooseCountryBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LetterIndexerFloatView indexerFloatView;

  @NonNull
  public final LetterIndexerView indexerView;

  /**
   * Built by StateViewsBinding.bind, so the empty, fail and loading subviews are reached through
   * this binding.
   */
  @NonNull
  public final StateViewsBinding layoutLoad;

  @NonNull
  public final RoundLinearLayout layoutSearch;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TitleBarBinding titleBar;

  public ChooseCountryBinding(@NonNull LinearLayout rootView,
      @NonNull LetterIndexerFloatView indexerFloatView, @NonNull LetterIndexerView indexerView,
      @NonNull StateViewsBinding layoutLoad, @NonNull RoundLinearLayout layoutSearch,
      @NonNull ListView listView, @NonNull TitleBarBinding titleBar) {
    this.rootView = rootView;
    this.indexerFloatView = indexerFloatView;
    this.indexerView = indexerView;
    this.layoutLoad = layoutLoad;
    this.layoutSearch = layoutSearch;
    this.listView = listView;
    this.titleBar = titleBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and no attach.
   */
  @NonNull
  public static ChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCountryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the first missing view.
    int id;
    missingId: {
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

      id = R.id.layout_load;
      View layoutLoad = rootView.findViewById(id);
      if (layoutLoad == null) {
        break missingId;
      }
      // If layout_load lacks one of its own children, this nested bind throws first and names that
      // inner id.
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
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ChooseCountryBinding((LinearLayout) rootView, indexerFloatView, indexerView,
          binding_layoutLoad, layoutSearch, listView, binding_titleBar);
    }
    // Reached only by a break, since the block ends in return. A missing list_view gives a message
    // ending in id/list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
