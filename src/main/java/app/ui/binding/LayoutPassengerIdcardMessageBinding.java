/*
 * Binds the layout_passenger_idcard_message layout: inflate builds the tree, optionally under a
 * parent, and bind looks up the CommonPassengerView under cv_card_code and the ImageView under
 * iv_idcard_delete. The holder exposes the first as cardCodeView, a name that differs from its id.
 * A missing view ends bind with a NullPointerException naming that id; cv_card_code is checked
 * first.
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

public final class LayoutPassengerIdcardMessageBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonPassengerView cardCodeView;

  @NonNull
  public final ImageView ivIdcardDelete;

  public LayoutPassengerIdcardMessageBinding(@NonNull LinearLayout rootView,
      @NonNull CommonPassengerView cvCardCode, @NonNull ImageView ivIdcardDelete) {
    this.rootView = rootView;
    this.cardCodeView = cvCardCode;
    this.ivIdcardDelete = ivIdcardDelete;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPassengerIdcardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPassengerIdcardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params can be built for it without attaching; the
    // addView below attaches once, and only on request.
    View root = inflater.inflate(R.layout.layout_passenger_idcard_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPassengerIdcardMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cv_card_code;
      // A view under cv_card_code that is not a CommonPassengerView makes this cast throw
      // ClassCastException before the null check.
      CommonPassengerView cvCardCode = (CommonPassengerView) rootView.findViewById(id);
      if (cvCardCode == null) {
        break missingId;
      }

      id = R.id.iv_idcard_delete;
      ImageView ivIdcardDelete = (ImageView) rootView.findViewById(id);
      if (ivIdcardDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutPassengerIdcardMessageBinding((LinearLayout) rootView, cvCardCode,
          ivIdcardDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
