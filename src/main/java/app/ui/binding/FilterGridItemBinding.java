/*
 * Binds one grid item layout: a rounded linear container whose single text view is exposed as
 * optionText. inflate creates the view unattached, adds it to the parent only on request, and
 * hands it to bind. bind looks up the text view and throws a NullPointerException naming the id if
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundLinearLayout;

/**
 * ViewBinding for popup_window_filter_order_list_griditem.xml
 */
public final class FilterGridItemBinding {
    @NonNull
    public final RoundLinearLayout rootView;

    @NonNull
    public final TextView optionText;

    public FilterGridItemBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView textview) {
        this.rootView = rootView;
        this.optionText = textview;
    }

    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterGridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the item root is returned; addView below attaches it when asked,
        // and that needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_window_filter_order_list_griditem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterGridItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the only required child, so a break can only carry this id to the error
            // path.
            id = R.id.textview;
            TextView textview = rootView.findViewById(id);
            if (textview == null) {
                break missingId;
            }

            // The cast requires the given root to be a RoundLinearLayout.
            return new FilterGridItemBinding((RoundLinearLayout) rootView, textview);
        }

        String missingIdString = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdString));
    }
}
