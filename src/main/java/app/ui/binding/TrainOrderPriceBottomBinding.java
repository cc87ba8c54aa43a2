/*
 * Gives typed access to fragment_dialog_train_order_price_bottom: a close icon and a ListView
 * under a LinearLayout root. inflate creates the layout and hands its root to bind. bind checks
 * both ids, throws on the first one missing, and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

/** Binding for fragment_dialog_train_order_price_bottom.xml. */
public final class TrainOrderPriceBottomBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView ivClose;
    @NonNull public final ListView listView;

    public TrainOrderPriceBottomBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView ivClose,
                                         @NonNull ListView listView) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.listView = listView;
    }

    /**
     * Named getRootView here, as in FlyListBinding, while other bindings in this package use
     * getRoot.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TrainOrderPriceBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent with no attach; the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrainOrderPriceBottomBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToRoot) {
        // Attach stays false so the returned view is this layout's root; a true attachToRoot then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialog_train_order_price_bottom, parent, false);
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static TrainOrderPriceBottomBinding bind(@NonNull View rootView) {
        // iv_close is checked before list_view, so a layout lacking both reports iv_close.
        ImageView ivClose = rootView.findViewById(R.id.iv_close);
        if (ivClose == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        ListView listView = rootView.findViewById(R.id.list_view);
        if (listView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.list_view));
        // The root must be a LinearLayout, or this cast throws ClassCastException after both
        // children were found.
        return new TrainOrderPriceBottomBinding((LinearLayout) rootView, ivClose, listView);
    }
}
