/*
 * Binds a title bar whose root is a ConstraintLayout with a back icon, a title text and a
 * right-hand text. bind looks up these three ids in order and throws a NullPointerException naming
 * the first missing one. Unlike the screen bindings, it exposes no root field or getRoot, only the
 * three children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

public final class TitleBarBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView rightText;

    /**
     * The root is used only for its type, which the cast in bind fixes; no field keeps it.
     */
    public TitleBarBinding(@NonNull ConstraintLayout rootView,
                            @NonNull ImageView commIvNavBack,
                            @NonNull TextView commTvTitle, @NonNull TextView rightText) {
        this.backIcon = commIvNavBack;
        this.titleText = commTvTitle;
        this.rightText = rightText;
    }


    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Keeps the last id tried, so the message names the view that was absent.
        int id;
        missingId: {
            id = R.id.comm_iv_nav_back;
            ImageView commIvNavBack = rootView.findViewById(id);
            if (commIvNavBack == null) {
                break missingId;
            }

            id = R.id.comm_tv_title;
            TextView commTvTitle = rootView.findViewById(id);
            if (commTvTitle == null) {
                break missingId;
            }

            id = R.id.tv_right_text;
            TextView rightText = rootView.findViewById(id);
            if (rightText == null) {
                break missingId;
            }

            // The given root must be a ConstraintLayout for this cast to succeed.
            return new TitleBarBinding((ConstraintLayout) rootView, commIvNavBack, commTvTitle, rightText);
        }

        String missingIdString = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdString));
    }
}
