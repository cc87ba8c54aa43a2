/*
 * Binds the layout_taiwan_permit_message layout: two CommonPassengerView fields and a delete image
 * under a LinearLayout root. inflate builds the layout and calls bind. bind checks the three ids
 * in order and throws a NullPointerException naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.CommonPassengerView;

public final class TaiwanPermitBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonPassengerView cvTaiwanPermitCode;

  @NonNull
  public final CommonPassengerView cvTaiwanPermitValid;

  @NonNull
  public final ImageView ivTaiwanPermitDelete;

  public TaiwanPermitBinding(@NonNull LinearLayout rootView,
      @NonNull CommonPassengerView cvTaiwanPermitCode,
      @NonNull CommonPassengerView cvTaiwanPermitValid,
      @NonNull ImageView ivTaiwanPermitDelete) {
    this.rootView = rootView;
    this.cvTaiwanPermitCode = cvTaiwanPermitCode;
    this.cvTaiwanPermitValid = cvTaiwanPermitValid;
    this.ivTaiwanPermitDelete = ivTaiwanPermitDelete;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaiwanPermitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaiwanPermitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than the parent. addView
    // below attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_taiwan_permit_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaiwanPermitBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_taiwan_permit_code;
      // The cast requires a CommonPassengerView under this id. Any other view type throws
      // ClassCastException instead of the missing-view error.
      CommonPassengerView cvTaiwanPermitCode = (CommonPassengerView) rootView.findViewById(id);
      if (cvTaiwanPermitCode == null) {
        break missingId;
      }

      id = R.id.cv_taiwan_permit_valid;
      CommonPassengerView cvTaiwanPermitValid = (CommonPassengerView) rootView.findViewById(id);
      if (cvTaiwanPermitValid == null) {
        break missingId;
      }

      id = R.id.iv_taiwan_permit_delete;
      ImageView ivTaiwanPermitDelete = (ImageView) rootView.findViewById(id);
      if (ivTaiwanPermitDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new TaiwanPermitBinding((LinearLayout) rootView, cvTaiwanPermitCode,
          cvTaiwanPermitValid, ivTaiwanPermitDelete);
    }
    // Reached only by break. Without iv_taiwan_permit_delete, the message ends with
    // id/iv_taiwan_permit_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
