/*
 * Gives typed access to the views of layout_hongkong_permit_message: two CommonPassengerView
 * fields for code and validity, plus a delete icon, all under a LinearLayout root. Both inflate
 * overloads end in bind. bind checks the three ids in declaration order, throws
 * NullPointerException with the resource name of the first one missing, and then builds the
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.CommonPassengerView;

/** Binding for layout_hongkong_permit_message.xml. */
public final class HongkongPermitMessageBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * The declared type is CommonPassengerView, so the view under cv_hongkong_permit_code must be
     * that widget or a subclass of it for bind's assignment to succeed.
     */
    @NonNull public final CommonPassengerView cvHongkongPermitCode;
    @NonNull public final CommonPassengerView cvHongkongPermitValid;
    @NonNull public final ImageView ivHongkongPermitDelete;

    public HongkongPermitMessageBinding(@NonNull LinearLayout rootView,
                                          @NonNull CommonPassengerView cvHongkongPermitCode,
                                          @NonNull CommonPassengerView cvHongkongPermitValid,
                                          @NonNull ImageView ivHongkongPermitDelete) {
        this.rootView = rootView;
        this.cvHongkongPermitCode = cvHongkongPermitCode;
        this.cvHongkongPermitValid = cvHongkongPermitValid;
        this.ivHongkongPermitDelete = ivHongkongPermitDelete;
    }

    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static HongkongPermitMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the caller receives a detached root and is responsible for adding it
        // to a container.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static HongkongPermitMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToRoot) {
        // Inflating with attach false means bind always gets the permit layout's own root, never
        // the parent.
        View root = inflater.inflate(R.layout.layout_hongkong_permit_message, parent, false);
        // parent may be null only when attachToRoot is false; otherwise addView is called on null.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static HongkongPermitMessageBinding bind(@NonNull View rootView) {
        // The code view is resolved first, so a layout missing all three ids reports
        // cv_hongkong_permit_code.
        CommonPassengerView cvHongkongPermitCode = rootView.findViewById(R.id.cv_hongkong_permit_code);
        if (cvHongkongPermitCode == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cv_hongkong_permit_code));
        CommonPassengerView cvHongkongPermitValid = rootView.findViewById(R.id.cv_hongkong_permit_valid);
        if (cvHongkongPermitValid == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cv_hongkong_permit_valid));
        ImageView ivHongkongPermitDelete = rootView.findViewById(R.id.iv_hongkong_permit_delete);
        if (ivHongkongPermitDelete == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_hongkong_permit_delete));
        // The cast to LinearLayout happens after the child checks, so a wrong root type surfaces
        // as ClassCastException rather than as a missing-view message.
        return new HongkongPermitMessageBinding((LinearLayout) rootView, cvHongkongPermitCode,
                cvHongkongPermitValid, ivHongkongPermitDelete);
    }
}
