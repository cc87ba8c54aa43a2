/*
 * View binding for one credit row. inflate creates the row layout unattached, and bind wraps its
 * LinearLayout root with the title, date and amount texts and the divider.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

/**
 * Binds one credit row of activity_company_credit_list_item.
 */
public final class CompanyCreditItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final View divider;

  public CompanyCreditItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView dateText, @NonNull TextView amountText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyCreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyCreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the layout root, not the parent, is returned to
    // bind; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_company_credit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in order and throws on the first missing one, naming its id.
   */
  @NonNull
  public static CompanyCreditItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding the lookup that failed;
      // for example, a layout missing tv_date and divider reports tv_date.
      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is held as a plain View, so a view of any type with this id satisfies the
      // lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new CompanyCreditItemBinding((LinearLayout) rootView, titleText, dateText, amountText, divider);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
