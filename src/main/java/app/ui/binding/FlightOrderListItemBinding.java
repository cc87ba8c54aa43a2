/*
 * Binds one flight order row, built from fragment_flight_order_list_item, and exposes its station,
 * status, price and trip type texts, two sets of six label views, an arrow icon and a bottom
 * spacer. inflate creates the row and passes its root to bind. bind then resolves nineteen child
 * views by id in declaration order. Any missing view stops the search and throws
 * NullPointerException with that id's resource name. Otherwise bind passes all views, with the
 * root, to the constructor, which stores each in a final field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundTextView;

public final class FlightOrderListItemBinding {
  public final LinearLayout rootView;

  public final Space bottomDivider;

  public final ImageView arrowIcon;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  public final TextView label6;

  public final TextView arrStationText;

  public final TextView depStationText;

  public final TextView tvLabel1;

  public final TextView tvLabel2;

  public final TextView tvLabel3;

  public final TextView tvLabel4;

  public final TextView tvLabel5;

  public final TextView tvLabel6;

  public final TextView orderStatusText;

  public final TextView priceText;

  public final RoundTextView tripTypeText;

  /**
   * Most parameters share the TextView type, so passing two of them in swapped order still
   * compiles but binds the wrong text. The argument order in bind must follow this parameter list
   * exactly.
   */
  public FlightOrderListItemBinding(LinearLayout rootView, Space bottomDivider,
      ImageView arrowIcon, TextView label1, TextView label2, TextView label3, TextView label4,
      TextView label5, TextView label6, TextView arrStationText, TextView depStationText,
      TextView tvLabel1, TextView tvLabel2, TextView tvLabel3, TextView tvLabel4, TextView tvLabel5,
      TextView tvLabel6, TextView orderStatusText, TextView priceText, RoundTextView tripTypeText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.arrowIcon = arrowIcon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.arrStationText = arrStationText;
    this.depStationText = depStationText;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.orderStatusText = orderStatusText;
    this.priceText = priceText;
    this.tripTypeText = tripTypeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightOrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the row root, and the parent only lends layout params.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_flight_order_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightOrderListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run from bottom_divider through tv_trip_type and stop at the first absent id. For
    // example, if both tv_label_3 and tv_price are missing, the exception names tv_label_3, and
    // tv_price is reported only once tv_label_3 exists.
    missingId: {
      id = R.id.bottom_divider;
      // findViewById is generic, so the result is cast to the declared type at assignment. A view
      // with this id but a different class throws ClassCastException, not the missing-view error.
      Space bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView arrowIcon = rootView.findViewById(id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.label_1;
      // label_1 through label_6 are separate ids from tv_label_1 through tv_label_6 further down.
      // Each of the twelve must be present for bind to succeed.
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      TextView label2 = rootView.findViewById(id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label_3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label_4;
      TextView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label_5;
      TextView label5 = rootView.findViewById(id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.label_6;
      TextView label6 = rootView.findViewById(id);
      if (label6 == null) {
        break missingId;
      }

      id = R.id.tv_arr_station;
      TextView arrStationText = rootView.findViewById(id);
      if (arrStationText == null) {
        break missingId;
      }

      id = R.id.tv_dep_station;
      TextView depStationText = rootView.findViewById(id);
      if (depStationText == null) {
        break missingId;
      }

      id = R.id.tv_label_1;
      TextView tvLabel1 = rootView.findViewById(id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label_2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_label_3;
      TextView tvLabel3 = rootView.findViewById(id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_label_4;
      TextView tvLabel4 = rootView.findViewById(id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_label_5;
      TextView tvLabel5 = rootView.findViewById(id);
      if (tvLabel5 == null) {
        break missingId;
      }

      id = R.id.tv_label_6;
      TextView tvLabel6 = rootView.findViewById(id);
      if (tvLabel6 == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView orderStatusText = rootView.findViewById(id);
      if (orderStatusText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_trip_type;
      // The view under tv_trip_type must be a RoundTextView from the round view library. A plain
      // TextView there fails the implicit cast.
      RoundTextView tripTypeText = rootView.findViewById(id);
      if (tripTypeText == null) {
        break missingId;
      }

      // This cast requires the row's root to be a LinearLayout.
      return new FlightOrderListItemBinding((LinearLayout) rootView, bottomDivider, arrowIcon,
          label1, label2, label3, label4, label5, label6, arrStationText, depStationText, tvLabel1,
          tvLabel2, tvLabel3, tvLabel4, tvLabel5, tvLabel6, orderStatusText, priceText,
          tripTypeText);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
