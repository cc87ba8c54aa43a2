/*
 * Binds the views of the activity_train_order_return layout, whose root is a LinearLayout kept in
 * rootView and returned by getRoot. The inflate overloads build the tree from that layout and
 * delegate to bind, and bind can also be called on its own for a tree inflated elsewhere. bind
 * checks each required id in a fixed order and wraps the included title bar in a TitleBarBinding.
 * It throws with the name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

public final class TrainOrderReturnBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivChbox;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvArrStation;

  @NonNull
  public final TextView tvArrTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepStation;

  @NonNull
  public final TextView tvDepTime;

  @NonNull
  public final TextView tvDuration;

  /**
   * Holds the view with id tv_past; it is the one field whose name is not the camel-case form of
   * its id.
   */
  @NonNull
  public final TextView pastText;

  @NonNull
  public final TextView tvRules;

  @NonNull
  public final TextView tvTrainNo;

  /**
   * Arguments are positional and must follow the order of bind's call. iv_arrow is required by
   * bind and passed here along with the stored views.
   */
  public TrainOrderReturnBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivArrow, @NonNull ImageView ivChbox, @NonNull RecyclerView recyclerview,
      @NonNull TitleBarBinding titleBar, @NonNull TextView tvArrStation, @NonNull TextView tvArrTime,
      @NonNull TextView tvDate, @NonNull TextView tvDepStation, @NonNull TextView tvDepTime,
      @NonNull TextView tvDuration, @NonNull TextView tvPast, @NonNull TextView tvRules,
      @NonNull TextView tvTrainNo) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivChbox = ivChbox;
    this.recyclerview = recyclerview;
    this.titleBar = titleBar;
    this.tvArrStation = tvArrStation;
    this.tvArrTime = tvArrTime;
    this.tvDate = tvDate;
    this.tvDepStation = tvDepStation;
    this.tvDepTime = tvDepTime;
    this.tvDuration = tvDuration;
    this.pastText = tvPast;
    this.tvRules = tvRules;
    this.tvTrainNo = tvTrainNo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrainOrderReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrainOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters, since attachToRoot is false. The root is added below
    // only when asked, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_train_order_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrainOrderReturnBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order btn_confirm, iv_arrow, iv_chbox, recyclerview, title_bar and
    // then the text views. A break keeps the current id, so the exception names the first absent
    // one in that order.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_chbox;
      ImageView ivChbox = rootView.findViewById(id);
      if (ivChbox == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Created only after the included title bar is found. If it throws, the remaining text views
      // are never looked up.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_arr_station;
      TextView tvArrStation = rootView.findViewById(id);
      if (tvArrStation == null) {
        break missingId;
      }

      id = R.id.tv_arr_time;
      TextView tvArrTime = rootView.findViewById(id);
      if (tvArrTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_dep_station;
      TextView tvDepStation = rootView.findViewById(id);
      if (tvDepStation == null) {
        break missingId;
      }

      id = R.id.tv_dep_time;
      TextView tvDepTime = rootView.findViewById(id);
      if (tvDepTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_past;
      TextView tvPast = rootView.findViewById(id);
      if (tvPast == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_train_no;
      TextView tvTrainNo = rootView.findViewById(id);
      if (tvTrainNo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, and getRoot then returns that
      // same object.
      return new TrainOrderReturnBinding((LinearLayout) rootView, btnConfirm, ivArrow, ivChbox,
          recyclerview, binding_titleBar, tvArrStation, tvArrTime, tvDate, tvDepStation, tvDepTime,
          tvDuration, tvPast, tvRules, tvTrainNo);
    }
    // Converts the saved id to its package:type/entry resource name, so a missing tv_rules, for
    // example, appears by name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
