/*
 * View binding for the add-passenger footer layout. inflate creates the layout without attaching
 * it and hands its root to bind, which finds the required button and wraps both. A missing button
 * throws a NullPointerException that names the id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

/**
 * Footer of the passenger lists on the fill-in screens: the "add passenger" button.
 */
public final class AddGuestFooterBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final View addButton;

  public AddGuestFooterBinding(@NonNull ViewGroup rootView,
      @NonNull View addButton) {
    this.rootView = rootView;
    this.addButton = addButton;
  }

  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGuestFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGuestFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; with attachToParent, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_add_guest_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGuestFooterBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labelled block with id still holding the failed lookup's id, which skips
    // the return and reaches the throw.
    missingId: {
      id = R.id.btn_add_guest;
      View addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new AddGuestFooterBinding((ViewGroup) rootView, addButton);
    }
    // getResourceName gives the full "package:type/entry" name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
