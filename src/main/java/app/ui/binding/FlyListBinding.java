/*
 * Gives a screen typed access to the views of the activity_fly_list layout through final fields,
 * so it does not look each one up again. Both inflate overloads create the layout and hand its
 * root to bind. bind finds each required child by id and throws on the first one that is missing.
 * It wraps the two included sub-layouts with FilterBarBinding.bind and LocationTitleBinding.bind,
 * then passes everything to the constructor. The fields are set once, so a binding always refers
 * to the single view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.datetabselected.DateTabSelectedView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Binding for activity_fly_list.xml. */
public final class FlyListBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to ConstraintLayout, so a root of
     * any other type fails there with ClassCastException.
     */
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final DateTabSelectedView dtsvTab;
    @NonNull public final FilterBarBinding layoutFilter;
    @NonNull public final LocationTitleBinding layoutTitle;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvList;

    /**
     * The filter binding arrives as layoutFilterTabBottom, matching the layout id
     * layout_filter_tab_bottom, and is stored under the shorter field name layoutFilter.
     */
    public FlyListBinding(@NonNull ConstraintLayout rootView,
                           @NonNull DateTabSelectedView dtsvTab,
                           @NonNull FilterBarBinding layoutFilterTabBottom,
                           @NonNull LocationTitleBinding layoutTitle,
                           @NonNull SmartRefreshLayout refreshLayout,
                           @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.dtsvTab = dtsvTab;
        this.layoutFilter = layoutFilterTabBottom;
        this.layoutTitle = layoutTitle;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FlyListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is left
        // unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FlyListBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent,
                                         boolean attachToRoot) {
        // The parent is passed so it can supply layout params, but attach is always false.
        // LayoutInflater with attach set returns the parent instead of the inflated root, and bind
        // needs the root, so attaching happens on the next line.
        View root = inflater.inflate(R.layout.activity_fly_list, parent, false);
        // If attachToRoot is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FlyListBinding bind(@NonNull View rootView) {
        // Lookups run in a fixed order and stop at the first missing view. For example, if both
        // dtsv_tab and rv_list are absent, the exception names only dtsv_tab.
        DateTabSelectedView dtsvTab = rootView.findViewById(R.id.dtsv_tab);
        if (dtsvTab == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dtsv_tab));
        View filterView = rootView.findViewById(R.id.layout_filter_tab_bottom);
        if (filterView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_filter_tab_bottom));
        // The include is found as a plain View and handed to its own binding's bind, so that class
        // resolves the included children.
        FilterBarBinding layoutFilterTabBottom = FilterBarBinding.bind(filterView);
        View titleView = rootView.findViewById(R.id.layout_title);
        if (titleView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.layout_title));
        LocationTitleBinding layoutTitle = LocationTitleBinding.bind(titleView);
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
        if (refreshLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.refresh_layout));
        RecyclerView rvList = rootView.findViewById(R.id.rv_list);
        if (rvList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_list));
        return new FlyListBinding((ConstraintLayout) rootView, dtsvTab, layoutFilterTabBottom, layoutTitle, refreshLayout, rvList);
    }
}
