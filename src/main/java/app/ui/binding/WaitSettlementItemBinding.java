/*
 * Binds the activity_tc_wait_settlement_list_item layout, whose LinearLayout root holds two
 * divider views, an image view and five text views. inflate takes a parent and an attach flag,
 * creates the tree detached and then calls bind, which checks eight IDs in order. The first absent
 * ID ends binding with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

public final class WaitSettlementItemBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by bottom_divider as a plain View, so any view type with that ID satisfies the lookup.
   */
  @NonNull
  public final View bottomDivider;

  /**
   * Found by iv_chx; a view with that ID that is not an ImageView makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final ImageView ivChx;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvPassenger;

  @NonNull
  public final TextView tvPnr;

  @NonNull
  public final TextView tvTicket;

  public WaitSettlementItemBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView ivChx, @NonNull View topDivider,
      @NonNull TextView tvDate, @NonNull TextView tvMoney, @NonNull TextView tvPassenger,
      @NonNull TextView tvPnr, @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.ivChx = ivChx;
    this.tvDate = tvDate;
    this.tvMoney = tvMoney;
    this.tvPassenger = tvPassenger;
    this.tvPnr = tvPnr;
    this.tvTicket = tvTicket;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate form here, so callers always supply the parent, which may be null
   * when attachToParent is false.
   */
  @NonNull
  public static WaitSettlementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with the attach flag false lets the parent supply layout params for the root
    // without attaching it yet.
    View root = inflater.inflate(R.layout.activity_tc_wait_settlement_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitSettlementItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_chx;
      ImageView ivChx = rootView.findViewById(id);
      if (ivChx == null) {
        break missingId;
      }

      // top_divider must also be present, because a null here ends binding just like the other
      // lookups.
      id = R.id.top_divider;
      View topDivider = rootView.findViewById(id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_passenger;
      TextView tvPassenger = rootView.findViewById(id);
      if (tvPassenger == null) {
        break missingId;
      }

      id = R.id.tv_pnr;
      TextView tvPnr = rootView.findViewById(id);
      if (tvPnr == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = rootView.findViewById(id);
      if (tvTicket == null) {
        break missingId;
      }

      return new WaitSettlementItemBinding((LinearLayout) rootView, bottomDivider, ivChx,
          topDivider, tvDate, tvMoney, tvPassenger, tvPnr, tvTicket);
    }
    // For example, if tv_pnr is the first absent view, id holds that ID and the message ends with
    // "com.meltevex.trip:id/tv_pnr".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
