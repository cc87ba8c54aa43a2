/*
 * Gives typed fields for the views of the guest list screen layout, so callers can reach them
 * without looking each one up again. inflate hands off to inflateWithParent, which inflates the
 * layout unattached, adds it to the parent only when asked, and passes the root to bind. bind
 * checks each required child id in a fixed order and builds the object only when every lookup
 * succeeds. At the first absent id it stops and throws a NullPointerException that carries that
 * id's resource name. The nested load layout is wrapped through StateViewsBinding.bind before it
 * is stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.LetterIndexerFloatView;
import com.meltevex.trip.widget.LetterIndexerView;
import com.flyco.roundview.RoundLinearLayout;

/**
 * ViewBinding for activity_common_guest_list.xml
 */
public final class CommonGuestListBinding {
    /**
     * The layout root; bind casts the view it receives to LinearLayout, so a root of another type
     * fails there with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull public final ImageView backIcon;
    @NonNull public final TextView titleText;
    @NonNull public final LetterIndexerFloatView floatIndexer;
    @NonNull public final LetterIndexerView indexerView;
    @NonNull public final ImageView newIcon;
    @NonNull public final StateViewsBinding loadLayout;
    @NonNull public final RoundLinearLayout searchLayout;
    @NonNull public final ListView listView;

    /**
     * The arguments come in the same order that bind collects them; the title bar and confirm text
     * are among the views bind requires.
     */
    public CommonGuestListBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView commIvNavBack,
                                   @NonNull TextView commTvTitle,
                                   @NonNull LetterIndexerFloatView indexerFloatView,
                                   @NonNull LetterIndexerView indexerView,
                                   @NonNull ImageView ivNew,
                                   @NonNull StateViewsBinding layoutLoad,
                                   @NonNull RoundLinearLayout layoutSearch,
                                   @NonNull ListView listView,
                                   @NonNull ConstraintLayout titleBar,
                                   @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.backIcon = commIvNavBack;
        this.titleText = commTvTitle;
        this.floatIndexer = indexerFloatView;
        this.indexerView = indexerView;
        this.newIcon = ivNew;
        this.loadLayout = layoutLoad;
        this.searchLayout = layoutSearch;
        this.listView = listView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means no layout params from a parent are generated for the root.
     */
    @NonNull
    public static CommonGuestListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static CommonGuestListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so that inflate returns the layout root itself rather than the
        // parent; when attaching is wanted, addView does it below.
        View root = inflater.inflate(R.layout.activity_common_guest_list, parent, false);
        if (attachToParent) {
            // This is only reached when attachToParent is true, and parent must then be non-null
            // for the call to run.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonGuestListBinding bind(@NonNull View rootView) {
        // Holds the id currently being checked, so after a break it still names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below; reaching
        // the return inside means all ten lookups succeeded.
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

            id = R.id.indexer_float_view;
            LetterIndexerFloatView indexerFloatView = rootView.findViewById(id);
            if (indexerFloatView == null) {
                break missingId;
            }

            id = R.id.indexer_view;
            LetterIndexerView indexerView = rootView.findViewById(id);
            if (indexerView == null) {
                break missingId;
            }

            id = R.id.iv_new;
            ImageView ivNew = rootView.findViewById(id);
            if (ivNew == null) {
                break missingId;
            }

            id = R.id.layout_load;
            // Found as a plain View because it goes to StateViewsBinding.bind rather than straight
            // into a field.
            View layoutLoadView = rootView.findViewById(id);
            if (layoutLoadView == null) {
                break missingId;
            }
            // The nested binding is built here, before the search layout, list, title bar and
            // confirm ids are checked.
            StateViewsBinding layoutLoad = StateViewsBinding.bind(layoutLoadView);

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

            id = R.id.title_bar;
            ConstraintLayout titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root passed in must be a LinearLayout for this cast to succeed.
            return new CommonGuestListBinding((LinearLayout) rootView,
                    commIvNavBack,
                    commTvTitle,
                    indexerFloatView,
                    indexerView,
                    ivNew,
                    layoutLoad,
                    layoutSearch,
                    listView,
                    titleBar,
                    tvConfirm);
        }

        // For example, if R.id.list_view is absent, id still holds that value at the break, and
        // getResourceName turns it into its package:type/name form for the message.
        String missingIdString = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdString));
    }
}
