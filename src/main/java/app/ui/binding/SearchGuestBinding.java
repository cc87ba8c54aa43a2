/*
 * Binds the guest search screen layout: the search input, the empty-state icon, the result list,
 * the loading indicator and the confirm text. inflate hands off to inflateWithParent, which
 * inflates unattached, adds the view to the parent only on request, and then calls bind. bind
 * checks six ids in order; the first absent one ends the search and raises a NullPointerException
 * with that id's resource name. The rounded search container must exist for bind to succeed, but
 * it gets no field of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundLinearLayout;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * ViewBinding for activity_search_guest.xml
 */
public final class SearchGuestBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from R.id.edt_search, even though the constructor argument is called edtName.
     */
    @NonNull public final EditText searchInput;
    @NonNull public final ImageView emptyIcon;
    @NonNull public final ListView listView;
    @NonNull public final AVLoadingIndicatorView loadingView;
    @NonNull public final TextView confirmText;

    /**
     * The arguments follow bind's lookup order; the search container argument is checked but not
     * assigned.
     */
    public SearchGuestBinding(@NonNull LinearLayout rootView,
                               @NonNull EditText edtName,
                               @NonNull ImageView ivEmpty,
                               @NonNull RoundLinearLayout layoutSearch,
                               @NonNull ListView listView,
                               @NonNull AVLoadingIndicatorView loading,
                               @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.searchInput = edtName;
        this.emptyIcon = ivEmpty;
        this.listView = listView;
        this.loadingView = loading;
        this.confirmText = tvConfirm;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attach, the root gets no layout params from a parent.
     */
    @NonNull
    public static SearchGuestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SearchGuestBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the root itself is returned; attaching, when asked, happens
        // through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_search_guest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchGuestBinding bind(@NonNull View rootView) {
        // Holds the id under test, so that after a break it names the missing view.
        int id;
        // Breaking out of this labelled block jumps past the return to the exception; normal flow
        // reaches the return only when all six views were found.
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

            // Required for bind to succeed, even though the constructor does not keep it.
            id = R.id.layout_search;
            RoundLinearLayout layoutSearch = rootView.findViewById(id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.list_view;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.loading;
            AVLoadingIndicatorView loading = rootView.findViewById(id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new SearchGuestBinding((LinearLayout) rootView,
                    edtName,
                    ivEmpty,
                    layoutSearch,
                    listView,
                    loading,
                    tvConfirm);
        }

        // For example, a layout without R.id.loading breaks with id equal to that value, and the
        // message shows its full resource name.
        String missingIdString = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdString));
    }
}
