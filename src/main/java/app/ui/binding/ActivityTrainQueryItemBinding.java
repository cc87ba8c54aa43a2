/*
 * Binds one activity_train_query_item view tree, a LinearLayout with text views for start and end
 * time and location, duration, price and two service fees, plus four numbered seat groups, each
 * with a layout, a label and a status. Only a three-argument inflate is offered, so callers always
 * state a parent, which may be null, and whether to attach. bind resolves every required id in a
 * fixed order, from divider_bottom to view_line. It either returns a fully populated holder or
 * throws a NullPointerException naming the first missing id. Field names follow the ids for some
 * views but not all; seat1Layout, for example, comes from layout_seat1.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.DividerView;

public final class ActivityTrainQueryItemBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A Space, so it takes room but draws nothing; found under divider_bottom.
   */
  @NonNull
  public final Space dividerBottom;

  /**
   * seat1Layout to seat4Layout come from layout_seat1 to layout_seat4, with the same number n in
   * the field and the id.
   */
  @NonNull
  public final LinearLayout seat1Layout;

  @NonNull
  public final LinearLayout seat2Layout;

  @NonNull
  public final LinearLayout seat3Layout;

  @NonNull
  public final LinearLayout seat4Layout;

  /**
   * From tv_3rd_service_fee; serviceFeeText further down comes from tv_service_fee.
   */
  @NonNull
  public final TextView thirdServiceFeeText;

  @NonNull
  public final TextView tvDaypast;

  @NonNull
  public final TextView tvDuringTime;

  @NonNull
  public final TextView tvEndLocation;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvPrice;

  /**
   * seat1Text and seat1StatusText come from tv_seat1 and tv_seat1_status, and seat 2 follows the
   * same pattern; seats 3 and 4 keep the tvSeatN and tvSeatNStatus names of their ids.
   */
  @NonNull
  public final TextView seat1Text;

  @NonNull
  public final TextView seat1StatusText;

  @NonNull
  public final TextView seat2Text;

  @NonNull
  public final TextView seat2StatusText;

  @NonNull
  public final TextView tvSeat3;

  @NonNull
  public final TextView tvSeat3Status;

  @NonNull
  public final TextView tvSeat4;

  @NonNull
  public final TextView tvSeat4Status;

  @NonNull
  public final TextView serviceFeeText;

  @NonNull
  public final TextView tvStartLocation;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTrainNumber;

  public ActivityTrainQueryItemBinding(@NonNull LinearLayout rootView,
      @NonNull Space dividerBottom, @NonNull Space dividerTop, @NonNull ImageView ivArrow,
      @NonNull LinearLayout layoutSeat1, @NonNull LinearLayout layoutSeat2,
      @NonNull LinearLayout layoutSeat3, @NonNull LinearLayout layoutSeat4,
      @NonNull LinearLayout ll3rdServiceFee, @NonNull LinearLayout llServiceFee,
      @NonNull TextView tv3rdServiceFee, @NonNull TextView tvDaypast,
      @NonNull TextView tvDuringTime, @NonNull TextView tvEndLocation, @NonNull TextView tvEndTime,
      @NonNull TextView tvPrice, @NonNull TextView tvSeat1, @NonNull TextView tvSeat1Status,
      @NonNull TextView tvSeat2, @NonNull TextView tvSeat2Status, @NonNull TextView tvSeat3,
      @NonNull TextView tvSeat3Status, @NonNull TextView tvSeat4, @NonNull TextView tvSeat4Status,
      @NonNull TextView tvServiceFee, @NonNull TextView tvStartLocation,
      @NonNull TextView tvStartTime, @NonNull TextView tvTrainNumber,
      @NonNull DividerView viewLine) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.seat1Layout = layoutSeat1;
    this.seat2Layout = layoutSeat2;
    this.seat3Layout = layoutSeat3;
    this.seat4Layout = layoutSeat4;
    this.thirdServiceFeeText = tv3rdServiceFee;
    this.tvDaypast = tvDaypast;
    this.tvDuringTime = tvDuringTime;
    this.tvEndLocation = tvEndLocation;
    this.tvEndTime = tvEndTime;
    this.tvPrice = tvPrice;
    this.seat1Text = tvSeat1;
    this.seat1StatusText = tvSeat1Status;
    this.seat2Text = tvSeat2;
    this.seat2StatusText = tvSeat2Status;
    this.tvSeat3 = tvSeat3;
    this.tvSeat3Status = tvSeat3Status;
    this.tvSeat4 = tvSeat4;
    this.tvSeat4Status = tvSeat4Status;
    this.serviceFeeText = tvServiceFee;
    this.tvStartLocation = tvStartLocation;
    this.tvStartTime = tvStartTime;
    this.tvTrainNumber = tvTrainNumber;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrainQueryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, possibly null, is passed with false so the inflater can derive layout params
    // from it without attaching; addView below attaches once, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_train_query_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrainQueryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Checks follow this order, so if both tv_price and tv_train_number are missing, the error
    // names tv_price.
    missingId: {
      id = R.id.divider_bottom;
      // An id that matches a view of another class makes this cast, or any later one, throw
      // ClassCastException instead of the NullPointerException below.
      Space dividerBottom = (Space) rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      Space dividerTop = (Space) rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layout_seat1;
      LinearLayout layoutSeat1 = (LinearLayout) rootView.findViewById(id);
      if (layoutSeat1 == null) {
        break missingId;
      }

      id = R.id.layout_seat2;
      LinearLayout layoutSeat2 = (LinearLayout) rootView.findViewById(id);
      if (layoutSeat2 == null) {
        break missingId;
      }

      id = R.id.layout_seat3;
      LinearLayout layoutSeat3 = (LinearLayout) rootView.findViewById(id);
      if (layoutSeat3 == null) {
        break missingId;
      }

      id = R.id.layout_seat4;
      LinearLayout layoutSeat4 = (LinearLayout) rootView.findViewById(id);
      if (layoutSeat4 == null) {
        break missingId;
      }

      id = R.id.ll_3rd_service_fee;
      LinearLayout ll3rdServiceFee = (LinearLayout) rootView.findViewById(id);
      if (ll3rdServiceFee == null) {
        break missingId;
      }

      id = R.id.ll_service_fee;
      LinearLayout llServiceFee = (LinearLayout) rootView.findViewById(id);
      if (llServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_3rd_service_fee;
      TextView tv3rdServiceFee = (TextView) rootView.findViewById(id);
      if (tv3rdServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_daypast;
      TextView tvDaypast = (TextView) rootView.findViewById(id);
      if (tvDaypast == null) {
        break missingId;
      }

      id = R.id.tv_during_time;
      TextView tvDuringTime = (TextView) rootView.findViewById(id);
      if (tvDuringTime == null) {
        break missingId;
      }

      id = R.id.tv_end_location;
      TextView tvEndLocation = (TextView) rootView.findViewById(id);
      if (tvEndLocation == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_seat1;
      TextView tvSeat1 = (TextView) rootView.findViewById(id);
      if (tvSeat1 == null) {
        break missingId;
      }

      id = R.id.tv_seat1_status;
      TextView tvSeat1Status = (TextView) rootView.findViewById(id);
      if (tvSeat1Status == null) {
        break missingId;
      }

      id = R.id.tv_seat2;
      TextView tvSeat2 = (TextView) rootView.findViewById(id);
      if (tvSeat2 == null) {
        break missingId;
      }

      id = R.id.tv_seat2_status;
      TextView tvSeat2Status = (TextView) rootView.findViewById(id);
      if (tvSeat2Status == null) {
        break missingId;
      }

      id = R.id.tv_seat3;
      TextView tvSeat3 = (TextView) rootView.findViewById(id);
      if (tvSeat3 == null) {
        break missingId;
      }

      id = R.id.tv_seat3_status;
      TextView tvSeat3Status = (TextView) rootView.findViewById(id);
      if (tvSeat3Status == null) {
        break missingId;
      }

      id = R.id.tv_seat4;
      TextView tvSeat4 = (TextView) rootView.findViewById(id);
      if (tvSeat4 == null) {
        break missingId;
      }

      id = R.id.tv_seat4_status;
      TextView tvSeat4Status = (TextView) rootView.findViewById(id);
      if (tvSeat4Status == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = (TextView) rootView.findViewById(id);
      if (tvServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_start_location;
      TextView tvStartLocation = (TextView) rootView.findViewById(id);
      if (tvStartLocation == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_train_number;
      TextView tvTrainNumber = (TextView) rootView.findViewById(id);
      if (tvTrainNumber == null) {
        break missingId;
      }

      id = R.id.view_line;
      // view_line is the last lookup; the binding is built only after it succeeds.
      DividerView viewLine = (DividerView) rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; it is not found by id, only cast.
      return new ActivityTrainQueryItemBinding((LinearLayout) rootView, dividerBottom, dividerTop,
          ivArrow, layoutSeat1, layoutSeat2, layoutSeat3, layoutSeat4, ll3rdServiceFee, llServiceFee,
          tv3rdServiceFee, tvDaypast, tvDuringTime, tvEndLocation, tvEndTime, tvPrice, tvSeat1,
          tvSeat1Status, tvSeat2, tvSeat2Status, tvSeat3, tvSeat3Status, tvSeat4, tvSeat4Status,
          tvServiceFee, tvStartLocation, tvStartTime, tvTrainNumber, viewLine);
    }
    // A missing tv_seat3, for example, gives a message ending in the package-qualified name
    // id/tv_seat3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
