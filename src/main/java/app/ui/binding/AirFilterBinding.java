/*
 * View binding for the flight filter sheet layout. inflate creates it unattached, and bind looks
 * up the category list and then the content list and wraps them with the root. The first lookup
 * that fails ends bind with a NullPointerException naming that id, so a layout missing both lists
 * reports rv_category.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

/**
 * Binding for the flight filter sheet: the category list on the left and the content list on the
 * right. The ButterKnife views of BottomAirFilterDialog sit in the same layout.
 */
public final class AirFilterBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvContent;

  public AirFilterBinding(@NonNull ViewGroup rootView,
      @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvContent) {
    this.rootView = rootView;
    this.rvCategory = rvCategory;
    this.rvContent = rvContent;
  }

  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AirFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root's layout attributes,
    // so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; with attachToParent, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_dialog_air_filter_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the labelled block with id holding the lookup that failed.
    missingId: {
      id = R.id.rv_category;
      RecyclerView rvCategory = rootView.findViewById(id);
      if (rvCategory == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps the error message pointing at the view currently
      // sought.
      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new AirFilterBinding((ViewGroup) rootView, rvCategory, rvContent);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
