/*
 * Wraps the root of R.layout.fragment_me_platform_contact_divider as a single View, with no child
 * lookups. inflate builds the layout and passes its root to bind, which only rejects a null root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

/**
 * <p>A view binding for {@link View} class</p>
 */
public final class PlatformContactDividerBinding {
  /** The root view */
  public final View root;

  public PlatformContactDividerBinding(@NonNull View rootView) {
    this.root = rootView;
  }

  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static PlatformContactDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the divider root itself, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_me_platform_contact_divider, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformContactDividerBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only place a null root is rejected; it throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlatformContactDividerBinding(rootView);
  }
}
