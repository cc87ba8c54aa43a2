package app.core;

import androidx.fragment.app.Fragment;

public final class GlideHelper {
  public static GlideRequestManager requestManagerOf(Fragment fragment) {
    return ((GlideRequestManager) i.a.a.c.u(fragment));
  }
}
