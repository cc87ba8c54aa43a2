/*
 * Binds the screen built from activity_fly_shipping and exposes its title layout, as a nested
 * binding, and two recycler views. inflate creates the tree and passes its root to bind. bind
 * finds two included layouts and wraps each in its own binding, then finds the two recycler views.
 * A missing view at any step throws NullPointerException naming that id. The constructor also
 * receives the shipping item binding but stores only the title binding and the recycler views.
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

public final class FlyShippingBinding {
  public final LinearLayout rootView;

  public final LocationTitleBinding titleLayout;

  public final RecyclerView recyclerView;

  public final RecyclerView shippingRecyclerView;

  /**
   * Parameter order must match what bind passes: the item binding, then the title binding, then
   * the two recycler views.
   */
  public FlyShippingBinding(LinearLayout rootView, FlyShippingItemBinding layoutItemFlyShipping,
      LocationTitleBinding titleLayout, RecyclerView recyclerView,
      RecyclerView shippingRecyclerView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.shippingRecyclerView = shippingRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlyShippingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlyShippingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root for bind. When attachToParent is true,
    // the root is added by hand and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_fly_shipping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlyShippingBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A break leaves the block with id set to the view that was not found. The lines after the
    // block turn it into a resource name for the message.
    missingId: {
      id = R.id.layout_item_fly_shipping;
      View layoutItemFlyShipping = rootView.findViewById(id);
      if (layoutItemFlyShipping == null) {
        break missingId;
      }
      // The nested bind runs before layout_title is searched for, so any failure inside the
      // included item layout surfaces ahead of later lookups here.
      FlyShippingItemBinding binding_layoutItemFlyShipping = FlyShippingItemBinding.bind(layoutItemFlyShipping);

      id = R.id.layout_title;
      View titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title layout is wrapped the same way, and the resulting binding is what the
      // titleLayout field holds.
      LocationTitleBinding binding_titleLayout = LocationTitleBinding.bind(titleLayout);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // rv_shapping is a separate id from recyclerView, and each lookup must find its own
      // RecyclerView.
      id = R.id.rv_shapping;
      RecyclerView shippingRecyclerView = rootView.findViewById(id);
      if (shippingRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FlyShippingBinding((LinearLayout) rootView, binding_layoutItemFlyShipping,
          binding_titleLayout, recyclerView, shippingRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
