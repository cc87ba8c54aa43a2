/*
 * Gives typed access to the views of the activity_choose_city layout: inflate creates the view
 * tree and hands it to bind, which looks up each required child by id and wraps the root
 * LinearLayout. The included layout_load and title_bar views are passed on to their own binding
 * classes. Every field is final and set only in the constructor, so one binding stays tied to the
 * one view tree it was built from. A missing child ends bind with a NullPointerException naming
 * that id, so bind never returns a partly filled binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.LetterIndexerFloatView;
import com.meltevex.trip.widget.LetterIndexerView;
import com.flyco.roundview.RoundLinearLayout;

public final class ActivityChooseCityBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LetterIndexerFloatView indexerFloatView;

  @NonNull
  public final LetterIndexerView indexerView;

  /**
   * Binding for the included view with id layout_load; the field name differs from the id it comes
   * from.
   */
  @NonNull
  public final StateViewsBinding loadLayout;

  @NonNull
  public final RoundLinearLayout layoutSearch;

  @NonNull
  public final ListView listView;

  /**
   * Built by TitleBarBinding.bind from the view found under title_bar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvCityInput;

  public ActivityChooseCityBinding(@NonNull LinearLayout rootView,
      @NonNull LetterIndexerFloatView indexerFloatView, @NonNull LetterIndexerView indexerView,
      @NonNull StateViewsBinding layoutLoad, @NonNull RoundLinearLayout layoutSearch,
      @NonNull ListView listView, @NonNull TitleBarBinding titleBar, @NonNull TextView tvCityInput) {
    this.rootView = rootView;
    this.indexerFloatView = indexerFloatView;
    this.indexerView = indexerView;
    this.loadLayout = layoutLoad;
    this.layoutSearch = layoutSearch;
    this.listView = listView;
    this.titleBar = titleBar;
    this.tvCityInput = tvCityInput;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, and the root's layout attributes are not turned into
    // layout params; the caller sets them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params suited to it without
    // attaching; the addView below then attaches at most once, and only when asked.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in this fixed order, so when several views are absent the error names the
    // earliest one; if both list_view and tv_city_input are missing, the message names list_view.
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
      // Resolved as soon as its container view is found, before layout_search and the later ids
      // are checked.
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

      id = R.id.tv_city_input;
      TextView tvCityInput = (TextView) rootView.findViewById(id);
      if (tvCityInput == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException; the casts above
      // fail the same way when an id matches a view of another class.
      return new ActivityChooseCityBinding((LinearLayout) rootView, indexerFloatView, indexerView,
          binding_layoutLoad, layoutSearch, listView, binding_titleBar, tvCityInput);
    }
    // getResourceName gives the full package:type/entry name, so a missing tv_city_input yields a
    // message ending in id/tv_city_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
