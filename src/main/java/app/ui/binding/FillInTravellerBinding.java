/*
 * Binds the single-trip traveller form to code. inflate builds the activity_fill_in_traveller tree
 * and passes its root to bind, which checks client_divider first and then the included shipping
 * and title sections, the bottom bar, three lists and five labels, always in alphabetical order of
 * id name. Included sections are wrapped in their own bindings, and the first missing id ends the
 * walk with a NullPointerException that names it. A returned instance exposes the tree through
 * getRoot and final fields that never change afterwards.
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
 * Every field is final and set only in the constructor, so an instance stays tied to the tree it
 * was built from; binding another inflation needs a new instance.
 */
public final class FillInTravellerBinding {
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
    public final LocationTitleBinding titleLayout;
    
    /**
     * Arguments are matched by position, and several neighbouring parameters share a type, so this
     * list and the call in bind must change together; reordering two TextView parameters compiles
     * but shows data in the wrong place.
     */
    public FillInTravellerBinding(ConstraintLayout rootView,
            View clientDivider,
            FlyShippingItemBinding layoutItemFlyShipping,
            LocationTitleBinding titleLayout,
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
     * A null parent means the root's layout_ attributes are not applied as layout params and the
     * view is left unattached.
     */
    @NonNull
    public static FillInTravellerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FillInTravellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root layout params of
        // parent's type while leaving attachment to the addView below; a true attachToParent needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_fill_in_traveller, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups happen after any attach, so if one fails the exception is thrown with the root
        // already inside parent.
        return bind(root);
    }
    
    @NonNull
    public static FillInTravellerBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress, and client_divider sorts first alphabetically, so it
        // is checked first; with it present but layout_item_fly_shipping absent, the message names
        // layout_item_fly_shipping.
        int id = R.id.client_divider;
        View client_divider = rootView.findViewById(R.id.client_divider);
        if (client_divider != null) {
            id = R.id.layout_item_fly_shipping;
            View layout_item_fly_shipping = rootView.findViewById(R.id.layout_item_fly_shipping);
            if (layout_item_fly_shipping != null) {
                // The included shipping section is bound before the title and remaining outer
                // lookups run.
                FlyShippingItemBinding layoutBinding = FlyShippingItemBinding.bind(layout_item_fly_shipping);
                {
                    id = R.id.layout_title;
                    View layout_title = rootView.findViewById(R.id.layout_title);
                    if (layout_title != null) {
                        LocationTitleBinding titleBinding = LocationTitleBinding.bind(layout_title);
                        {
                            id = R.id.ll_bottom_view;
                            // The cast expects a LinearLayout under ll_bottom_view; an absent id
                            // takes the null path, but a view of another class throws
                            // ClassCastException here.
                            LinearLayout ll_bottom_view = (LinearLayout) rootView.findViewById(R.id.ll_bottom_view);
                            if (ll_bottom_view != null) {
                                id = R.id.recycle_persenger;
                                // recycle_persenger sorts before recycler_client because the
                                // underscore precedes the letter r, which fixes the order in which
                                // a missing list is reported.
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
                                                                // The root must be a ConstraintLayout, and this cast
                                                                // is reached only once every child lookup has
                                                                // succeeded.
                                                                return new FillInTravellerBinding(
                                                                    (ConstraintLayout) rootView,
                                                                    client_divider,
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
        }
        // Runs only after a lookup returned null; getResourceName expands the integer id to its
        // package:type/entry form, and the exception propagates to the caller of bind or inflate.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
