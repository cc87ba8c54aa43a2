/*
 * Returns the fragment's Glide manager cast to GlideRequestManager; any other runtime type throws.
 */
package app.core;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public final class GlideHelper {
  public static GlideRequestManager requestManagerOf(Fragment fragment) {
    return ((GlideRequestManager) Glide.with(fragment));
  }
}
