/*
 * Wraps the RecyclerView found under recycler_passenger in a view tree the caller already holds;
 * there is no inflate method here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

public final class RecyclerPassengerBinding {
  @NonNull
  public final RecyclerView recyclerPassenger;

  public RecyclerPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerPassenger) {
    this.recyclerPassenger = recyclerPassenger;
  }

  @NonNull
  public static RecyclerPassengerBinding bind(@NonNull View rootView) {
    // Only one view is required, so the missing id is reported directly rather than through a
    // labelled block.
    RecyclerView recyclerPassenger = (RecyclerView) rootView.findViewById(R.id.recycler_passenger);
    if (recyclerPassenger == null) {
      String missingId = rootView.getResources().getResourceName(R.id.recycler_passenger);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a LinearLayout, or this cast throws ClassCastException even when the
    // RecyclerView was found.
    return new RecyclerPassengerBinding((LinearLayout) rootView, recyclerPassenger);
  }
}
