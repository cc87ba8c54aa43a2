/*
 * Holds typed references into the fragment_home layout, whose root is a NestedScrollView. The
 * inflate overloads build the tree and pass it to bind. bind resolves every required id from top
 * to bottom and wraps four included sub-layouts in their own binding classes. It then either
 * constructs the binding or throws, naming the first id it could not find. Fields are final, so a
 * binding reflects one view tree, and another tree needs a fresh inflate or bind.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.banner.BannerView;

public final class HomeFragmentBinding {
  @NonNull
  public final BannerView bannerView;

  /**
   * The four arrow images map by number: iv_arrow_1 to indicatorSingle, iv_arrow_2 to
   * indicatorRound, iv_arrow_3 to indicatorTrain and iv_arrow_4 to indicatorPnr.
   */
  @NonNull
  public final ImageView indicatorSingle;

  @NonNull
  public final ImageView indicatorRound;

  @NonNull
  public final ImageView indicatorTrain;

  @NonNull
  public final ImageView indicatorPnr;

  /**
   * These are nested bindings for the included forms, built by bind from layout_pnr_in,
   * layout_round_trip_passenger, layout_single_passenger and layout_train_passenger respectively.
   */
  @NonNull
  public final PnrFormBinding layoutPnr;

  @NonNull
  public final RoundTripFormBinding layoutRound;

  @NonNull
  public final SinglePassengerBinding layoutSingle;

  @NonNull
  public final AirTrainItemBinding layoutTrain;

  /**
   * The container with id ll_pnr_in; its label text view is tvTabPnr.
   */
  @NonNull
  public final LinearLayout tabPnr;

  @NonNull
  public final TextView tvTabPnr;

  @NonNull
  public final TextView tvTabRound;

  @NonNull
  public final TextView tvTabSingle;

  @NonNull
  public final TextView tvTabTrain;

  /**
   * The same object as the root passed to bind, cast to NestedScrollView, and what getRoot
   * returns.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Argument order is positional and must match the call at the end of bind. Runs of neighbouring
   * parameters share a type (ImageViews, LinearLayouts, TextViews), so swapping two of them still
   * compiles and silently wires the wrong view to a field.
   */
  public HomeFragmentBinding(@NonNull NestedScrollView rootView, @NonNull BannerView bannerView,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2, @NonNull ImageView ivArrow3,
      @NonNull ImageView ivArrow4, @NonNull ImageView ivHomeBg, @NonNull PnrFormBinding layoutPnrIn,
      @NonNull RoundTripFormBinding layoutRoundTripPassenger,
      @NonNull SinglePassengerBinding layoutSinglePassenger,
      @NonNull AirTrainItemBinding layoutTrainPassenger, @NonNull LinearLayout llArrow,
      @NonNull LinearLayout llComeGoPassengerTicket, @NonNull LinearLayout llFuncArea,
      @NonNull LinearLayout llPnrIn, @NonNull LinearLayout llSinglePassengerTicket,
      @NonNull LinearLayout llTrainTicket, @NonNull RecyclerView rvBannerDot,
      @NonNull TextView tvPnrIn, @NonNull TextView tvRoundTicket, @NonNull TextView tvSingleTicket,
      @NonNull TextView tvTrainTicket) {
    this.scrollView = rootView;
    this.bannerView = bannerView;
    this.indicatorSingle = ivArrow1;
    this.indicatorRound = ivArrow2;
    this.indicatorTrain = ivArrow3;
    this.indicatorPnr = ivArrow4;
    this.layoutPnr = layoutPnrIn;
    this.layoutRound = layoutRoundTripPassenger;
    this.layoutSingle = layoutSinglePassenger;
    this.layoutTrain = layoutTrainPassenger;
    this.tabPnr = llPnrIn;
    this.tvTabPnr = tvPnrIn;
    this.tvTabRound = tvRoundTicket;
    this.tvTabSingle = tvSingleTicket;
    this.tvTabTrain = tvTrainTicket;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return scrollView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent provide layout parameters. The tree is
    // added to parent only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so a break leaves id naming the first missing
    // view. Lookup goes through rootView and its descendants; for an id used twice, findViewById
    // returns whichever match it reaches first.
    missingId: {
      id = R.id.banner_view;
      BannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.iv_arrow_1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_3;
      ImageView ivArrow3 = rootView.findViewById(id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_4;
      ImageView ivArrow4 = rootView.findViewById(id);
      if (ivArrow4 == null) {
        break missingId;
      }

      id = R.id.iv_home_bg;
      ImageView ivHomeBg = rootView.findViewById(id);
      if (ivHomeBg == null) {
        break missingId;
      }

      id = R.id.layout_pnr_in;
      View layoutPnrIn = rootView.findViewById(id);
      if (layoutPnrIn == null) {
        break missingId;
      }
      // Built straight after its include is located and before any later id is checked. If this
      // bind throws, the error leaves this method unchanged and the remaining ids are not
      // examined.
      PnrFormBinding binding_layoutPnrIn = PnrFormBinding.bind(layoutPnrIn);

      id = R.id.layout_round_trip_passenger;
      View layoutRoundTripPassenger = rootView.findViewById(id);
      if (layoutRoundTripPassenger == null) {
        break missingId;
      }
      RoundTripFormBinding binding_layoutRoundTripPassenger = RoundTripFormBinding.bind(layoutRoundTripPassenger);

      id = R.id.layout_single_passenger;
      View layoutSinglePassenger = rootView.findViewById(id);
      if (layoutSinglePassenger == null) {
        break missingId;
      }
      SinglePassengerBinding binding_layoutSinglePassenger = SinglePassengerBinding.bind(layoutSinglePassenger);

      id = R.id.layout_train_passenger;
      View layoutTrainPassenger = rootView.findViewById(id);
      if (layoutTrainPassenger == null) {
        break missingId;
      }
      AirTrainItemBinding binding_layoutTrainPassenger = AirTrainItemBinding.bind(layoutTrainPassenger);

      id = R.id.ll_arrow;
      LinearLayout llArrow = rootView.findViewById(id);
      if (llArrow == null) {
        break missingId;
      }

      id = R.id.ll_come_go_passenger_ticket;
      LinearLayout llComeGoPassengerTicket = rootView.findViewById(id);
      if (llComeGoPassengerTicket == null) {
        break missingId;
      }

      id = R.id.ll_func_area;
      LinearLayout llFuncArea = rootView.findViewById(id);
      if (llFuncArea == null) {
        break missingId;
      }

      id = R.id.ll_pnr_in;
      LinearLayout llPnrIn = rootView.findViewById(id);
      if (llPnrIn == null) {
        break missingId;
      }

      id = R.id.ll_single_passenger_ticket;
      LinearLayout llSinglePassengerTicket = rootView.findViewById(id);
      if (llSinglePassengerTicket == null) {
        break missingId;
      }

      id = R.id.ll_train_ticket;
      LinearLayout llTrainTicket = rootView.findViewById(id);
      if (llTrainTicket == null) {
        break missingId;
      }

      // findViewById's generic result is assigned here without a class check, so a view of another
      // class under rv_banner_dot fails with ClassCastException rather than taking the missing-id
      // path.
      id = R.id.rv_banner_dot;
      RecyclerView rvBannerDot = rootView.findViewById(id);
      if (rvBannerDot == null) {
        break missingId;
      }

      id = R.id.tv_pnr_in;
      TextView tvPnrIn = rootView.findViewById(id);
      if (tvPnrIn == null) {
        break missingId;
      }

      id = R.id.tv_round_ticket;
      TextView tvRoundTicket = rootView.findViewById(id);
      if (tvRoundTicket == null) {
        break missingId;
      }

      id = R.id.tv_single_ticket;
      TextView tvSingleTicket = rootView.findViewById(id);
      if (tvSingleTicket == null) {
        break missingId;
      }

      id = R.id.tv_train_ticket;
      TextView tvTrainTicket = rootView.findViewById(id);
      if (tvTrainTicket == null) {
        break missingId;
      }

      // The cast requires the bound root to be a NestedScrollView. Calling bind on a subtree whose
      // root is another type fails here even after all lookups succeeded.
      return new HomeFragmentBinding((NestedScrollView) rootView, bannerView, ivArrow1, ivArrow2,
          ivArrow3, ivArrow4, ivHomeBg, binding_layoutPnrIn, binding_layoutRoundTripPassenger,
          binding_layoutSinglePassenger, binding_layoutTrainPassenger, llArrow,
          llComeGoPassengerTicket, llFuncArea, llPnrIn, llSinglePassengerTicket, llTrainTicket,
          rvBannerDot, tvPnrIn, tvRoundTicket, tvSingleTicket, tvTrainTicket);
    }
    // getResourceName gives the package:type/entry form, so the message names a missing id such as
    // ll_func_area instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
