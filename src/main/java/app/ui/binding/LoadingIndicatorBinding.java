/*
 * Wraps a relative layout root that must contain the loading indicator. bind checks for the
 * indicator by id and throws a NullPointerException naming that id when it is missing; otherwise
 * it keeps the root for getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LoadingIndicatorBinding {
    @NonNull
    public final RelativeLayout rootView;

    public LoadingIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull AVLoadingIndicatorView loadingIndicator) {
        this.rootView = rootView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingIndicatorBinding bind(@NonNull View rootView) {
        // findViewById searches the root and all of its descendants for the id.
        AVLoadingIndicatorView loadingIndicator = rootView.findViewById(R.id.avloadingIndicatorView);
        if (loadingIndicator == null) {
            String missingId = rootView.getResources().getResourceName(R.id.avloadingIndicatorView);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }
        // The root passed in must be a RelativeLayout for this cast to succeed.
        return new LoadingIndicatorBinding((RelativeLayout) rootView, loadingIndicator);
    }
}
