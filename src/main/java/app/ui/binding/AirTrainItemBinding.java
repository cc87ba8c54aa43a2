/*
 * Wraps an already-inflated train item layout whose root is a ConstraintLayout, looking up its
 * child views by id once so callers can reach them through final fields. bind is the only entry
 * point. It checks fifteen ids in a fixed order and passes every found view to the constructor,
 * which stores the root and ten of those views under names that differ from the layout ids. If any
 * id is absent, bind stops at the first one in that order and throws instead of returning a partly
 * filled binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

public final class AirTrainItemBinding {
  /**
   * The item's root view itself: bind passes the cast rootView as root, so this is the same object
   * that was bound.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the view with id iv_air; field names here do not follow the layout ids, so use the
   * constructor to match a field to the layout.
   */
  @NonNull
  public final ImageView ivSwap;

  /**
   * Holds the view with id iv_arrow_or_clear_train.
   */
  @NonNull
  public final ImageView ivCompanyArrow;

  /**
   * Holds the view with id iv_only_high_train.
   */
  @NonNull
  public final ImageView ivOnlyFast;

  /**
   * Holds the view with id tv_company_name_train.
   */
  @NonNull
  public final TextView tvCompanyName;

  /**
   * Holds the view with id tv_company_train.
   */
  @NonNull
  public final TextView tvCompanyLabel;

  /**
   * Holds the view with id tv_end_location_train.
   */
  @NonNull
  public final TextView tvEndStation;

  /**
   * Holds the view with id tv_select_day_train.
   */
  @NonNull
  public final TextView tvDepartureDate;

  /**
   * Holds the view with id tv_start_location_train.
   */
  @NonNull
  public final TextView tvStartStation;

  /**
   * Holds the view with id tv_week_train.
   */
  @NonNull
  public final TextView tvDepartureWeek;

  /**
   * Holds view_line3; view_line and view_line2 are looked up but not stored.
   */
  @NonNull
  public final View companyDivider;

  /**
   * container is taken from root rather than rootView; bind passes the same object for both.
   */
  public AirTrainItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull ImageView ivAir, @NonNull ImageView ivArrowOrClearTrain,
      @NonNull ImageView ivOnlyHighTrain, @NonNull LinearLayout llOnlyHighTrain,
      @NonNull TextView tvCheckTrain, @NonNull TextView tvCompanyNameTrain,
      @NonNull TextView tvCompanyTrain, @NonNull TextView tvEndLocationTrain,
      @NonNull TextView tvPassengeTile, @NonNull TextView tvSelectDayTrain,
      @NonNull TextView tvStartLocationTrain, @NonNull TextView tvWeekTrain, @NonNull View viewLine,
      @NonNull View viewLine2, @NonNull View viewLine3) {
    this.container = root;
    this.ivSwap = ivAir;
    this.ivCompanyArrow = ivArrowOrClearTrain;
    this.ivOnlyFast = ivOnlyHighTrain;
    this.tvCompanyName = tvCompanyNameTrain;
    this.tvCompanyLabel = tvCompanyTrain;
    this.tvEndStation = tvEndLocationTrain;
    this.tvDepartureDate = tvSelectDayTrain;
    this.tvStartStation = tvStartLocationTrain;
    this.tvDepartureWeek = tvWeekTrain;
    this.companyDivider = viewLine3;
  }

  @NonNull
  public static AirTrainItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, with id
    // still set to the lookup that came back null.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when all ids are present.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.iv_air;
      ImageView ivAir = rootView.findViewById(id);
      if (ivAir == null) {
        break missingId;
      }

      id = R.id.iv_arrow_or_clear_train;
      ImageView ivArrowOrClearTrain = rootView.findViewById(id);
      if (ivArrowOrClearTrain == null) {
        break missingId;
      }

      id = R.id.iv_only_high_train;
      ImageView ivOnlyHighTrain = rootView.findViewById(id);
      if (ivOnlyHighTrain == null) {
        break missingId;
      }

      id = R.id.ll_only_high_train;
      LinearLayout llOnlyHighTrain = rootView.findViewById(id);
      if (llOnlyHighTrain == null) {
        break missingId;
      }

      id = R.id.tv_check_train;
      TextView tvCheckTrain = rootView.findViewById(id);
      if (tvCheckTrain == null) {
        break missingId;
      }

      id = R.id.tv_company_name_train;
      TextView tvCompanyNameTrain = rootView.findViewById(id);
      if (tvCompanyNameTrain == null) {
        break missingId;
      }

      id = R.id.tv_company_train;
      TextView tvCompanyTrain = rootView.findViewById(id);
      if (tvCompanyTrain == null) {
        break missingId;
      }

      id = R.id.tv_end_location_train;
      TextView tvEndLocationTrain = rootView.findViewById(id);
      if (tvEndLocationTrain == null) {
        break missingId;
      }

      id = R.id.tv_passenge_tile;
      TextView tvPassengeTile = rootView.findViewById(id);
      if (tvPassengeTile == null) {
        break missingId;
      }

      id = R.id.tv_select_day_train;
      TextView tvSelectDayTrain = rootView.findViewById(id);
      if (tvSelectDayTrain == null) {
        break missingId;
      }

      id = R.id.tv_start_location_train;
      TextView tvStartLocationTrain = rootView.findViewById(id);
      if (tvStartLocationTrain == null) {
        break missingId;
      }

      id = R.id.tv_week_train;
      TextView tvWeekTrain = rootView.findViewById(id);
      if (tvWeekTrain == null) {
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

      // Reached only when all fifteen lookups succeeded, so views such as ll_only_high_train or
      // tv_passenge_tile must exist in the layout even though no field keeps them.
      return new AirTrainItemBinding((ConstraintLayout) rootView, root, ivAir, ivArrowOrClearTrain,
          ivOnlyHighTrain, llOnlyHighTrain, tvCheckTrain, tvCompanyNameTrain, tvCompanyTrain,
          tvEndLocationTrain, tvPassengeTile, tvSelectDayTrain, tvStartLocationTrain, tvWeekTrain,
          viewLine, viewLine2, viewLine3);
    }
    // Turns the numeric id into its resource name for the message; if iv_air exists but
    // iv_arrow_or_clear_train does not, the exception names iv_arrow_or_clear_train and no later
    // id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
