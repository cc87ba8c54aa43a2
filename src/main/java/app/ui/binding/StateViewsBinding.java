/*
 * Binds a FrameLayout holding three sub-layouts, layout_empty, layout_fail and layout_loading,
 * each wrapped in its own binding class. It is built only through bind from an existing view, as
 * ChooseCountryBinding and ChooseGuestBinding do for their layout_load child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;

public final class StateViewsBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EmptyStateBinding layoutEmpty;

  @NonNull
  public final FailStateBinding layoutFail;

  @NonNull
  public final LoadingIndicatorBinding layoutLoading;

  public StateViewsBinding(@NonNull FrameLayout rootView, @NonNull EmptyStateBinding layoutEmpty,
      @NonNull FailStateBinding layoutFail, @NonNull LoadingIndicatorBinding layoutLoading) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.layoutFail = layoutFail;
    this.layoutLoading = layoutLoading;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StateViewsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = rootView.findViewById(id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Each sub-binding is made right after its lookup, so a missing inner view can throw before
      // the later ids here are checked.
      EmptyStateBinding binding_layoutEmpty = EmptyStateBinding.bind(layoutEmpty);

      id = R.id.layout_fail;
      View layoutFail = rootView.findViewById(id);
      if (layoutFail == null) {
        break missingId;
      }
      FailStateBinding binding_layoutFail = FailStateBinding.bind(layoutFail);

      id = R.id.layout_loading;
      View layoutLoading = rootView.findViewById(id);
      if (layoutLoading == null) {
        break missingId;
      }
      LoadingIndicatorBinding binding_layoutLoading = LoadingIndicatorBinding.bind(layoutLoading);

      // The root must be a FrameLayout; the includer's layout_load view is what gets cast here.
      return new StateViewsBinding((FrameLayout) rootView, binding_layoutEmpty, binding_layoutFail,
          binding_layoutLoading);
    }
    // Reached only by break, naming for example id/layout_fail when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
