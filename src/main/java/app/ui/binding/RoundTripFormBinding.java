/*
 * Binds a round-trip form laid out in a ConstraintLayout, made of location, date, weekday, class,
 * company and third-party texts together with several image, layout and divider views. bind looks
 * up 25 ids in a fixed order, throws NullPointerException with the first absent one, and then
 * passes every view to the constructor. The constructor stores 19 of them, plus the root as
 * container, under field names that differ from the ids, and drops the other six, so mapping an id
 * to a field means reading the constructor. There is no inflate method, so the root must be
 * inflated elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

public final class RoundTripFormBinding {
  /**
   * Holds the root passed to bind; it is the only root reference, since the constructor's first
   * parameter is not stored.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the view found by iv_air.
   */
  @NonNull
  public final ImageView ivSwap;

  /**
   * Holds the view found by iv_arrow_or_clear_round.
   */
  @NonNull
  public final ImageView ivCompanyArrow;

  /**
   * Holds the view found by iv_arrow_or_clear_third_round.
   */
  @NonNull
  public final ImageView ivThirdPartArrow;

  @NonNull
  public final ImageView ivCarryBaby;

  @NonNull
  public final ImageView ivCarryChildren;

  /**
   * This is an ImageView, the one found by iv_gov, not a layout container.
   */
  @NonNull
  public final ImageView layoutGov;

  /**
   * Holds tv_company_name_round, while tvCompanyLabel below holds tv_company_round; the two are
   * easy to swap when editing.
   */
  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCompanyLabel;

  @NonNull
  public final TextView tvEndLocation;

  /**
   * Holds the view found by tv_round_tourst_class.
   */
  @NonNull
  public final TextView tvCabinClass;

  /**
   * tvDepartureDate and tvReturnDate hold tv_select_day_round and tv_select_day_round2, and the
   * two week fields hold tv_week_round and tv_week_round2 in the same order.
   */
  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvReturnDate;

  @NonNull
  public final TextView tvStartLocation;

  /**
   * Holds tv_third_num_round, while tvThirdPartLabel holds tv_third_num_title.
   */
  @NonNull
  public final TextView tvThirdPart;

  @NonNull
  public final TextView tvThirdPartLabel;

  @NonNull
  public final TextView tvDepartureWeek;

  @NonNull
  public final TextView tvReturnWeek;

  /**
   * Holds view_line3; view_line and view_line2 are looked up but kept in no field.
   */
  @NonNull
  public final View companyDivider;

  /**
   * Holds the view found by view_third.
   */
  @NonNull
  public final View thirdPartDivider;

  /**
   * Parameters arrive in bind's lookup order, which is sorted by id, not in field order. root and
   * rootView receive the same object, and the two carry layouts, tvCheckAirRound, tvPassengeTile,
   * viewLine and viewLine2 are discarded after the call.
   */
  public RoundTripFormBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAir,
      @NonNull ImageView ivArrowOrClearRound, @NonNull ImageView ivArrowOrClearThirdRound,
      @NonNull ImageView ivCarryBabyRound, @NonNull ImageView ivCarryChildrenRound,
      @NonNull ImageView ivGov, @NonNull LinearLayout layoutCarryBabyRound,
      @NonNull LinearLayout layoutCarryChildrenRound, @NonNull TextView tvCheckAirRound,
      @NonNull TextView tvCompanyNameRound, @NonNull TextView tvCompanyRound,
      @NonNull TextView tvEndLocationRound, @NonNull TextView tvPassengeTile,
      @NonNull TextView tvRoundTouristClass, @NonNull TextView tvSelectDayRound,
      @NonNull TextView tvSelectDayRound2, @NonNull TextView tvStartLocationRound,
      @NonNull TextView tvThirdNumRound, @NonNull TextView tvThirdNumTitle,
      @NonNull TextView tvWeekRound, @NonNull TextView tvWeekRound2, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewThird) {
    this.container = rootView;
    this.ivSwap = ivAir;
    this.ivCompanyArrow = ivArrowOrClearRound;
    this.ivThirdPartArrow = ivArrowOrClearThirdRound;
    this.ivCarryBaby = ivCarryBabyRound;
    this.ivCarryChildren = ivCarryChildrenRound;
    this.layoutGov = ivGov;
    this.tvCompanyName = tvCompanyNameRound;
    this.tvCompanyLabel = tvCompanyRound;
    this.tvEndLocation = tvEndLocationRound;
    this.tvCabinClass = tvRoundTouristClass;
    this.tvDepartureDate = tvSelectDayRound;
    this.tvReturnDate = tvSelectDayRound2;
    this.tvStartLocation = tvStartLocationRound;
    this.tvThirdPart = tvThirdNumRound;
    this.tvThirdPartLabel = tvThirdNumTitle;
    this.tvDepartureWeek = tvWeekRound;
    this.tvReturnWeek = tvWeekRound2;
    this.companyDivider = viewLine3;
    this.thirdPartDivider = viewThird;
  }

  @NonNull
  public static RoundTripFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, ahead of any missing-id error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.iv_air;
      ImageView ivAir = (ImageView) rootView.findViewById(id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.iv_arrow_or_clear_round;
      ImageView ivArrowOrClearRound = (ImageView) rootView.findViewById(id);
      if (ivArrowOrClearRound == null) {
        break missingId;
      }

      id = R.id.iv_arrow_or_clear_third_round;
      ImageView ivArrowOrClearThirdRound = (ImageView) rootView.findViewById(id);
      if (ivArrowOrClearThirdRound == null) {
        break missingId;
      }

      id = R.id.iv_carry_baby_round;
      ImageView ivCarryBabyRound = (ImageView) rootView.findViewById(id);
      if (ivCarryBabyRound == null) {
        break missingId;
      }

      id = R.id.iv_carry_children_round;
      ImageView ivCarryChildrenRound = (ImageView) rootView.findViewById(id);
      if (ivCarryChildrenRound == null) {
        break missingId;
      }

      id = R.id.iv_gov;
      ImageView ivGov = (ImageView) rootView.findViewById(id);
      if (ivGov == null) {
        break missingId;
      }

      // Both carry layouts must exist for binding to succeed, yet the constructor keeps neither.
      id = R.id.ll_carry_baby_round;
      LinearLayout layoutCarryBabyRound = (LinearLayout) rootView.findViewById(id);
      if (layoutCarryBabyRound == null) {
        break missingId;
      }

      id = R.id.ll_carry_children_round;
      LinearLayout layoutCarryChildrenRound = (LinearLayout) rootView.findViewById(id);
      if (layoutCarryChildrenRound == null) {
        break missingId;
      }

      // This view is required as well, though the constructor keeps no field for
      // tv_check_air_round; the same holds for tv_passenge_tile below.
      id = R.id.tv_check_air_round;
      TextView tvCheckAirRound = (TextView) rootView.findViewById(id);
      if (tvCheckAirRound == null) {
        break missingId;
      }

      id = R.id.tv_company_name_round;
      TextView tvCompanyNameRound = (TextView) rootView.findViewById(id);
      if (tvCompanyNameRound == null) {
        break missingId;
      }

      id = R.id.tv_company_round;
      TextView tvCompanyRound = (TextView) rootView.findViewById(id);
      if (tvCompanyRound == null) {
        break missingId;
      }

      id = R.id.tv_end_location_round;
      TextView tvEndLocationRound = (TextView) rootView.findViewById(id);
      if (tvEndLocationRound == null) {
        break missingId;
      }

      id = R.id.tv_passenge_tile;
      TextView tvPassengeTile = (TextView) rootView.findViewById(id);
      if (tvPassengeTile == null) {
        break missingId;
      }

      id = R.id.tv_round_tourst_class;
      TextView tvRoundTouristClass = (TextView) rootView.findViewById(id);
      if (tvRoundTouristClass == null) {
        break missingId;
      }

      id = R.id.tv_select_day_round;
      TextView tvSelectDayRound = (TextView) rootView.findViewById(id);
      if (tvSelectDayRound == null) {
        break missingId;
      }

      id = R.id.tv_select_day_round2;
      TextView tvSelectDayRound2 = (TextView) rootView.findViewById(id);
      if (tvSelectDayRound2 == null) {
        break missingId;
      }

      id = R.id.tv_start_location_round;
      TextView tvStartLocationRound = (TextView) rootView.findViewById(id);
      if (tvStartLocationRound == null) {
        break missingId;
      }

      id = R.id.tv_third_num_round;
      TextView tvThirdNumRound = (TextView) rootView.findViewById(id);
      if (tvThirdNumRound == null) {
        break missingId;
      }

      id = R.id.tv_third_num_title;
      TextView tvThirdNumTitle = (TextView) rootView.findViewById(id);
      if (tvThirdNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_week_round;
      TextView tvWeekRound = (TextView) rootView.findViewById(id);
      if (tvWeekRound == null) {
        break missingId;
      }

      id = R.id.tv_week_round2;
      TextView tvWeekRound2 = (TextView) rootView.findViewById(id);
      if (tvWeekRound2 == null) {
        break missingId;
      }

      // view_line and view_line2 are checked here only for presence, while the constructor keeps
      // view_line3 and view_third.
      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = rootView.findViewById(id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = rootView.findViewById(id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_third;
      View viewThird = rootView.findViewById(id);
      if (viewThird == null) {
        break missingId;
      }

      // rootView_ is passed twice because the constructor takes the root both as root and as
      // rootView; only the second is stored, as container.
      return new RoundTripFormBinding(rootView_, rootView_, ivAir, ivArrowOrClearRound,
          ivArrowOrClearThirdRound, ivCarryBabyRound, ivCarryChildrenRound, ivGov,
          layoutCarryBabyRound, layoutCarryChildrenRound, tvCheckAirRound, tvCompanyNameRound,
          tvCompanyRound, tvEndLocationRound, tvPassengeTile, tvRoundTouristClass,
          tvSelectDayRound, tvSelectDayRound2, tvStartLocationRound, tvThirdNumRound,
          tvThirdNumTitle, tvWeekRound, tvWeekRound2, viewLine, viewLine2, viewLine3, viewThird);
    }
    // For instance, a layout missing only view_third passes 24 checks and ends here with id set to
    // view_third, so the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
