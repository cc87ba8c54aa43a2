/*
 * Holds typed references to the views of the company-picking screen: a LinearLayout root with a
 * list, a search row, two letter-indexer widgets and two included sub-layouts. Callers either
 * inflate the layout through one of the two inflate overloads or pass an already inflated root to
 * bind, and both paths end in bind. bind looks up each view by id and throws a
 * NullPointerException naming the first id it cannot find. The included loading-state and
 * title-bar layouts are wrapped in their own binding objects, so their children are checked as
 * well.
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

public final class ChooseCompanyBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LetterIndexerFloatView indexerFloatView;

  @NonNull
  public final LetterIndexerView indexerView;

  /**
   * Wraps the included loading-state layout, whose own bind ran against the include's root, so its
   * child views were already verified when this object was built.
   */
  @NonNull
  public final StateViewsBinding layoutLoad;

  @NonNull
  public final RoundLinearLayout layoutSearch;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TitleBarBinding titleBar;

  public ChooseCompanyBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ChooseCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent; a non-null parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_choose_company, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException, so
      // callers must pass both together.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCompanyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so breaking out of this labelled block leaves id
    // naming the missing view; the lookups run in a fixed order, and only the first missing one is
    // reported.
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
      // The child binding is built as soon as its include is found, so a child missing inside the
      // loading-state layout throws from that binding with the child's id before the remaining
      // views here are checked.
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

      // The cast throws ClassCastException if rootView is not a LinearLayout, and it runs only
      // after every lookup has succeeded.
      return new ChooseCompanyBinding((LinearLayout) rootView, indexerFloatView, indexerView,
          binding_layoutLoad, layoutSearch, listView, binding_titleBar);
    }
    // getResourceName gives the full resource name, for example one ending in ":id/list_view" when
    // the list view is absent, and the message appends it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
