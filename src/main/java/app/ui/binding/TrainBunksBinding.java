/*
 * Wraps the views of activity_train_bunks: a custom title bar, a summary of one train's departure
 * and arrival, and a ListView below them. Either inflate overload creates the layout and passes
 * its root to bind. bind resolves fifteen children in a fixed order, throws on the first missing
 * id and calls the constructor with the root cast to LinearLayout. Title arrows and the title bar
 * container are required by bind alongside the views that have fields, so the layout must keep
 * those ids as well.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

/** Binding for activity_train_bunks.xml. */
public final class TrainBunksBinding {

    @NonNull public final LinearLayout rootView;
    /**
     * Filled from the id comm_iv_nav_back, whose name differs from the other ids in this layout.
     * Keep the id exactly as written when editing the layout.
     */
    @NonNull public final ImageView commIvNavBack;
    /**
     * A plain ListView rather than a RecyclerView, so callers supply a ListAdapter to it.
     */
    @NonNull public final ListView listView;
    @NonNull public final TextView tvArrStation;
    @NonNull public final TextView tvArrTime;
    @NonNull public final TextView tvDate;
    @NonNull public final TextView tvDepStation;
    @NonNull public final TextView tvDepTime;
    @NonNull public final TextView tvDuration;
    @NonNull public final TextView tvPast;
    @NonNull public final TextView tvTitleFrom;
    @NonNull public final TextView tvTitleTo;
    @NonNull public final TextView tvTrainNo;

    /**
     * Takes fifteen child views, three more than it stores: ivArrow, ivTitleArrow and titleBar.
     * bind passes them in the same order as this parameter list.
     */
    public TrainBunksBinding(@NonNull LinearLayout rootView,
                               @NonNull ImageView commIvNavBack,
                               @NonNull ImageView ivArrow,
                               @NonNull ImageView ivTitleArrow,
                               @NonNull ListView listView,
                               @NonNull ConstraintLayout titleBar,
                               @NonNull TextView tvArrStation,
                               @NonNull TextView tvArrTime,
                               @NonNull TextView tvDate,
                               @NonNull TextView tvDepStation,
                               @NonNull TextView tvDepTime,
                               @NonNull TextView tvDuration,
                               @NonNull TextView tvPast,
                               @NonNull TextView tvTitleFrom,
                               @NonNull TextView tvTitleTo,
                               @NonNull TextView tvTrainNo) {
        this.rootView = rootView;
        this.commIvNavBack = commIvNavBack;
        this.listView = listView;
        this.tvArrStation = tvArrStation;
        this.tvArrTime = tvArrTime;
        this.tvDate = tvDate;
        this.tvDepStation = tvDepStation;
        this.tvDepTime = tvDepTime;
        this.tvDuration = tvDuration;
        this.tvPast = tvPast;
        this.tvTitleFrom = tvTitleFrom;
        this.tvTitleTo = tvTitleTo;
        this.tvTrainNo = tvTrainNo;
    }

    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static TrainBunksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the returned root has no container layout params until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrainBunksBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToRoot) {
        // Attach is passed as false so the returned view is this layout's root. When attachToRoot
        // is true, a non-null parent is needed for the add that follows.
        View root = inflater.inflate(R.layout.activity_train_bunks, parent, false);
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static TrainBunksBinding bind(@NonNull View rootView) {
        // Lookups begin with the title bar's children, so a missing back button is reported before
        // any missing station or time view.
        ImageView commIvNavBack = rootView.findViewById(R.id.comm_iv_nav_back);
        if (commIvNavBack == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.comm_iv_nav_back));
        ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
        if (ivArrow == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_arrow));
        ImageView ivTitleArrow = rootView.findViewById(R.id.iv_title_arrow);
        if (ivTitleArrow == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_title_arrow));
        // The id list_view also appears in TrainOrderPriceBottomBinding. findViewById searches
        // only below the given root, so each binding gets the ListView of its own layout.
        ListView listView = rootView.findViewById(R.id.list_view);
        if (listView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list_view));
        // Typed as ConstraintLayout, so the title_bar element in the layout must be that class or
        // bind fails with ClassCastException here.
        ConstraintLayout titleBar = rootView.findViewById(R.id.title_bar);
        if (titleBar == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title_bar));
        // The arrival, date, departure and duration views follow in alphabetical order of their
        // ids. The first one missing in that order is the one named in the exception.
        TextView tvArrStation = rootView.findViewById(R.id.tv_arr_station);
        if (tvArrStation == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_arr_station));
        TextView tvArrTime = rootView.findViewById(R.id.tv_arr_time);
        if (tvArrTime == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_arr_time));
        TextView tvDate = rootView.findViewById(R.id.tv_date);
        if (tvDate == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_date));
        TextView tvDepStation = rootView.findViewById(R.id.tv_dep_station);
        if (tvDepStation == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_dep_station));
        TextView tvDepTime = rootView.findViewById(R.id.tv_dep_time);
        if (tvDepTime == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_dep_time));
        TextView tvDuration = rootView.findViewById(R.id.tv_duration);
        if (tvDuration == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_duration));
        TextView tvPast = rootView.findViewById(R.id.tv_past);
        if (tvPast == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_past));
        TextView tvTitleFrom = rootView.findViewById(R.id.tv_title_from);
        if (tvTitleFrom == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title_from));
        TextView tvTitleTo = rootView.findViewById(R.id.tv_title_to);
        if (tvTitleTo == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title_to));
        TextView tvTrainNo = rootView.findViewById(R.id.tv_train_no);
        if (tvTrainNo == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_train_no));
        // Arguments are grouped by line but follow the constructor order exactly; views of the
        // same type could be swapped and still compile.
        return new TrainBunksBinding(
                (LinearLayout) rootView,
                commIvNavBack, ivArrow, ivTitleArrow, listView, titleBar,
                tvArrStation, tvArrTime, tvDate, tvDepStation, tvDepTime,
                tvDuration, tvPast, tvTitleFrom, tvTitleTo, tvTrainNo);
    }
}
