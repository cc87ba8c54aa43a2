/*
 * View binding for one passenger-input row. inflate creates the layout unattached and passes it to
 * bind, which looks up eight views in a fixed order and wraps them with the LinearLayout root. The
 * first missing view ends bind with a NullPointerException naming its id, and a root that is not a
 * LinearLayout fails at the cast instead.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

/**
 * Binding for one CommonPassengerView row: a title, an optional icon and six alternative inputs,
 * all hidden in the layout; CommonPassengerView shows the one its type picks.
 */
public final class CommonPassengerBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final EditText nameView;

  /**
   * Bound as a TextView, unlike the EditText inputs; birthdayView is bound the same way.
   */
  @NonNull
  public final TextView phoneView;

  @NonNull
  public final EditText idView;

  @NonNull
  public final EditText emailView;

  @NonNull
  public final EditText mobileView;

  @NonNull
  public final TextView birthdayView;

  /**
   * The arguments follow the order of bind's lookups.
   */
  public CommonPassengerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleView,
      @NonNull ImageView iconView,
      @NonNull EditText nameView,
      @NonNull TextView phoneView,
      @NonNull EditText idView,
      @NonNull EditText emailView,
      @NonNull EditText mobileView,
      @NonNull TextView birthdayView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.nameView = nameView;
    this.phoneView = phoneView;
    this.idView = idView;
    this.emailView = emailView;
    this.mobileView = mobileView;
    this.birthdayView = birthdayView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no LayoutParams from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; with attachToParent, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_common_passenger_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPassengerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labelled block with id holding the failed lookup, which skips the return
    // and reaches the throw.
    missingId: {
      // id is reassigned before each lookup, so the error names the view that failed; for example,
      // a layout lacking both et_cpv_email and tv_cpv_birthday reports et_cpv_email.
      id = R.id.tv_cpv_title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.iv_cpv_icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.et_cpv_name;
      EditText nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.tv_cpv_phone;
      TextView phoneView = rootView.findViewById(id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.et_cpv_id;
      EditText idView = rootView.findViewById(id);
      if (idView == null) {
        break missingId;
      }

      id = R.id.et_cpv_email;
      EditText emailView = rootView.findViewById(id);
      if (emailView == null) {
        break missingId;
      }

      id = R.id.et_cpv_mobile;
      EditText mobileView = rootView.findViewById(id);
      if (mobileView == null) {
        break missingId;
      }

      id = R.id.tv_cpv_birthday;
      TextView birthdayView = rootView.findViewById(id);
      if (birthdayView == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new CommonPassengerBinding((LinearLayout) rootView, titleView, iconView, nameView, phoneView, idView, emailView, mobileView, birthdayView);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
