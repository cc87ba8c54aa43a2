/*
 * Exposes the children of layout_foreign_permit_message under a LinearLayout root: two
 * CommonPassengerView fields and a delete ImageView. inflate builds the layout and sends its root
 * to bind. bind finds each of the three children by id, throws on the first one absent, casts the
 * root and calls the constructor.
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

/** Binding for layout_foreign_permit_message.xml. */
public final class ForeignPermitMessageBinding {
    @NonNull public final LinearLayout rootView;
    /**
     * findViewById returns this through a generic, checked assignment. A view of another class
     * under cv_foreign_permit_code would make bind throw ClassCastException at that assignment.
     */
    @NonNull public final CommonPassengerView cvForeignPermitCode;
    @NonNull public final CommonPassengerView cvForeignPermitValid;
    @NonNull public final ImageView ivForeignPermitDelete;

    public ForeignPermitMessageBinding(@NonNull LinearLayout rootView,
                                         @NonNull CommonPassengerView cvForeignPermitCode,
                                         @NonNull CommonPassengerView cvForeignPermitValid,
                                         @NonNull ImageView ivForeignPermitDelete) {
        this.rootView = rootView;
        this.cvForeignPermitCode = cvForeignPermitCode;
        this.cvForeignPermitValid = cvForeignPermitValid;
        this.ivForeignPermitDelete = ivForeignPermitDelete;
    }

    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static ForeignPermitMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root is unattached and carries no container layout
        // params.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ForeignPermitMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToRoot) {
        // Attach is always false, so inflate returns the layout root itself; attaching is handled
        // by the next line.
        View root = inflater.inflate(R.layout.layout_foreign_permit_message, parent, false);
        // Calling this with attachToRoot true and a null parent is not allowed, since addView runs
        // on parent.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ForeignPermitMessageBinding bind(@NonNull View rootView) {
        CommonPassengerView cvForeignPermitCode = rootView.findViewById(R.id.cv_foreign_permit_code);
        if (cvForeignPermitCode == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cv_foreign_permit_code));
        CommonPassengerView cvForeignPermitValid = rootView.findViewById(R.id.cv_foreign_permit_valid);
        if (cvForeignPermitValid == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cv_foreign_permit_valid));
        ImageView ivForeignPermitDelete = rootView.findViewById(R.id.iv_foreign_permit_delete);
        if (ivForeignPermitDelete == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_foreign_permit_delete));
        // The root must be a LinearLayout. Any other root type passes the three lookups and then
        // fails on this cast.
        return new ForeignPermitMessageBinding((LinearLayout) rootView, cvForeignPermitCode,
                cvForeignPermitValid, ivForeignPermitDelete);
    }
}
