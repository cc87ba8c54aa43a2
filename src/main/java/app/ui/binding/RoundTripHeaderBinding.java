/*
 * Binds a header laid out in a ConstraintLayout with three image views and end, round and start
 * text views, exposing them under field names that differ from their ids. bind looks up six ids in
 * order and throws NullPointerException naming the first one absent. With no inflate method, the
 * root must be inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

/**
 * Uses the same lookups as LocationTitleBinding plus tv_round_text. Here the field for
 * comm_iv_nav_back is named backView rather than commIvNavBack.
 */
public final class RoundTripHeaderBinding {
  @NonNull
  public final ImageView backView;

  /**
   * Holds the view found by iv_arrow.
   */
  @NonNull
  public final ImageView tripTypeIcon;

  /**
   * Holds the view found by iv_calender.
   */
  @NonNull
  public final ImageView actionView;

  /**
   * arrivalText holds tv_end_location and departureText holds tv_start_location.
   */
  @NonNull
  public final TextView arrivalText;

  /**
   * Holds tv_round_text, the one lookup that LocationTitleBinding does not make.
   */
  @NonNull
  public final TextView routeTypeText;

  @NonNull
  public final TextView departureText;

  /**
   * The root parameter is not stored and the class has no getRoot, so only the six child views are
   * reachable through it.
   */
  public RoundTripHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCommNavBack, @NonNull ImageView ivArrow, @NonNull ImageView ivCalender,
      @NonNull TextView tvEndLocation, @NonNull TextView tvRoundText,
      @NonNull TextView tvStartLocation) {
    this.backView = ivCommNavBack;
    this.tripTypeIcon = ivArrow;
    this.actionView = ivCalender;
    this.arrivalText = tvEndLocation;
    this.routeTypeText = tvRoundText;
    this.departureText = tvStartLocation;
  }

  @NonNull
  public static RoundTripHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A layout that passes LocationTitleBinding's checks can still fail here at tv_round_text,
    // which comes fifth, before tv_start_location is tried.
    missingId: {
      id = R.id.comm_iv_nav_back;
      ImageView ivCommNavBack = (ImageView) rootView.findViewById(id);
      if (ivCommNavBack == null) {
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

      id = R.id.tv_round_text;
      TextView tvRoundText = (TextView) rootView.findViewById(id);
      if (tvRoundText == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      TextView tvStartLocation = (TextView) rootView.findViewById(id);
      if (tvStartLocation == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows all six lookups, so a wrong root type fails with
      // ClassCastException only after every id has been found.
      return new RoundTripHeaderBinding((ConstraintLayout) rootView, ivCommNavBack, ivArrow,
          ivCalender, tvEndLocation, tvRoundText, tvStartLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
