/*
 * Binds the order details screen: a LinearLayout root holding a RecyclerView and seven included
 * sections, each wrapped in its own binding class. Both inflate overloads lead to bind, which
 * finds each include by id and at once hands it to that section's bind, so the whole tree is
 * checked in one pass. A missing view, here or inside a section, ends binding with a
 * NullPointerException naming its id, and sections later in the order are then not checked. The
 * resulting object exposes the sections as nested bindings rather than raw views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

public final class OrderDetailsBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The section bindings are built by bind from views found under the root, and each has already
   * verified its own child views, so their fields can be used without null checks.
   */
  @NonNull
  public final ChangeReasonBinding layoutAttach;

  @NonNull
  public final InsuranceViewBinding layoutOrderInsurance;

  @NonNull
  public final PolicyTextBinding layoutOrderPolicy;

  @NonNull
  public final OrderItemBinding layoutOtherMessage;

  @NonNull
  public final RecyclerPassengerBinding layoutPassengerMessageList;

  @NonNull
  public final LocationTitleBinding layoutTitle;

  @NonNull
  public final OrderCardBinding llOrderStatusTitle;

  /**
   * This is the only plain view field, and it is looked up last, after every section has been
   * bound.
   */
  @NonNull
  public final RecyclerView rvShapping;

  public OrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ChangeReasonBinding layoutAttach,
      @NonNull InsuranceViewBinding layoutOrderInsurance,
      @NonNull PolicyTextBinding layoutOrderPolicy,
      @NonNull OrderItemBinding layoutOtherMessage,
      @NonNull RecyclerPassengerBinding layoutPassengerMessageList,
      @NonNull LocationTitleBinding layoutTitle, @NonNull OrderCardBinding llOrderStatusTitle,
      @NonNull RecyclerView rvShapping) {
    this.rootView = rootView;
    this.layoutAttach = layoutAttach;
    this.layoutOrderInsurance = layoutOrderInsurance;
    this.layoutOrderPolicy = layoutOrderPolicy;
    this.layoutOtherMessage = layoutOtherMessage;
    this.layoutPassengerMessageList = layoutPassengerMessageList;
    this.layoutTitle = layoutTitle;
    this.llOrderStatusTitle = llOrderStatusTitle;
    this.rvShapping = rvShapping;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the screen root is returned; attaching to parent happens below,
    // and only on request.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: the eight ids are tried in this sequence, and since id is
    // updated before each lookup, the labelled break always carries the failing one.
    missingId: {
      id = R.id.layout_attach;
      View layoutAttach = rootView.findViewById(id);
      if (layoutAttach == null) {
        break missingId;
      }
      // This is called before the next include is looked up, so a child missing inside the attach
      // section throws from ChangeReasonBinding with that child's id, and the remaining sections
      // go unchecked.
      ChangeReasonBinding binding_layoutAttach = ChangeReasonBinding.bind(layoutAttach);

      id = R.id.layout_order_insurece_item;
      View layoutOrderInsurance = rootView.findViewById(id);
      if (layoutOrderInsurance == null) {
        break missingId;
      }
      InsuranceViewBinding binding_layoutOrderInsurance =
          InsuranceViewBinding.bind(layoutOrderInsurance);

      id = R.id.layout_order_policy_item;
      View layoutOrderPolicy = rootView.findViewById(id);
      if (layoutOrderPolicy == null) {
        break missingId;
      }
      PolicyTextBinding binding_layoutOrderPolicy = PolicyTextBinding.bind(layoutOrderPolicy);

      id = R.id.layout_other_message;
      View layoutOtherMessage = rootView.findViewById(id);
      if (layoutOtherMessage == null) {
        break missingId;
      }
      OrderItemBinding binding_layoutOtherMessage = OrderItemBinding.bind(layoutOtherMessage);

      id = R.id.layout_passenger_message_list;
      View layoutPassengerMessageList = rootView.findViewById(id);
      if (layoutPassengerMessageList == null) {
        break missingId;
      }
      RecyclerPassengerBinding binding_layoutPassengerMessageList =
          RecyclerPassengerBinding.bind(layoutPassengerMessageList);

      id = R.id.layout_title;
      View layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The title section reuses LocationTitleBinding, so its five ids must also exist inside the
      // layout_title view.
      LocationTitleBinding binding_layoutTitle = LocationTitleBinding.bind(layoutTitle);

      id = R.id.ll_order_status_title;
      View llOrderStatusTitle = rootView.findViewById(id);
      if (llOrderStatusTitle == null) {
        break missingId;
      }
      OrderCardBinding binding_llOrderStatusTitle = OrderCardBinding.bind(llOrderStatusTitle);

      id = R.id.rv_shapping;
      RecyclerView rvShapping = (RecyclerView) rootView.findViewById(id);
      if (rvShapping == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException for a root that is not a LinearLayout; this
      // runs only after all eight lookups and seven section binds have succeeded.
      return new OrderDetailsBinding((LinearLayout) rootView, binding_layoutAttach,
          binding_layoutOrderInsurance, binding_layoutOrderPolicy, binding_layoutOtherMessage,
          binding_layoutPassengerMessageList, binding_layoutTitle, binding_llOrderStatusTitle,
          rvShapping);
    }
    // For example, if every section is present but rv_shapping is absent, id still holds that id
    // here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
