/*
 * Binds a passenger row that has already been inflated. bind looks up six child views in a fixed
 * order and throws a NullPointerException naming the first one that is absent. The id number,
 * kind, letter and name views become fields for callers to fill in. The divider and arrow must be
 * present for bind to succeed, but they are not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundTextView;

public final class PassengerItemBinding2 {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView idNo;
    @NonNull
    public final RoundTextView kind;
    @NonNull
    public final TextView letter;
    @NonNull
    public final TextView name;

    /**
     * The argument order matches the order of lookups in bind; only the root and the four text
     * views are assigned.
     */
    public PassengerItemBinding2(@NonNull LinearLayout rootView,
                                  @NonNull View divider,
                                  @NonNull ImageView ivArrow,
                                  @NonNull TextView tvIdNo,
                                  @NonNull RoundTextView tvKind,
                                  @NonNull TextView tvLetter,
                                  @NonNull TextView tvName) {
        this.rootView = rootView;
        this.idNo = tvIdNo;
        this.kind = tvKind;
        this.letter = tvLetter;
        this.name = tvName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PassengerItemBinding2 bind(@NonNull View rootView) {
        // Holds the last id tried, so that the error path can report exactly the view that failed.
        int id;
        // Any failed lookup breaks out to the exception below, which skips the constructor.
        missingId: {
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = rootView.findViewById(id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.tv_id_no;
            TextView tvIdNo = rootView.findViewById(id);
            if (tvIdNo == null) {
                break missingId;
            }

            id = R.id.tv_kind;
            RoundTextView tvKind = rootView.findViewById(id);
            if (tvKind == null) {
                break missingId;
            }

            id = R.id.tv_letter;
            TextView tvLetter = rootView.findViewById(id);
            if (tvLetter == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type fails here with
            // ClassCastException.
            return new PassengerItemBinding2((LinearLayout) rootView, divider, ivArrow, tvIdNo, tvKind, tvLetter, tvName);
        }

        // For example, if tv_kind is absent, id still holds R.id.tv_kind here and its resource
        // name ends up in the message.
        String missingIdString = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdString));
    }
}
