/*
 * Holds typed references to every view of one order card layout rooted at a LinearLayout. It has
 * no inflate methods: the caller inflates the card, for example once per list item, and passes the
 * tree to bind. bind walks a fixed list of ids, stops at the first absent one and throws with its
 * resource name. Otherwise it builds the binding, whose fields keep names taken from the layout
 * ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

public final class OrderCardBinding {
  /**
   * Each field is named after the id bind finds for it, with underscores turned into camel case;
   * for example, ll_record_2 becomes llRecord2 and tv_left_record_number1 becomes
   * tvLeftRecordNumber1.
   */
  @NonNull
  public final ConstraintLayout clStatusBg;

  @NonNull
  public final ImageView ivOrderWait;

  @NonNull
  public final LinearLayout llButtonContainer;

  @NonNull
  public final LinearLayout llRecord2;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvChangeOrder;

  @NonNull
  public final TextView tvLeftRecordNumber1;

  @NonNull
  public final TextView tvLeftRecordNumber2;

  @NonNull
  public final TextView tvOrderCopy;

  @NonNull
  public final TextView tvOrderMessage;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPayOrder;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDetails;

  @NonNull
  public final TextView tvPriceLeftTitle;

  @NonNull
  public final TextView tvRecordCopy;

  @NonNull
  public final TextView tvRecordCopy2;

  @NonNull
  public final TextView tvRecordNumber;

  @NonNull
  public final TextView tvRecordNumber2;

  @NonNull
  public final TextView tvRejectOrder;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvRepeatVerify;

  @NonNull
  public final TextView tvReturnOrder;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTurnVerify;

  @NonNull
  public final TextView tvVerifyPass;

  /**
   * Parameter order is positional and must follow the call at the end of bind. With a long run of
   * TextView parameters, exchanging two of them still compiles and silently swaps which text view
   * each field points to.
   */
  public OrderCardBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clStatusBg,
      @NonNull ImageView ivOrderWait, @NonNull LinearLayout llButtonContainer,
      @NonNull LinearLayout llOrderContent, @NonNull LinearLayout llRecord2,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvChangeOrder,
      @NonNull TextView tvLeftRecordNumber1, @NonNull TextView tvLeftRecordNumber2,
      @NonNull TextView tvOrderCopy, @NonNull TextView tvOrderMessage,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPayOrder, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceDetails, @NonNull TextView tvPriceLeftTitle,
      @NonNull TextView tvRecordCopy, @NonNull TextView tvRecordCopy2,
      @NonNull TextView tvRecordNumber, @NonNull TextView tvRecordNumber2,
      @NonNull TextView tvRejectOrder, @NonNull TextView tvRemainTime,
      @NonNull TextView tvRepeatVerify, @NonNull TextView tvReturnOrder, @NonNull TextView tvStatus,
      @NonNull TextView tvSure, @NonNull TextView tvTurnVerify, @NonNull TextView tvVerifyPass) {
    this.clStatusBg = clStatusBg;
    this.ivOrderWait = ivOrderWait;
    this.llButtonContainer = llButtonContainer;
    this.llRecord2 = llRecord2;
    this.tvCancelOrder = tvCancelOrder;
    this.tvChangeOrder = tvChangeOrder;
    this.tvLeftRecordNumber1 = tvLeftRecordNumber1;
    this.tvLeftRecordNumber2 = tvLeftRecordNumber2;
    this.tvOrderCopy = tvOrderCopy;
    this.tvOrderMessage = tvOrderMessage;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPayOrder = tvPayOrder;
    this.tvPrice = tvPrice;
    this.tvPriceDetails = tvPriceDetails;
    this.tvPriceLeftTitle = tvPriceLeftTitle;
    this.tvRecordCopy = tvRecordCopy;
    this.tvRecordCopy2 = tvRecordCopy2;
    this.tvRecordNumber = tvRecordNumber;
    this.tvRecordNumber2 = tvRecordNumber2;
    this.tvRejectOrder = tvRejectOrder;
    this.tvRemainTime = tvRemainTime;
    this.tvRepeatVerify = tvRepeatVerify;
    this.tvReturnOrder = tvReturnOrder;
    this.tvStatus = tvStatus;
    this.tvSure = tvSure;
    this.tvTurnVerify = tvTurnVerify;
    this.tvVerifyPass = tvVerifyPass;
  }

  @NonNull
  public static OrderCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that it still holds the failing id once a break leaves
    // the block. For example, a card layout lacking tv_remain_time passes every earlier check,
    // breaks there and reports that name, leaving the later ids unchecked.
    missingId: {
      id = R.id.cl_status_bg;
      ConstraintLayout clStatusBg = rootView.findViewById(id);
      if (clStatusBg == null) {
        break missingId;
      }

      id = R.id.iv_order_wait;
      ImageView ivOrderWait = rootView.findViewById(id);
      if (ivOrderWait == null) {
        break missingId;
      }

      id = R.id.ll_button_container;
      LinearLayout llButtonContainer = rootView.findViewById(id);
      if (llButtonContainer == null) {
        break missingId;
      }

      // ll_order_content must be present for bind to succeed and is handed to the constructor like
      // every other view found here.
      id = R.id.ll_order_content;
      LinearLayout llOrderContent = rootView.findViewById(id);
      if (llOrderContent == null) {
        break missingId;
      }

      id = R.id.ll_record_2;
      LinearLayout llRecord2 = rootView.findViewById(id);
      if (llRecord2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_change_order;
      TextView tvChangeOrder = rootView.findViewById(id);
      if (tvChangeOrder == null) {
        break missingId;
      }

      // The digit suffix is part of each id, so the numbered pairs of record views are separate
      // lookups and the layout must contain both members of every pair.
      id = R.id.tv_left_record_number1;
      TextView tvLeftRecordNumber1 = rootView.findViewById(id);
      if (tvLeftRecordNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_left_record_number2;
      TextView tvLeftRecordNumber2 = rootView.findViewById(id);
      if (tvLeftRecordNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_order_copy;
      TextView tvOrderCopy = rootView.findViewById(id);
      if (tvOrderCopy == null) {
        break missingId;
      }

      id = R.id.tv_order_message;
      TextView tvOrderMessage = rootView.findViewById(id);
      if (tvOrderMessage == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_pay_order;
      TextView tvPayOrder = rootView.findViewById(id);
      if (tvPayOrder == null) {
        break missingId;
      }

      // findViewById assigns its generic result without checking the class, so a view under
      // tv_price that is not a TextView throws ClassCastException here rather than breaking out
      // with a missing-id message.
      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_details;
      TextView tvPriceDetails = rootView.findViewById(id);
      if (tvPriceDetails == null) {
        break missingId;
      }

      id = R.id.tv_price_left_title;
      TextView tvPriceLeftTitle = rootView.findViewById(id);
      if (tvPriceLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_copy;
      TextView tvRecordCopy = rootView.findViewById(id);
      if (tvRecordCopy == null) {
        break missingId;
      }

      id = R.id.tv_record_copy2;
      TextView tvRecordCopy2 = rootView.findViewById(id);
      if (tvRecordCopy2 == null) {
        break missingId;
      }

      id = R.id.tv_record_number;
      TextView tvRecordNumber = rootView.findViewById(id);
      if (tvRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_record_number2;
      TextView tvRecordNumber2 = rootView.findViewById(id);
      if (tvRecordNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_reject_order;
      TextView tvRejectOrder = rootView.findViewById(id);
      if (tvRejectOrder == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = rootView.findViewById(id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_repeat_verify;
      TextView tvRepeatVerify = rootView.findViewById(id);
      if (tvRepeatVerify == null) {
        break missingId;
      }

      id = R.id.tv_return_order;
      TextView tvReturnOrder = rootView.findViewById(id);
      if (tvReturnOrder == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_turn_verify;
      TextView tvTurnVerify = rootView.findViewById(id);
      if (tvTurnVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify_pass;
      TextView tvVerifyPass = rootView.findViewById(id);
      if (tvVerifyPass == null) {
        break missingId;
      }

      // All lookups succeeded at this point. The cast needs the card root to be a LinearLayout, or
      // it throws ClassCastException. The views are passed in the same order they were checked.
      return new OrderCardBinding((LinearLayout) rootView, clStatusBg, ivOrderWait,
          llButtonContainer, llOrderContent, llRecord2, tvCancelOrder, tvChangeOrder,
          tvLeftRecordNumber1, tvLeftRecordNumber2, tvOrderCopy, tvOrderMessage, tvOrderNumber,
          tvPayOrder, tvPrice, tvPriceDetails, tvPriceLeftTitle, tvRecordCopy, tvRecordCopy2,
          tvRecordNumber, tvRecordNumber2, tvRejectOrder, tvRemainTime, tvRepeatVerify,
          tvReturnOrder, tvStatus, tvSure, tvTurnVerify, tvVerifyPass);
    }
    // Runs only after a break; it converts the saved integer id into its package:type/entry name
    // for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
