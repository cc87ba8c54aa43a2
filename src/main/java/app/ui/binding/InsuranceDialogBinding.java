/*
 * Wraps the fragment_dialog_insurance_bottom layout, whose root must be a LinearLayout. bind
 * requires a guideline, two text views and two WheelView widgets from com.pl.wheelview, and
 * exposes the root and the two wheels as fields. inflate and bind share one path: inflate builds
 * the tree and then calls bind on its root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.meltevex.trip.R;
import com.pl.wheelview.WheelView;

public final class InsuranceDialogBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the ID wheelview_left; the right wheel is found by wheelview_right.
   */
  @NonNull
  public final WheelView wheelLeft;

  @NonNull
  public final WheelView wheelRight;

  public InsuranceDialogBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideLine,
      @NonNull TextView tvCancel, @NonNull TextView tvSure, @NonNull WheelView wheelLeft,
      @NonNull WheelView wheelRight) {
    this.rootView = rootView;
    this.wheelLeft = wheelLeft;
    this.wheelRight = wheelRight;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; a true attachToParent adds it afterwards and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_insurance_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Guideline is a ConstraintLayout helper, yet the layout must still contain one with the ID
      // guideLine, even though the root is cast to LinearLayout.
      id = R.id.guideLine;
      Guideline guideLine = rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.wheelview_left;
      WheelView wheelLeft = rootView.findViewById(id);
      if (wheelLeft == null) {
        break missingId;
      }

      id = R.id.wheelview_right;
      WheelView wheelRight = rootView.findViewById(id);
      if (wheelRight == null) {
        break missingId;
      }

      return new InsuranceDialogBinding((LinearLayout) rootView, guideLine, tvCancel, tvSure,
          wheelLeft, wheelRight);
    }
    // id holds the last attempted lookup, for example the wheelview_right ID when only the right
    // wheel is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
