/*
 * Holds typed references to one passenger row inflated from
 * R.layout.activity_train_order_return_passenger_item: a divider, a check image, the id-number and
 * name text views, and a RoundTextView for the kind. inflate passes the layout root to bind. bind
 * finds the five children in a fixed order and builds the holder, or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundTextView;

/**
 * <p>A view binding for {@link LinearLayout} class</p>
 */
public final class TrainOrderPassengerItemBinding {
  /** The root view */
  public final LinearLayout root;

  public final View divider;

  public final ImageView checkImage;

  public final TextView idNoText;

  public final RoundTextView kindText;

  public final TextView nameText;

  /**
   * chbox, tvIdNo and tvKind are stored as checkImage, idNoText and kindText; arguments are
   * matched by position only.
   */
  public TrainOrderPassengerItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView chbox, @NonNull TextView tvIdNo, @NonNull RoundTextView tvKind,
      @NonNull TextView nameText) {
    this.root = rootView;
    this.divider = divider;
    this.checkImage = chbox;
    this.idNoText = tvIdNo;
    this.kindText = tvKind;
    this.nameText = nameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TrainOrderPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the row's own root even when attaching, so bind can cast it
    // to LinearLayout.
    View root = inflater.inflate(R.layout.activity_train_order_return_passenger_item, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainOrderPassengerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      // The divider is taken as a plain View with no cast, so any view class with this id is
      // accepted.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_chbox;
      ImageView chbox = (ImageView) rootView.findViewById(id);
      if (chbox == null) {
        break missingId;
      }

      id = R.id.tv_id_no;
      TextView tvIdNo = (TextView) rootView.findViewById(id);
      if (tvIdNo == null) {
        break missingId;
      }

      id = R.id.tv_kind;
      // kind must be a RoundTextView; an ordinary TextView under tv_kind throws
      // ClassCastException.
      RoundTextView tvKind = (RoundTextView) rootView.findViewById(id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all five children were found.
      return new TrainOrderPassengerItemBinding((LinearLayout) rootView, divider, chbox, tvIdNo,
          tvKind, nameText);
    }
    // Builds the error from the id held at the break, e.g. R.id.tv_name when only the name view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
