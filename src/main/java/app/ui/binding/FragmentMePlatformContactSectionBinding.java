/*
 * Binds the fragment_me_platform_contact_section layout: inflate builds the view tree against a
 * caller-given parent, and bind fetches the icon, the ll_section container and the title by id
 * before wrapping the root LinearLayout. The three children are looked up in a fixed order. bind
 * throws a NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

public final class FragmentMePlatformContactSectionBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivSectionIcon;

  /**
   * Typed LinearLayout, so the view under ll_section must be one for the cast in bind to succeed.
   */
  @NonNull
  public final LinearLayout llSection;

  @NonNull
  public final TextView tvSectionTitle;

  public FragmentMePlatformContactSectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSectionIcon, @NonNull LinearLayout llSection,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.ivSectionIcon = ivSectionIcon;
    this.llSection = llSection;
    this.tvSectionTitle = tvSectionTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMePlatformContactSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params can be derived from it without attaching;
    // the addView below does the attaching once, when requested.
    View root = inflater.inflate(R.layout.fragment_me_platform_contact_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMePlatformContactSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // If iv_section_icon and tv_section_title are both missing, the message names iv_section_icon
    // because it is checked first.
    missingId: {
      id = R.id.iv_section_icon;
      ImageView ivSectionIcon = (ImageView) rootView.findViewById(id);
      if (ivSectionIcon == null) {
        break missingId;
      }

      id = R.id.ll_section;
      LinearLayout llSection = (LinearLayout) rootView.findViewById(id);
      if (llSection == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = (TextView) rootView.findViewById(id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException even when all
      // three children were found.
      return new FragmentMePlatformContactSectionBinding((LinearLayout) rootView, ivSectionIcon,
          llSection, tvSectionTitle);
    }
    // getResourceName returns the package:type/entry form, so the message ends in something like
    // id/ll_section.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
