/*
 * Binds fragment_dialog_train_filter_bottom, a LinearLayout that holds four ExpandHeightGridView
 * grids, a fast-only icon inside a checkbox row, and cancel and confirm text views. inflate
 * creates the layout and passes its root to bind. bind checks all eight ids in order, throws on
 * the first absent one and builds the object. The fields expose the grids and the icon, while bind
 * still requires the checkbox row and both text views to exist.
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

import com.meltevex.trip.R;
import com.meltevex.trip.widget.ExpandHeightGridView;

/** Binding for fragment_dialog_train_filter_bottom.xml. */
public final class TrainFilterBottomBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * The four grids are declared in one statement, so they share the NonNull annotation and the
     * ExpandHeightGridView type. The constructor assigns each one separately.
     */
    @NonNull public final ExpandHeightGridView gvFromStation, gvSeats, gvStartTime, gvToStation;
    @NonNull public final ImageView ivOnlyFast;

    /**
     * The parameters start with the four grids in alphabetical order of their ids, then the icon,
     * the row and the two text views. bind passes them in that same sequence.
     */
    public TrainFilterBottomBinding(@NonNull LinearLayout rootView,
                                     @NonNull ExpandHeightGridView gvFromStation,
                                     @NonNull ExpandHeightGridView gvSeats,
                                     @NonNull ExpandHeightGridView gvStartTime,
                                     @NonNull ExpandHeightGridView gvToStation,
                                     @NonNull ImageView ivOnlyFast,
                                     @NonNull LinearLayout llChboxFast,
                                     @NonNull TextView tvCancel,
                                     @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.gvFromStation = gvFromStation;
        this.gvSeats = gvSeats;
        this.gvStartTime = gvStartTime;
        this.gvToStation = gvToStation;
        this.ivOnlyFast = ivOnlyFast;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainFilterBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout root is returned detached, which leaves adding it to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrainFilterBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToRoot) {
        // Passing attach false keeps the returned view as the layout root that bind expects,
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_dialog_train_filter_bottom, parent, false);
        // parent must be non-null whenever attachToRoot is true, because addView is called on it.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static TrainFilterBottomBinding bind(@NonNull View rootView) {
        // ExpandHeightGridView is a project widget, so each grid id must be that class in the
        // layout for the typed assignment to succeed.
        ExpandHeightGridView gvFromStation = rootView.findViewById(R.id.gv_from_station);
        if (gvFromStation == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gv_from_station));
        ExpandHeightGridView gvSeats = rootView.findViewById(R.id.gv_seats);
        if (gvSeats == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gv_seats));
        ExpandHeightGridView gvStartTime = rootView.findViewById(R.id.gv_start_time);
        if (gvStartTime == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gv_start_time));
        ExpandHeightGridView gvToStation = rootView.findViewById(R.id.gv_to_station);
        if (gvToStation == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gv_to_station));
        ImageView ivOnlyFast = rootView.findViewById(R.id.iv_only_fast);
        if (ivOnlyFast == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_only_fast));
        // The row ll_chbox_fast is checked after iv_only_fast, so a layout missing both reports
        // the icon first.
        LinearLayout llChboxFast = rootView.findViewById(R.id.ll_chbox_fast);
        if (llChboxFast == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_chbox_fast));
        TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
        if (tvCancel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_cancel));
        TextView tvSure = rootView.findViewById(R.id.tv_sure);
        if (tvSure == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_sure));
        // The cast to LinearLayout comes after all eight lookups, so a root of the wrong type
        // fails only once every child has been found.
        return new TrainFilterBottomBinding(
                (LinearLayout) rootView,
                gvFromStation,
                gvSeats,
                gvStartTime,
                gvToStation,
                ivOnlyFast,
                llChboxFast,
                tvCancel,
                tvSure);
    }
}
