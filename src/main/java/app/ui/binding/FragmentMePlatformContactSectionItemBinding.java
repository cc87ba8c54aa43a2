/*
 * Binds the fragment_me_platform_contact_section_item layout, a LinearLayout holding two TextViews
 * found by the ids item_name and item_value. inflate builds the tree against a caller-given parent
 * and passes it to bind. bind returns a holder with both views or throws a NullPointerException
 * naming the missing id; when both are absent it names item_name, which is checked first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

public final class FragmentMePlatformContactSectionItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemValue;

  public FragmentMePlatformContactSectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemName, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.itemName = itemName;
    this.itemValue = itemValue;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMePlatformContactSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can shape layout params for it without
    // attaching; addView below attaches once when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me_platform_contact_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMePlatformContactSectionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.item_name;
      TextView itemName = (TextView) rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = (TextView) rootView.findViewById(id);
      if (itemValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMePlatformContactSectionItemBinding((LinearLayout) rootView, itemName,
          itemValue);
    }
    // getResourceName gives the full package:type/entry name, so a missing item_value yields a
    // message ending in id/item_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
