/*
 * Binds the layout_date_tab_selected layout, whose one required view is the rv_date RecyclerView,
 * exposed as recyclerDate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

public final class DateTabBinding {
  @NonNull
  public final RecyclerView recyclerDate;

  public DateTabBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerDate) {
    this.recyclerDate = recyclerDate;
  }

  @NonNull
  public static DateTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the attach flag false still lets a non-null parent supply layout params for
    // the root; when attachToParent is true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_date_tab_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_date;
      RecyclerView recyclerDate = rootView.findViewById(id);
      if (recyclerDate == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so any other root type throws
      // ClassCastException here, after the lookup has succeeded.
      return new DateTabBinding((ConstraintLayout) rootView, recyclerDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
