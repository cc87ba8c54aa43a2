/*
 * Binds a title bar laid out in a ConstraintLayout with three image views and start and end
 * location texts. It has only bind, so it wraps a root inflated elsewhere; OrderDetailsBinding
 * uses it for its layout_title include. bind looks up five ids in order and throws
 * NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

public final class LocationTitleBinding {
  @NonNull
  public final ImageView commIvNavBack;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivCalender;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvStartLocation;

  /**
   * The root is accepted but not stored, and there is no getRoot, so the container is reachable
   * only from the view that was passed to bind.
   */
  public LocationTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commIvNavBack, @NonNull ImageView ivArrow, @NonNull ImageView ivCalender,
      @NonNull TextView tvEndLocation, @NonNull TextView tvStartLocation) {
    this.commIvNavBack = commIvNavBack;
    this.ivArrow = ivArrow;
    this.ivCalender = ivCalender;
    this.tvEndLocation = tvEndLocation;
    this.tvStartLocation = tvStartLocation;
  }

  @NonNull
  public static LocationTitleBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order back, arrow, calendar, end location, start location, so if
    // both location texts were missing only tv_end_location would be named.
    missingId: {
      id = R.id.comm_iv_nav_back;
      ImageView commIvNavBack = (ImageView) rootView.findViewById(id);
      if (commIvNavBack == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_calender;
      ImageView ivCalender = (ImageView) rootView.findViewById(id);
      if (ivCalender == null) {
        break missingId;
      }

      id = R.id.tv_end_location;
      TextView tvEndLocation = (TextView) rootView.findViewById(id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      TextView tvStartLocation = (TextView) rootView.findViewById(id);
      if (tvStartLocation == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups, so a root of another type passes every
      // lookup and then fails with ClassCastException.
      return new LocationTitleBinding((ConstraintLayout) rootView, commIvNavBack, ivArrow,
          ivCalender, tvEndLocation, tvStartLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
