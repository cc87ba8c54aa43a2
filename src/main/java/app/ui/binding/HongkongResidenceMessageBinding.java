/*
 * Wraps the layout_hongkong_residence_message layout, resolving two CommonPassengerView fields and
 * a delete ImageView under its root. inflate builds the tree and hands it to bind. bind alone can
 * wrap an already inflated tree, and it throws NullPointerException naming the first of the three
 * ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.CommonPassengerView;

public final class HongkongResidenceMessageBinding {
  private final LinearLayout rootView;

  /**
   * Resolved from cv_hongkong_residence_code; residenceValid likewise comes from
   * cv_hongkong_residence_valid, so search by id rather than by field name.
   */
  public final CommonPassengerView residenceCode;

  public final CommonPassengerView residenceValid;

  public final ImageView ivHongkongResidenceDelete;

  public HongkongResidenceMessageBinding(LinearLayout rootView,
      CommonPassengerView cvHongkongResidenceCode, CommonPassengerView cvHongkongResidenceValid,
      ImageView ivHongkongResidenceDelete) {
    this.rootView = rootView;
    this.residenceCode = cvHongkongResidenceCode;
    this.residenceValid = cvHongkongResidenceValid;
    this.ivHongkongResidenceDelete = ivHongkongResidenceDelete;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HongkongResidenceMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HongkongResidenceMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is added to it only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hongkong_residence_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HongkongResidenceMessageBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cv_hongkong_residence_code;
      // The cast requires the view under this id to be a CommonPassengerView or a subclass; a
      // different view type throws ClassCastException.
      CommonPassengerView cvHongkongResidenceCode =
          (CommonPassengerView) rootView.findViewById(id);
      if (cvHongkongResidenceCode == null) {
        break missingId;
      }

      id = R.id.cv_hongkong_residence_valid;
      CommonPassengerView cvHongkongResidenceValid =
          (CommonPassengerView) rootView.findViewById(id);
      if (cvHongkongResidenceValid == null) {
        break missingId;
      }

      id = R.id.iv_hongkong_residence_delete;
      ImageView ivHongkongResidenceDelete = (ImageView) rootView.findViewById(id);
      if (ivHongkongResidenceDelete == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must itself be a LinearLayout for
      // this cast to pass.
      return new HongkongResidenceMessageBinding((LinearLayout) rootView, cvHongkongResidenceCode,
          cvHongkongResidenceValid, ivHongkongResidenceDelete);
    }
    // id still holds the lookup that returned null, because every id is set just before its
    // search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
