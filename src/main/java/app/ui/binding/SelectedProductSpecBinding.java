/*
 * Gives the screen one object holding all its views, built once right after inflation. inflate
 * creates the layout and passes its root to bind, which checks seventeen views in a fixed order
 * and stops at the first one that is absent. All fields are final, so the holder never changes
 * after it is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

/**
 * Binding for the booking confirmation screen (SelectedProductSpecActivity): the route header
 * include, the route, rate, passenger, insurance and approver lists, the approval options and the
 * bottom price bar.
 */
public final class SelectedProductSpecBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding: the header's own views are reached through its fields, not through
   * findViewById on this root.
   */
  @NonNull
  public final RoundTripHeaderBinding routeHeader;

  @NonNull
  public final ImageView agreeCheck;

  @NonNull
  public final LinearLayout approvalLayout;

  @NonNull
  public final RecyclerView approverRecycler;

  /**
   * Typed as plain View, like payButton and submitButton, so only View methods such as click
   * listeners and visibility can be used without a cast.
   */
  @NonNull
  public final View chooseApprover;

  @NonNull
  public final RecyclerView insuranceRecycler;

  @NonNull
  public final ImageView leaderCheck;

  @NonNull
  public final TextView passengerCountText;

  @NonNull
  public final RecyclerView passengerRecycler;

  @NonNull
  public final View payButton;

  @NonNull
  public final TextView pnrText;

  @NonNull
  public final RecyclerView rateRecycler;

  @NonNull
  public final EditText reasonInput;

  @NonNull
  public final RecyclerView routeRecycler;

  @NonNull
  public final View submitButton;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final ImageView urgentCheck;

  /**
   * Assigns the arguments without checking them; a holder built here directly gets none of the
   * checks that bind performs.
   */
  public SelectedProductSpecBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTripHeaderBinding routeHeader,
      @NonNull ImageView agreeCheck,
      @NonNull LinearLayout approvalLayout,
      @NonNull RecyclerView approverRecycler,
      @NonNull View chooseApprover,
      @NonNull RecyclerView insuranceRecycler,
      @NonNull ImageView leaderCheck,
      @NonNull TextView passengerCountText,
      @NonNull RecyclerView passengerRecycler,
      @NonNull View payButton,
      @NonNull TextView pnrText,
      @NonNull RecyclerView rateRecycler,
      @NonNull EditText reasonInput,
      @NonNull RecyclerView routeRecycler,
      @NonNull View submitButton,
      @NonNull TextView totalPriceText,
      @NonNull ImageView urgentCheck) {
    this.rootView = rootView;
    this.routeHeader = routeHeader;
    this.agreeCheck = agreeCheck;
    this.approvalLayout = approvalLayout;
    this.approverRecycler = approverRecycler;
    this.chooseApprover = chooseApprover;
    this.insuranceRecycler = insuranceRecycler;
    this.leaderCheck = leaderCheck;
    this.passengerCountText = passengerCountText;
    this.passengerRecycler = passengerRecycler;
    this.payButton = payButton;
    this.pnrText = pnrText;
    this.rateRecycler = rateRecycler;
    this.reasonInput = reasonInput;
    this.routeRecycler = routeRecycler;
    this.submitButton = submitButton;
    this.totalPriceText = totalPriceText;
    this.urgentCheck = urgentCheck;
  }

  /**
   * Returns the same object that bind received, which is the view to hand to setContentView or to
   * a parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root, so the root's layout_
   * attributes from the XML are not applied.
   */
  @NonNull
  public static SelectedProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root; with attachToParent, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.activity_selected_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each id in declaration order. On the first miss it leaves the labeled block and
   * throws a NullPointerException naming that id, so at most one missing view is reported per
   * call.
   */
  @NonNull
  public static SelectedProductSpecBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that could not be found.
    int id;
    missingId: {
      id = R.id.layout_title;
      // The include is found by its id in this layout, and its root then goes to
      // RoundTripHeaderBinding.bind, which can throw for missing views of its own.
      View routeHeaderView = rootView.findViewById(id);
      if (routeHeaderView == null) {
        break missingId;
      }
      RoundTripHeaderBinding routeHeader = RoundTripHeaderBinding.bind(routeHeaderView);

      id = R.id.iv_agree;
      ImageView agreeCheck = rootView.findViewById(id);
      if (agreeCheck == null) {
        break missingId;
      }

      id = R.id.layout_approval;
      LinearLayout approvalLayout = rootView.findViewById(id);
      if (approvalLayout == null) {
        break missingId;
      }

      id = R.id.rv_approver;
      RecyclerView approverRecycler = rootView.findViewById(id);
      if (approverRecycler == null) {
        break missingId;
      }

      id = R.id.tv_choose_approver;
      View chooseApprover = rootView.findViewById(id);
      if (chooseApprover == null) {
        break missingId;
      }

      id = R.id.rv_insurance;
      RecyclerView insuranceRecycler = rootView.findViewById(id);
      if (insuranceRecycler == null) {
        break missingId;
      }

      id = R.id.iv_leader;
      ImageView leaderCheck = rootView.findViewById(id);
      if (leaderCheck == null) {
        break missingId;
      }

      id = R.id.tv_passenger_count;
      TextView passengerCountText = rootView.findViewById(id);
      if (passengerCountText == null) {
        break missingId;
      }

      id = R.id.rv_passenger;
      RecyclerView passengerRecycler = rootView.findViewById(id);
      if (passengerRecycler == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      View payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.tv_pnr;
      TextView pnrText = rootView.findViewById(id);
      if (pnrText == null) {
        break missingId;
      }

      id = R.id.rv_rate;
      RecyclerView rateRecycler = rootView.findViewById(id);
      if (rateRecycler == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText reasonInput = rootView.findViewById(id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.rv_route;
      RecyclerView routeRecycler = rootView.findViewById(id);
      if (routeRecycler == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      View submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView totalPriceText = rootView.findViewById(id);
      if (totalPriceText == null) {
        break missingId;
      }

      id = R.id.iv_urgent;
      ImageView urgentCheck = rootView.findViewById(id);
      if (urgentCheck == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here.
      return new SelectedProductSpecBinding((LinearLayout) rootView, routeHeader, agreeCheck, approvalLayout, approverRecycler, chooseApprover, insuranceRecycler, leaderCheck, passengerCountText, passengerRecycler, payButton, pnrText, rateRecycler, reasonInput, routeRecycler, submitButton, totalPriceText, urgentCheck);
    }
    // Converts the int id into its resource name so the message identifies the view. This call
    // itself throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
