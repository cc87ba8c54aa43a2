/*
 * Binds a passenger row layout rooted in a LinearLayout, requiring seven child ids and keeping
 * every one except divider. bind looks them up in a fixed order, stops at the first missing id and
 * throws NullPointerException naming it. The root is cast to LinearLayout only when the binding is
 * built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundTextView;

public final class PassengerItemBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the view with id iv_chx, whose name does not match the field name.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final TextView tvIdNo;

  /**
   * The view under tv_kind must be a RoundTextView, since the lookup result is assigned to that
   * type.
   */
  @NonNull
  public final RoundTextView tvKind;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvName;

  /**
   * divider is taken in but not stored; every other argument has a field.
   */
  public PassengerItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView ivCheck, @NonNull ImageView ivEdit, @NonNull TextView tvIdNo,
      @NonNull RoundTextView tvKind, @NonNull TextView tvLetter, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivEdit = ivEdit;
    this.tvIdNo = tvIdNo;
    this.tvKind = tvKind;
    this.tvLetter = tvLetter;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PassengerItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_chx;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.tv_id_no;
      TextView tvIdNo = rootView.findViewById(id);
      if (tvIdNo == null) {
        break missingId;
      }

      id = R.id.tv_kind;
      RoundTextView tvKind = rootView.findViewById(id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      TextView tvLetter = rootView.findViewById(id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new PassengerItemBinding((LinearLayout) rootView, divider, ivCheck, ivEdit, tvIdNo,
          tvKind, tvLetter, tvName);
    }
    // If divider is missing, nothing after it is looked up and the message names divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
