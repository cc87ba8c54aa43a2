/*
 * Binds the views of an already-inflated ConstraintLayout to final fields whose names differ from
 * their layout ids. bind is the only factory. It looks up twenty-three ids in order and throws a
 * NullPointerException naming the first one absent. The constructor then maps ids to fields, for
 * example iv_air to ivSwap and tv_tourst_class to tvCabinClass. The caller keeps ownership of the
 * root and reaches it through container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

public final class SinglePassengerBinding {
  /**
   * The root itself. bind passes the same ConstraintLayout for both root parameters, and this
   * field keeps the second.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the view found under iv_air.
   */
  @NonNull
  public final ImageView ivSwap;

  /**
   * Holds the view found under iv_arrow_or_clear_single.
   */
  @NonNull
  public final ImageView ivCompanyArrow;

  /**
   * Holds the view found under iv_arrow_or_clear_third_single.
   */
  @NonNull
  public final ImageView ivThirdPartArrow;

  @NonNull
  public final ImageView ivCarryBaby;

  @NonNull
  public final ImageView ivCarryChildren;

  /**
   * Holds the ImageView found under iv_gov.
   */
  @NonNull
  public final ImageView layoutGov;

  /**
   * Holds the view found under tv_company_name_single.
   */
  @NonNull
  public final TextView tvCompanyName;

  /**
   * Holds the view found under tv_company_single.
   */
  @NonNull
  public final TextView tvCompanyLabel;

  @NonNull
  public final TextView tvEndLocation;

  /**
   * Holds the view found under tv_select_day_single.
   */
  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvStartLocation;

  /**
   * Holds the view found under tv_third_num_single.
   */
  @NonNull
  public final TextView tvThirdPart;

  /**
   * Holds the view found under tv_third_num_title.
   */
  @NonNull
  public final TextView tvThirdPartLabel;

  /**
   * Holds the view found under tv_tourst_class.
   */
  @NonNull
  public final TextView tvCabinClass;

  /**
   * Holds the view found under tv_week.
   */
  @NonNull
  public final TextView tvDepartureWeek;

  /**
   * Holds the view found under view_line3.
   */
  @NonNull
  public final View companyDivider;

  /**
   * Holds the view found under view_third.
   */
  @NonNull
  public final View thirdPartDivider;

  /**
   * bind passes arguments by position. Changing the order of same-typed parameters here would
   * route views into the wrong fields without any compile error.
   */
  public SinglePassengerBinding(@NonNull ConstraintLayout layoutRoot,
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivAir,
      @NonNull ImageView ivArrowOrClearSingle, @NonNull ImageView ivArrowOrClearThirdSingle,
      @NonNull ImageView ivCarryBaby, @NonNull ImageView ivCarryChildren,
      @NonNull ImageView ivGov, @NonNull LinearLayout llCarryBaby,
      @NonNull LinearLayout llCarryChildren, @NonNull TextView tvCheckAirSingle,
      @NonNull TextView tvCompanyNameSingle, @NonNull TextView tvCompanySingle,
      @NonNull TextView tvEndLocation, @NonNull TextView tvPassengeTile,
      @NonNull TextView tvSelectDaySingle, @NonNull TextView tvStartLocation,
      @NonNull TextView tvThirdNumSingle, @NonNull TextView tvThirdNumTitle,
      @NonNull TextView tvTourstClass, @NonNull TextView tvWeek, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLine3, @NonNull View viewThird) {
    this.container = rootView;
    this.ivSwap = ivAir;
    this.ivCompanyArrow = ivArrowOrClearSingle;
    this.ivThirdPartArrow = ivArrowOrClearThirdSingle;
    this.ivCarryBaby = ivCarryBaby;
    this.ivCarryChildren = ivCarryChildren;
    this.layoutGov = ivGov;
    this.tvCompanyName = tvCompanyNameSingle;
    this.tvCompanyLabel = tvCompanySingle;
    this.tvEndLocation = tvEndLocation;
    this.tvDepartureDate = tvSelectDaySingle;
    this.tvStartLocation = tvStartLocation;
    this.tvThirdPart = tvThirdNumSingle;
    this.tvThirdPartLabel = tvThirdNumTitle;
    this.tvCabinClass = tvTourstClass;
    this.tvDepartureWeek = tvWeek;
    this.companyDivider = viewLine3;
    this.thirdPartDivider = viewThird;
  }

  @NonNull
  public static SinglePassengerBinding bind(@NonNull View rootView) {
    // Cast up front, so a root that is not a ConstraintLayout fails with ClassCastException before
    // any lookup.
    ConstraintLayout root = (ConstraintLayout) rootView;
    // Each lookup sets id first, so a break leaves the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_air;
      ImageView ivAir = (ImageView) rootView.findViewById(id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.iv_arrow_or_clear_single;
      ImageView ivArrowOrClearSingle = (ImageView) rootView.findViewById(id);
      if (ivArrowOrClearSingle == null) {
        break missingId;
      }

      id = R.id.iv_arrow_or_clear_third_single;
      ImageView ivArrowOrClearThirdSingle = (ImageView) rootView.findViewById(id);
      if (ivArrowOrClearThirdSingle == null) {
        break missingId;
      }

      id = R.id.iv_carry_baby;
      ImageView ivCarryBaby = (ImageView) rootView.findViewById(id);
      if (ivCarryBaby == null) {
        break missingId;
      }

      id = R.id.iv_carry_children;
      ImageView ivCarryChildren = (ImageView) rootView.findViewById(id);
      if (ivCarryChildren == null) {
        break missingId;
      }

      id = R.id.iv_gov;
      ImageView ivGov = (ImageView) rootView.findViewById(id);
      if (ivGov == null) {
        break missingId;
      }

      id = R.id.ll_carry_baby;
      // Every id looked up in this block must exist in the layout for bind to succeed.
      LinearLayout llCarryBaby = (LinearLayout) rootView.findViewById(id);
      if (llCarryBaby == null) {
        break missingId;
      }

      id = R.id.ll_carry_children;
      LinearLayout llCarryChildren = (LinearLayout) rootView.findViewById(id);
      if (llCarryChildren == null) {
        break missingId;
      }

      id = R.id.tv_check_air_single;
      TextView tvCheckAirSingle = (TextView) rootView.findViewById(id);
      if (tvCheckAirSingle == null) {
        break missingId;
      }

      id = R.id.tv_company_name_single;
      TextView tvCompanyNameSingle = (TextView) rootView.findViewById(id);
      if (tvCompanyNameSingle == null) {
        break missingId;
      }

      id = R.id.tv_company_single;
      TextView tvCompanySingle = (TextView) rootView.findViewById(id);
      if (tvCompanySingle == null) {
        break missingId;
      }

      id = R.id.tv_end_location;
      TextView tvEndLocation = (TextView) rootView.findViewById(id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tv_passenge_tile;
      TextView tvPassengeTile = (TextView) rootView.findViewById(id);
      if (tvPassengeTile == null) {
        break missingId;
      }

      id = R.id.tv_select_day_single;
      TextView tvSelectDaySingle = (TextView) rootView.findViewById(id);
      if (tvSelectDaySingle == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      TextView tvStartLocation = (TextView) rootView.findViewById(id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tv_third_num_single;
      TextView tvThirdNumSingle = (TextView) rootView.findViewById(id);
      if (tvThirdNumSingle == null) {
        break missingId;
      }

      id = R.id.tv_third_num_title;
      TextView tvThirdNumTitle = (TextView) rootView.findViewById(id);
      if (tvThirdNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_tourst_class;
      TextView tvTourstClass = (TextView) rootView.findViewById(id);
      if (tvTourstClass == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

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

      // root fills both the layoutRoot and rootView parameters.
      return new SinglePassengerBinding(root, root, ivAir, ivArrowOrClearSingle,
          ivArrowOrClearThirdSingle, ivCarryBaby, ivCarryChildren, ivGov, llCarryBaby,
          llCarryChildren, tvCheckAirSingle, tvCompanyNameSingle, tvCompanySingle, tvEndLocation,
          tvPassengeTile, tvSelectDaySingle, tvStartLocation, tvThirdNumSingle, tvThirdNumTitle,
          tvTourstClass, tvWeek, viewLine, viewLine2, viewLine3, viewThird);
    }
    // Reached only by break. If tv_week is absent, the view_ ids after it are never searched and
    // the message ends with id/tv_week.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
