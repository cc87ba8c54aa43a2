/*
 * Binds an empty-state layout rooted in a LinearLayout: bind requires icon_empty and tv_empty, in
 * that order, and keeps the root and tv_empty. A missing child makes bind throw
 * NullPointerException naming its id rather than returning a binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;

public final class EmptyStateBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  public EmptyStateBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconEmpty,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.icon_empty;
      ImageView iconEmpty = rootView.findViewById(id);
      if (iconEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after both lookups; a root of another type fails here
      // with ClassCastException.
      return new EmptyStateBinding((LinearLayout) rootView, iconEmpty, tvEmpty);
    }
    // id still holds the failing lookup, so if both children are missing the message names
    // icon_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
