/*
 * Resolves 40 views of the activity_train_order_change layout by id and stores references in final
 * fields, with the title bar wrapped in its own TitleBarBinding. Most text fields come in triples
 * whose ids share a stem and end in nothing, _new or _old, such as tv_date, tv_date_new and
 * tv_date_old. Each field carries that suffix as New or Old. inflate builds the tree and calls
 * bind, and bind can also wrap an existing tree. The holder is built only after every lookup
 * succeeds; the first missing id stops bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.TrainSeatView;
import com.flyco.roundview.RoundTextView;

public final class TrainOrderChangeBinding {
  /**
   * Private; callers reach it through getRoot, whose return type fixes the root as a LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so any TextView subclass under btn_confirm satisfies the cast in bind.
   */
  public final TextView btnConfirm;

  /**
   * Resolved from iv_chbox, and typed as ImageView, so the view there must be an ImageView or
   * subclass.
   */
  public final ImageView ivChbox;

  /**
   * Resolved from layout_change; layoutChangeNew and layoutChangeOld come from the same id with
   * _new and _old appended.
   */
  public final LinearLayout layoutChange;

  public final LinearLayout layoutChangeNew;

  public final LinearLayout layoutChangeOld;

  /**
   * Resolved from layout_choose_seat; the field name reorders the id's words, so search for the
   * id, not the field, when matching it to the layout file.
   */
  public final LinearLayout chooseSeatLayout;

  /**
   * Resolved from the id recyclerview; nothing here sets an adapter or layout manager on it, so
   * the caller has to attach them.
   */
  public final RecyclerView recyclerview;

  /**
   * A nested binding rather than a view: TitleBarBinding.bind builds it from the view under
   * title_bar, so the bar's inner views are reached through this object.
   */
  public final TitleBarBinding titleBar;

  /**
   * Typed as the widget package's TrainSeatView; the cast in bind accepts only that class or a
   * subclass under train_seat_view.
   */
  public final TrainSeatView trainSeatView;

  /**
   * First of six arrival fields: tv_arr_station and tv_arr_time, each with plain, _new and _old
   * variants; the departure, date, duration, past and train number fields follow the same pattern.
   */
  public final TextView tvArrStation;

  public final TextView tvArrStationNew;

  public final TextView tvArrStationOld;

  public final TextView tvArrTime;

  public final TextView tvArrTimeNew;

  public final TextView tvArrTimeOld;

  /**
   * Unlike the other text fields, this and tvChangeCancel are RoundTextView from the imported
   * roundview library, so the views under tv_change and tv_change_cancel must be of that type.
   */
  public final RoundTextView tvChange;

  public final RoundTextView tvChangeCancel;

  public final TextView tvDate;

  public final TextView tvDateNew;

  public final TextView tvDateOld;

  public final TextView tvDepStation;

  public final TextView tvDepStationNew;

  public final TextView tvDepStationOld;

  public final TextView tvDepTime;

  public final TextView tvDepTimeNew;

  public final TextView tvDepTimeOld;

  public final TextView tvDuration;

  public final TextView tvDurationNew;

  public final TextView tvDurationOld;

  public final TextView tvPast;

  public final TextView tvPastNew;

  public final TextView tvPastOld;

  /**
   * tvRules and tvSeatCount are single fields with no New or Old variant.
   */
  public final TextView tvRules;

  public final TextView tvSeatCount;

  public final TextView tvTrainNo;

  public final TextView tvTrainNoNew;

  public final TextView tvTrainNoOld;

  /**
   * The 41 arguments follow the order of the lookups in bind, including the three arrow ImageViews
   * between btnConfirm and ivChbox. With this many TextView parameters, a swapped pair still
   * compiles, so keep the order here and in bind in step.
   */
  public TrainOrderChangeBinding(LinearLayout rootView, TextView btnConfirm, ImageView ivArrow,
      ImageView ivArrowNew, ImageView ivArrowOld, ImageView ivChbox, LinearLayout layoutChange,
      LinearLayout layoutChangeNew, LinearLayout layoutChangeOld, LinearLayout layoutChooseSeat,
      RecyclerView recyclerview, TitleBarBinding titleBar, TrainSeatView trainSeatView,
      TextView tvArrStation, TextView tvArrStationNew, TextView tvArrStationOld,
      TextView tvArrTime, TextView tvArrTimeNew, TextView tvArrTimeOld, RoundTextView tvChange,
      RoundTextView tvChangeCancel, TextView tvDate, TextView tvDateNew, TextView tvDateOld,
      TextView tvDepStation, TextView tvDepStationNew, TextView tvDepStationOld, TextView tvDepTime,
      TextView tvDepTimeNew, TextView tvDepTimeOld, TextView tvDuration, TextView tvDurationNew,
      TextView tvDurationOld, TextView tvPast, TextView tvPastNew, TextView tvPastOld,
      TextView tvRules, TextView tvSeatCount, TextView tvTrainNo, TextView tvTrainNoNew,
      TextView tvTrainNoOld) {
    // Only assignments happen here; no argument is checked for null, so a direct caller is
    // responsible for passing real views.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivChbox = ivChbox;
    this.layoutChange = layoutChange;
    this.layoutChangeNew = layoutChangeNew;
    this.layoutChangeOld = layoutChangeOld;
    this.chooseSeatLayout = layoutChooseSeat;
    this.recyclerview = recyclerview;
    this.titleBar = titleBar;
    this.trainSeatView = trainSeatView;
    this.tvArrStation = tvArrStation;
    this.tvArrStationNew = tvArrStationNew;
    this.tvArrStationOld = tvArrStationOld;
    this.tvArrTime = tvArrTime;
    this.tvArrTimeNew = tvArrTimeNew;
    this.tvArrTimeOld = tvArrTimeOld;
    this.tvChange = tvChange;
    this.tvChangeCancel = tvChangeCancel;
    this.tvDate = tvDate;
    this.tvDateNew = tvDateNew;
    this.tvDateOld = tvDateOld;
    this.tvDepStation = tvDepStation;
    this.tvDepStationNew = tvDepStationNew;
    this.tvDepStationOld = tvDepStationOld;
    this.tvDepTime = tvDepTime;
    this.tvDepTimeNew = tvDepTimeNew;
    this.tvDepTimeOld = tvDepTimeOld;
    this.tvDuration = tvDuration;
    this.tvDurationNew = tvDurationNew;
    this.tvDurationOld = tvDurationOld;
    this.tvPast = tvPast;
    this.tvPastNew = tvPastNew;
    this.tvPastOld = tvPastOld;
    this.tvRules = tvRules;
    this.tvSeatCount = tvSeatCount;
    this.tvTrainNo = tvTrainNo;
    this.tvTrainNoNew = tvTrainNoNew;
    this.tvTrainNoOld = tvTrainNoOld;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TrainOrderChangeBinding inflate(LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static TrainOrderChangeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned root is the layout's own LinearLayout. It is
    // added to parent only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_train_order_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainOrderChangeBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in this fixed order, so when several views are missing only the first is
    // reported. For example, with tv_date_new and tv_rules both absent, the break at tv_date_new
    // leaves id there and the message names tv_date_new.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = (TextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      // These three arrow lookups are required like the rest: bind throws if iv_arrow,
      // iv_arrow_new or iv_arrow_old is absent, even though no field exposes them.
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_new;
      ImageView ivArrowNew = (ImageView) rootView.findViewById(id);
      if (ivArrowNew == null) {
        break missingId;
      }

      id = R.id.iv_arrow_old;
      ImageView ivArrowOld = (ImageView) rootView.findViewById(id);
      if (ivArrowOld == null) {
        break missingId;
      }

      id = R.id.iv_chbox;
      ImageView ivChbox = (ImageView) rootView.findViewById(id);
      if (ivChbox == null) {
        break missingId;
      }

      id = R.id.layout_change;
      LinearLayout layoutChange = (LinearLayout) rootView.findViewById(id);
      if (layoutChange == null) {
        break missingId;
      }

      id = R.id.layout_change_new;
      LinearLayout layoutChangeNew = (LinearLayout) rootView.findViewById(id);
      if (layoutChangeNew == null) {
        break missingId;
      }

      id = R.id.layout_change_old;
      LinearLayout layoutChangeOld = (LinearLayout) rootView.findViewById(id);
      if (layoutChangeOld == null) {
        break missingId;
      }

      id = R.id.layout_choose_seat;
      LinearLayout layoutChooseSeat = (LinearLayout) rootView.findViewById(id);
      if (layoutChooseSeat == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // Built before train_seat_view is looked up; the nested bind sees only the title_bar
      // subtree.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.train_seat_view;
      TrainSeatView trainSeatView = (TrainSeatView) rootView.findViewById(id);
      if (trainSeatView == null) {
        break missingId;
      }

      id = R.id.tv_arr_station;
      TextView tvArrStation = (TextView) rootView.findViewById(id);
      if (tvArrStation == null) {
        break missingId;
      }

      id = R.id.tv_arr_station_new;
      TextView tvArrStationNew = (TextView) rootView.findViewById(id);
      if (tvArrStationNew == null) {
        break missingId;
      }

      id = R.id.tv_arr_station_old;
      TextView tvArrStationOld = (TextView) rootView.findViewById(id);
      if (tvArrStationOld == null) {
        break missingId;
      }

      id = R.id.tv_arr_time;
      TextView tvArrTime = (TextView) rootView.findViewById(id);
      if (tvArrTime == null) {
        break missingId;
      }

      id = R.id.tv_arr_time_new;
      TextView tvArrTimeNew = (TextView) rootView.findViewById(id);
      if (tvArrTimeNew == null) {
        break missingId;
      }

      id = R.id.tv_arr_time_old;
      TextView tvArrTimeOld = (TextView) rootView.findViewById(id);
      if (tvArrTimeOld == null) {
        break missingId;
      }

      id = R.id.tv_change;
      // Cast to RoundTextView; a plain TextView here throws ClassCastException rather than the
      // missing-view error.
      RoundTextView tvChange = (RoundTextView) rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_change_cancel;
      RoundTextView tvChangeCancel = (RoundTextView) rootView.findViewById(id);
      if (tvChangeCancel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_new;
      TextView tvDateNew = (TextView) rootView.findViewById(id);
      if (tvDateNew == null) {
        break missingId;
      }

      id = R.id.tv_date_old;
      TextView tvDateOld = (TextView) rootView.findViewById(id);
      if (tvDateOld == null) {
        break missingId;
      }

      id = R.id.tv_dep_station;
      TextView tvDepStation = (TextView) rootView.findViewById(id);
      if (tvDepStation == null) {
        break missingId;
      }

      id = R.id.tv_dep_station_new;
      TextView tvDepStationNew = (TextView) rootView.findViewById(id);
      if (tvDepStationNew == null) {
        break missingId;
      }

      id = R.id.tv_dep_station_old;
      TextView tvDepStationOld = (TextView) rootView.findViewById(id);
      if (tvDepStationOld == null) {
        break missingId;
      }

      id = R.id.tv_dep_time;
      TextView tvDepTime = (TextView) rootView.findViewById(id);
      if (tvDepTime == null) {
        break missingId;
      }

      id = R.id.tv_dep_time_new;
      TextView tvDepTimeNew = (TextView) rootView.findViewById(id);
      if (tvDepTimeNew == null) {
        break missingId;
      }

      id = R.id.tv_dep_time_old;
      TextView tvDepTimeOld = (TextView) rootView.findViewById(id);
      if (tvDepTimeOld == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = (TextView) rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_new;
      TextView tvDurationNew = (TextView) rootView.findViewById(id);
      if (tvDurationNew == null) {
        break missingId;
      }

      id = R.id.tv_duration_old;
      TextView tvDurationOld = (TextView) rootView.findViewById(id);
      if (tvDurationOld == null) {
        break missingId;
      }

      id = R.id.tv_past;
      TextView tvPast = (TextView) rootView.findViewById(id);
      if (tvPast == null) {
        break missingId;
      }

      id = R.id.tv_past_new;
      TextView tvPastNew = (TextView) rootView.findViewById(id);
      if (tvPastNew == null) {
        break missingId;
      }

      id = R.id.tv_past_old;
      TextView tvPastOld = (TextView) rootView.findViewById(id);
      if (tvPastOld == null) {
        break missingId;
      }

      id = R.id.tv_rules;
      TextView tvRules = (TextView) rootView.findViewById(id);
      if (tvRules == null) {
        break missingId;
      }

      id = R.id.tv_seat_count;
      TextView tvSeatCount = (TextView) rootView.findViewById(id);
      if (tvSeatCount == null) {
        break missingId;
      }

      id = R.id.tv_train_no;
      TextView tvTrainNo = (TextView) rootView.findViewById(id);
      if (tvTrainNo == null) {
        break missingId;
      }

      id = R.id.tv_train_no_new;
      TextView tvTrainNoNew = (TextView) rootView.findViewById(id);
      if (tvTrainNoNew == null) {
        break missingId;
      }

      id = R.id.tv_train_no_old;
      TextView tvTrainNoOld = (TextView) rootView.findViewById(id);
      if (tvTrainNoOld == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only once all 40 lookups pass; a root of another type
      // fails here.
      return new TrainOrderChangeBinding((LinearLayout) rootView, btnConfirm, ivArrow, ivArrowNew,
          ivArrowOld, ivChbox, layoutChange, layoutChangeNew, layoutChangeOld, layoutChooseSeat,
          recyclerview, binding_titleBar, trainSeatView, tvArrStation, tvArrStationNew,
          tvArrStationOld, tvArrTime, tvArrTimeNew, tvArrTimeOld, tvChange, tvChangeCancel, tvDate,
          tvDateNew, tvDateOld, tvDepStation, tvDepStationNew, tvDepStationOld, tvDepTime,
          tvDepTimeNew, tvDepTimeOld, tvDuration, tvDurationNew, tvDurationOld, tvPast, tvPastNew,
          tvPastOld, tvRules, tvSeatCount, tvTrainNo, tvTrainNoNew, tvTrainNoOld);
    }
    // getResourceName gives the package:type/entry form of the last id tried, which is the one
    // that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
