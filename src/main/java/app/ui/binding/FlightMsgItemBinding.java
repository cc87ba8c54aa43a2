/*
 * Binds the views of the fragment_msg_list_item_flight layout so callers can reach the red dot,
 * info block, label, time and title of one flight message row without repeated lookups. inflate
 * creates the row from that layout and hands it to bind. bind walks six ids in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find. getRoot returns the row itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundTextView;

public final class FlightMsgItemBinding {


  public final LinearLayout rootLayout;
  public final ImageView redDot;
  public final LinearLayout infoLayout;
  public final RoundTextView labelView;
  public final TextView timeText;
  public final TextView titleText;

  public FlightMsgItemBinding(LinearLayout rootLayout,
                              ImageView iconView, ImageView redDotView,
                              LinearLayout infoLayout,
                              RoundTextView labelView, TextView timeText, TextView titleText) {
    this.rootLayout = rootLayout;
    this.redDot = redDotView;
    this.infoLayout = infoLayout;
    this.labelView = labelView;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
        return rootLayout;
    }

  /**
   * The root must be a LinearLayout, but the cast runs only once all six children are found. A
   * missing child is therefore reported before a wrong root type surfaces as a ClassCastException.
   */
  public static FlightMsgItemBinding bind(View view) {
    int missingId = R.id.iv_icon;
    ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
    if (iconView != null) {
      missingId = R.id.iv_red_dot;
      ImageView redDotView = (ImageView) view.findViewById(R.id.iv_red_dot);
      if (redDotView != null) {
        missingId = R.id.layout_info;
        LinearLayout infoLayoutView = (LinearLayout) view.findViewById(R.id.layout_info);
        if (infoLayoutView != null) {
          missingId = R.id.tv_label;
          RoundTextView labelView = (RoundTextView) view.findViewById(R.id.tv_label);
          if (labelView != null) {
            missingId = R.id.tv_time;
            TextView timeTextView = (TextView) view.findViewById(R.id.tv_time);
            if (timeTextView != null) {
              missingId = R.id.tv_title;
              TextView titleTextView = (TextView) view.findViewById(R.id.tv_title);
              if (titleTextView != null) {
                return new FlightMsgItemBinding((LinearLayout) view, iconView, redDotView,
                    infoLayoutView, labelView, timeTextView, titleTextView);
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, the name ends in id/tv_label when the label lookup was the one that failed.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * The layout is always inflated with attachToRoot false and added by hand afterwards. parent
   * still supplies layout params during inflation, and it must be non-null when attachToParent is
   * true or addView throws.
   */
  public static FlightMsgItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_msg_list_item_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
