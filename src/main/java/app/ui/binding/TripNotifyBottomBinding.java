/*
 * Wraps the fragment_dialog_trip_notify_bottom layout, resolving a close ImageView and three
 * LinearLayout containers under a LinearLayout root. inflate creates the tree and passes it to
 * bind. bind looks up iv_close, layout_email, layout_sms and layout_wechat in that order and
 * throws NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltevex.trip.R;

public final class TripNotifyBottomBinding {
  private final LinearLayout rootView;

  public final ImageView ivClose;

  public final LinearLayout layoutEmail;

  public final LinearLayout layoutSms;

  public final LinearLayout layoutWechat;

  public TripNotifyBottomBinding(LinearLayout rootView, ImageView ivClose,
      LinearLayout layoutEmail, LinearLayout layoutSms, LinearLayout layoutWechat) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layoutEmail = layoutEmail;
    this.layoutSms = layoutSms;
    this.layoutWechat = layoutWechat;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static TripNotifyBottomBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root comes back detached and the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  public static TripNotifyBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_trip_notify_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TripNotifyBottomBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Because each id is set before its lookup, a break leaves id on the failed view; with
    // layout_sms absent, the message names layout_sms even though iv_close and layout_email were
    // found.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_email;
      // Casting to LinearLayout requires each container to be a LinearLayout or subclass; another
      // type throws ClassCastException.
      LinearLayout layoutEmail = (LinearLayout) rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layout_sms;
      LinearLayout layoutSms = (LinearLayout) rootView.findViewById(id);
      if (layoutSms == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = (LinearLayout) rootView.findViewById(id);
      if (layoutWechat == null) {
        break missingId;
      }

      return new TripNotifyBottomBinding((LinearLayout) rootView, ivClose, layoutEmail, layoutSms,
          layoutWechat);
    }
    // Reached only through a break, so id here is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
