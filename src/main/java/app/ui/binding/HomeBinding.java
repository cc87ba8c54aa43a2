/*
 * Binds the screen built from activity_home and exposes its root and a nested binding for the tab
 * bar. inflate creates the tree and passes it to bind. bind requires both the fl_content container
 * and the tabbar include to exist before it returns. It throws NullPointerException naming the
 * first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.WindowInsetsFrameLayout;

public final class HomeBinding {
  public final RelativeLayout rootView;

  public final MainTabBarBinding tabBar;

  public HomeBinding(RelativeLayout rootView, WindowInsetsFrameLayout flContent,
      MainTabBarBinding tabBar) {
    this.rootView = rootView;
    this.tabBar = tabBar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false so the returned view is this layout's root. When attachToParent is true,
    // parent must be non-null for the manual addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // fl_content is checked first, so a layout missing both views reports fl_content.
    missingId: {
      id = R.id.fl_content;
      WindowInsetsFrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.tabbar;
      View tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }
      // The tabbar include is wrapped in its own binding, which is stored as tabBar.
      MainTabBarBinding binding_tabBar = MainTabBarBinding.bind(tabBar);

      // This layout's root must be a RelativeLayout, or the cast throws ClassCastException.
      return new HomeBinding((RelativeLayout) rootView, flContent, binding_tabBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
