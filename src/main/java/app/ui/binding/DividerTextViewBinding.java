/*
 * Wraps an already inflated row that has a divider and a text view, finding both by id and
 * throwing with the missing id's resource name when either is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;

public final class DividerTextViewBinding {
    public final TextView textview;

    public DividerTextViewBinding(LinearLayout rootView, View divider, TextView textView) {
        this.textview = textView;
    }

    @NonNull
    public static DividerTextViewBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress: with the divider present but no textview, the
        // message names textview.
        int id = R.id.divider;
        View divider = rootView.findViewById(R.id.divider);
        if (divider != null) {
            id = R.id.textview;
            TextView textView = rootView.findViewById(R.id.textview);
            if (textView != null) {
                // The root passed in must be a LinearLayout, or this cast throws
                // ClassCastException.
                return new DividerTextViewBinding((LinearLayout) rootView, divider, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
