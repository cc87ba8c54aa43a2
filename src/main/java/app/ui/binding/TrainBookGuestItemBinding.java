/*
 * Binds one row of activity_train_book_guest_item: a LinearLayout holding name, id number, id
 * remark, a RoundTextView for kind and a delete icon. This class offers only the three-argument
 * inflate, and its parent is annotated NonNull. bind checks six children by id, starting with
 * divider, and then hands them to the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundTextView;

/** Binding for activity_train_book_guest_item.xml. */
public final class TrainBookGuestItemBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView ivDelete;
    @NonNull public final TextView tvIdNo;
    @NonNull public final TextView tvIdRemark;
    /**
     * RoundTextView comes from the com.flyco.roundview library, so tv_kind in the layout has to be
     * that class for the typed assignment in bind to succeed.
     */
    @NonNull public final RoundTextView tvKind;
    @NonNull public final TextView tvName;

    /**
     * divider is the second argument, so the layout must contain a divider id for any row to bind.
     */
    public TrainBookGuestItemBinding(@NonNull LinearLayout rootView,
                                       @NonNull View divider,
                                       @NonNull ImageView ivDelete,
                                       @NonNull TextView tvIdNo,
                                       @NonNull TextView tvIdRemark,
                                       @NonNull RoundTextView tvKind,
                                       @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.tvIdNo = tvIdNo;
        this.tvIdRemark = tvIdRemark;
        this.tvKind = tvKind;
        this.tvName = tvName;
    }

    @NonNull
    public LinearLayout getRoot() { return rootView; }

    @NonNull
    public static TrainBookGuestItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent, boolean attachToRoot) {
        // The row takes layout params from parent but is returned unattached unless attachToRoot
        // asks for the add below.
        View root = inflater.inflate(R.layout.activity_train_book_guest_item, parent, false);
        // parent is declared NonNull in this class, which keeps this addView from being called on
        // null as long as callers follow the annotation.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static TrainBookGuestItemBinding bind(@NonNull View rootView) {
        // divider is looked up first, so a layout missing both divider and iv_delete reports
        // divider.
        View divider = rootView.findViewById(R.id.divider);
        if (divider == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.divider));
        ImageView ivDelete = rootView.findViewById(R.id.iv_delete);
        if (ivDelete == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_delete));
        TextView tvIdNo = rootView.findViewById(R.id.tv_id_no);
        if (tvIdNo == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_id_no));
        TextView tvIdRemark = rootView.findViewById(R.id.tv_id_remark);
        if (tvIdRemark == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_id_remark));
        RoundTextView tvKind = rootView.findViewById(R.id.tv_kind);
        if (tvKind == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_kind));
        TextView tvName = rootView.findViewById(R.id.tv_name);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_name));
        // The argument order matches the constructor, with divider directly after the root.
        // Inserting a view of a different type elsewhere in this list would not compile until the
        // constructor changes too.
        return new TrainBookGuestItemBinding((LinearLayout) rootView, divider, ivDelete,
                tvIdNo, tvIdRemark, tvKind, tvName);
    }
}
