/*
 * Gives final, typed access to the views of the activity_policy_details layout: a back image, tab
 * texts, four RecyclerViews, and several LinearLayouts and plain Views. inflate creates the layout
 * and calls bind. bind checks fifteen ids in order and throws a NullPointerException naming the
 * first absent one. Every child here is a plain view rather than an included layout, so no nested
 * bind runs.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

public final class PolicyDetailsBinding {
  /**
   * A ConstraintLayout root, unlike the LinearLayout roots of the other screens; bind's cast
   * enforces it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAnother;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llRetrun;

  @NonNull
  public final RecyclerView rvAnoter;

  @NonNull
  public final RecyclerView rvChange;

  @NonNull
  public final RecyclerView rvLuggage;

  @NonNull
  public final RecyclerView rvReturn;

  @NonNull
  public final TextView tvListTitle1;

  @NonNull
  public final TextView tvTabAir;

  @NonNull
  public final TextView tvTabTrain;

  @NonNull
  public final View viewAnother;

  @NonNull
  public final View viewChange;

  public PolicyDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAnother, @NonNull LinearLayout llChange,
      @NonNull LinearLayout llRetrun, @NonNull LinearLayout llTabContainer,
      @NonNull RecyclerView rvAnoter, @NonNull RecyclerView rvChange,
      @NonNull RecyclerView rvLuggage, @NonNull RecyclerView rvReturn,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvListTitle1,
      @NonNull TextView tvTabAir, @NonNull TextView tvTabTrain, @NonNull View viewAnother,
      @NonNull View viewChange) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAnother = llAnother;
    this.llChange = llChange;
    this.llRetrun = llRetrun;
    this.rvAnoter = rvAnoter;
    this.rvChange = rvChange;
    this.rvLuggage = rvLuggage;
    this.rvReturn = rvReturn;
    this.tvListTitle1 = tvListTitle1;
    this.tvTabAir = tvTabAir;
    this.tvTabTrain = tvTabTrain;
    this.viewAnother = viewAnother;
    this.viewChange = viewChange;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PolicyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than the parent, and
    // bind needs that root. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_policy_details, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PolicyDetailsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break leaves the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_another;
      LinearLayout llAnother = (LinearLayout) rootView.findViewById(id);
      if (llAnother == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = (LinearLayout) rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.ll_retrun;
      LinearLayout llRetrun = (LinearLayout) rootView.findViewById(id);
      if (llRetrun == null) {
        break missingId;
      }

      id = R.id.ll_tab_container;
      // ll_tab_container must exist for bind to succeed, so removing it from the layout breaks
      // binding.
      LinearLayout llTabContainer = (LinearLayout) rootView.findViewById(id);
      if (llTabContainer == null) {
        break missingId;
      }

      id = R.id.rv_anoter;
      RecyclerView rvAnoter = (RecyclerView) rootView.findViewById(id);
      if (rvAnoter == null) {
        break missingId;
      }

      id = R.id.rv_change;
      RecyclerView rvChange = (RecyclerView) rootView.findViewById(id);
      if (rvChange == null) {
        break missingId;
      }

      id = R.id.rv_luggage;
      RecyclerView rvLuggage = (RecyclerView) rootView.findViewById(id);
      if (rvLuggage == null) {
        break missingId;
      }

      id = R.id.rv_return;
      RecyclerView rvReturn = (RecyclerView) rootView.findViewById(id);
      if (rvReturn == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar is taken directly as a ConstraintLayout here, not wrapped in TitleBarBinding as
      // in ChooseCountryBinding.
      ConstraintLayout titleBar = (ConstraintLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_list_title1;
      TextView tvListTitle1 = (TextView) rootView.findViewById(id);
      if (tvListTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_air;
      TextView tvTabAir = (TextView) rootView.findViewById(id);
      if (tvTabAir == null) {
        break missingId;
      }

      id = R.id.tv_tab_train;
      TextView tvTabTrain = (TextView) rootView.findViewById(id);
      if (tvTabTrain == null) {
        break missingId;
      }

      id = R.id.view_another;
      // view_another and view_change are fetched as plain View, so any widget type is accepted
      // under these ids.
      View viewAnother = rootView.findViewById(id);
      if (viewAnother == null) {
        break missingId;
      }

      id = R.id.view_change;
      View viewChange = rootView.findViewById(id);
      if (viewChange == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout means bind rejects any other root type with
      // ClassCastException.
      return new PolicyDetailsBinding((ConstraintLayout) rootView, ivBack, llAnother, llChange,
          llRetrun, llTabContainer, rvAnoter, rvChange, rvLuggage, rvReturn, titleBar,
          tvListTitle1, tvTabAir, tvTabTrain, viewAnother, viewChange);
    }
    // Reached only by break. For example, a layout lacking rv_luggage stops after rv_change and
    // reports id/rv_luggage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
