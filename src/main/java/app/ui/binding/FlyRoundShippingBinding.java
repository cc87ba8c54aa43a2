/*
 * Wraps the inflated round-trip shipping layout, whose root is a LinearLayout, and exposes its
 * title binding and two RecyclerView children as fields. inflate builds the view tree, optionally
 * adds it to a parent, then passes it to bind. bind checks each required child in a fixed order
 * and throws on the first one absent. The item and title areas are checked through their own
 * binding classes, so their inner checks run before the outer lookups continue.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

public final class FlyRoundShippingBinding {
    public final LinearLayout rootView;
    public final RoundTripHeaderBinding titleLayout;
    public final RecyclerView recyclerView;
    public final RecyclerView shippingRecyclerView;

    // The shipping item binding is bound but not kept.
    public FlyRoundShippingBinding(LinearLayout rootView, FlyShippingItemBinding layoutItemFlyShipping,
            RoundTripHeaderBinding layoutTitle, RecyclerView recyclerView, RecyclerView rvShapping) {
        this.rootView = rootView;
        this.titleLayout = layoutTitle;
        this.recyclerView = recyclerView;
        this.shippingRecyclerView = rvShapping;
    }

    /**
     * id always holds the id of the lookup just tried, so on failure the exception names the first
     * absent view. An exception thrown by a nested bind propagates unchanged and stops the outer
     * checks. The cast at the end requires the root to be a LinearLayout.
     */
    public static FlyRoundShippingBinding bind(View rootView) {
        int id = R.id.layout_item_fly_shipping;
        View headerExternal = rootView.findViewById(id);
        if (headerExternal != null) {
            FlyShippingItemBinding header = FlyShippingItemBinding.bind(headerExternal);
            id = R.id.layout_title;
            View titleExternal = rootView.findViewById(id);
            if (titleExternal != null) {
                RoundTripHeaderBinding title = RoundTripHeaderBinding.bind(titleExternal);
                id = R.id.recyclerView;
                RecyclerView recyclerView = rootView.findViewById(id);
                if (recyclerView != null) {
                    id = R.id.rv_shapping;
                    RecyclerView rvShapping = rootView.findViewById(id);
                    if (rvShapping != null) {
                        return new FlyRoundShippingBinding((LinearLayout) rootView, header, title, recyclerView, rvShapping);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FlyRoundShippingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FlyRoundShippingBinding inflate(LayoutInflater inflater,
                                                  ViewGroup parent,
                                                  boolean attachToParent) {
        // attachToRoot is false so inflate returns the inflated root rather than parent, while
        // parent can still supply layout params. Passing attachToParent as true with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.activity_fly_round_shipping, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attachment, so a missing view throws while the root is already inside
        // parent.
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
