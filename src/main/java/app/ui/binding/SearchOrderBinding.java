/*
 * Binds the order search screen layout: the search input, the empty icon, a recycler view wrapped
 * by a pull-to-refresh layout, and the confirm text. inflate goes through inflateWithParent, which
 * inflates without attaching, adds the view to the parent only when asked, and passes the root to
 * bind. bind looks up six ids in sequence and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first id that is missing. The rounded
 * search container is required but has no field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * ViewBinding for activity_search_order.xml
 */
public final class SearchOrderBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.edt_search, the same id the guest search binding uses for its input.
     */
    @NonNull public final EditText searchInput;
    @NonNull public final ImageView emptyIcon;
    /**
     * Bound from R.id.recyclerview and passed in as recyclerview, then stored under this name.
     */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final TextView confirmText;

    /**
     * The argument order mirrors the lookups in bind; layoutSearch is taken in but not assigned.
     */
    public SearchOrderBinding(@NonNull LinearLayout rootView,
                               @NonNull EditText edtName,
                               @NonNull ImageView ivEmpty,
                               @NonNull RoundLinearLayout layoutSearch,
                               @NonNull RecyclerView recyclerview,
                               @NonNull SmartRefreshLayout refreshLayout,
                               @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.searchInput = edtName;
        this.emptyIcon = ivEmpty;
        this.recyclerView = recyclerview;
        this.refreshLayout = refreshLayout;
        this.confirmText = tvConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent without attaching, so the root gets no layout params from a parent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SearchOrderBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the root is returned; attaching happens below through addView,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchOrderBinding bind(@NonNull View rootView) {
        // Keeps the id being checked, so the error message can name the view that stopped the
        // binding.
        int id;
        // Each null lookup breaks to the code after this block, so the return runs only when every
        // view exists.
        missingId: {
            id = R.id.edt_search;
            EditText edtName = rootView.findViewById(id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.iv_empty;
            ImageView ivEmpty = rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            // Must be present for bind to succeed, although the constructor does not store it.
            id = R.id.layout_search;
            RoundLinearLayout layoutSearch = rootView.findViewById(id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The given root has to be a LinearLayout for this cast to succeed.
            return new SearchOrderBinding((LinearLayout) rootView,
                    edtName,
                    ivEmpty,
                    layoutSearch,
                    recyclerview,
                    refreshLayout,
                    tvConfirm);
        }

        // For example, if R.id.refresh_layout is absent, id still holds it at the break, and
        // getResourceName gives the readable name for the message.
        String missingIdString = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdString));
    }
}
