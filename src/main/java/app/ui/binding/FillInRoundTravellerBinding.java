/*
 * Binds the round-trip traveller form to code. inflate builds the activity_fill_in_round_traveller
 * tree and hands its root to bind, which looks up each required child by id in alphabetical order
 * of id name and wraps the two included sections in their own bindings. The first id it cannot
 * find ends the search with a NullPointerException naming that resource, so a returned binding
 * holds only non-null references. Callers then reach the tree through getRoot and the final public
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

/**
 * Holds final references into a single inflated tree, and every field is assigned once in the
 * constructor; a new inflation needs a new bind call.
 */
public final class FillInRoundTravellerBinding {
    public final ConstraintLayout rootView;
    
    public final RecyclerView recyclePersenger;
    public final RecyclerView recyclerClient;
    public final RecyclerView rvShapping;
    public final TextView tvChoose;
    public final TextView tvPassengerCount;
    public final TextView tvPrice;
    public final TextView tvSelectCount;
    public final TextView tvSubscribe;
    
    // Included layouts
    public final RoundTripHeaderBinding titleLayout;
    
    /**
     * Parameters are positional, and the three RecyclerView and five TextView parameters each
     * share a type, so their order must match the call in bind; swapping two of them compiles but
     * wires the wrong views.
     */
    public FillInRoundTravellerBinding(ConstraintLayout rootView,
            FlyShippingItemBinding layoutItemFlyShipping,
            RoundTripHeaderBinding titleLayout,
            LinearLayout llBottomView,
            RecyclerView recyclePersenger,
            RecyclerView recyclerClient,
            RecyclerView rvShapping,
            TextView tvChoose,
            TextView tvPassengerCount,
            TextView tvPrice,
            TextView tvSelectCount,
            TextView tvSubscribe) {
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.recyclePersenger = recyclePersenger;
        this.recyclerClient = recyclerClient;
        this.rvShapping = rvShapping;
        this.tvChoose = tvChoose;
        this.tvPassengerCount = tvPassengerCount;
        this.tvPrice = tvPrice;
        this.tvSelectCount = tvSelectCount;
        this.tvSubscribe = tvSubscribe;
    }
    
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Passes a null parent, so the root's own layout_ attributes are not turned into layout params
     * and nothing is attached.
     */
    @NonNull
    public static FillInRoundTravellerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FillInRoundTravellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater still builds layout params of parent's type,
        // and attachment happens only through the addView below; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_fill_in_round_traveller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view throws after the root has already been
        // added to parent.
        return bind(root);
    }
    
    @NonNull
    public static FillInRoundTravellerBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so the final exception names the view that was
        // missing: if layout_item_fly_shipping is found but layout_title is not, the message names
        // layout_title.
        int id = R.id.layout_item_fly_shipping;
        View layout_item_fly_shipping = rootView.findViewById(R.id.layout_item_fly_shipping);
        if (layout_item_fly_shipping != null) {
            // The included section is bound before any of the remaining outer lookups run.
            FlyShippingItemBinding layoutBinding = FlyShippingItemBinding.bind(layout_item_fly_shipping);
            {
                id = R.id.layout_title;
                View layout_title = rootView.findViewById(R.id.layout_title);
                if (layout_title != null) {
                    RoundTripHeaderBinding titleBinding = RoundTripHeaderBinding.bind(layout_title);
                    {
                        id = R.id.ll_bottom_view;
                        // Each cast expects the layout to declare this widget type under the id;
                        // an absent id gives null and takes the throw path, but a view of another
                        // type throws ClassCastException here instead.
                        LinearLayout ll_bottom_view = (LinearLayout) rootView.findViewById(R.id.ll_bottom_view);
                        if (ll_bottom_view != null) {
                            id = R.id.recycle_persenger;
                            RecyclerView recycle_persenger = (RecyclerView) rootView.findViewById(R.id.recycle_persenger);
                            if (recycle_persenger != null) {
                                id = R.id.recycler_client;
                                RecyclerView recycler_client = (RecyclerView) rootView.findViewById(R.id.recycler_client);
                                if (recycler_client != null) {
                                    id = R.id.rv_shapping;
                                    RecyclerView rv_shapping = (RecyclerView) rootView.findViewById(R.id.rv_shapping);
                                    if (rv_shapping != null) {
                                        id = R.id.tv_choose;
                                        TextView tv_choose = (TextView) rootView.findViewById(R.id.tv_choose);
                                        if (tv_choose != null) {
                                            id = R.id.tv_passenger_count;
                                            TextView tv_passenger_count = (TextView) rootView.findViewById(R.id.tv_passenger_count);
                                            if (tv_passenger_count != null) {
                                                id = R.id.tv_price;
                                                TextView tv_price = (TextView) rootView.findViewById(R.id.tv_price);
                                                if (tv_price != null) {
                                                    id = R.id.tv_select_count;
                                                    TextView tv_select_count = (TextView) rootView.findViewById(R.id.tv_select_count);
                                                    if (tv_select_count != null) {
                                                        id = R.id.tv_subscribe;
                                                        TextView tv_subscribe = (TextView) rootView.findViewById(R.id.tv_subscribe);
                                                        if (tv_subscribe != null) {
                                                            // The root must itself be a ConstraintLayout, and
                                                            // this cast runs only after every child was found.
                                                            return new FillInRoundTravellerBinding(
                                                                (ConstraintLayout) rootView,
                                                                layoutBinding,
                                                                titleBinding,
                                                                ll_bottom_view,
                                                                recycle_persenger,
                                                                recycler_client,
                                                                rv_shapping,
                                                                tv_choose,
                                                                tv_passenger_count,
                                                                tv_price,
                                                                tv_select_count,
                                                                tv_subscribe
                                                            );
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the integer id into its
        // package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
