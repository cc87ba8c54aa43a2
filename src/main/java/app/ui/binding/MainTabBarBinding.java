/*
 * Gives typed access to the bottom tab bar views of a layout whose root is a LinearLayout. Only
 * bind is offered, so the caller supplies an already inflated tree, such as an included layout. It
 * gets back either the binding or an exception naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.SelectableLinearLayout;

public final class MainTabBarBinding {
  @NonNull
  public final ImageView unreadBadge;

  @NonNull
  public final SelectableLinearLayout tab1;

  @NonNull
  public final SelectableLinearLayout tab4;

  @NonNull
  public final SelectableLinearLayout tab3;

  @NonNull
  public final SelectableLinearLayout tab2;

  /**
   * Fields follow the layout ids rather than parameter order: tab_home becomes tab1, tab_order
   * tab2, tab_msg tab3 and tab_me tab4, while iv_notice_red_dot is stored as unreadBadge.
   */
  public MainTabBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoticeRedDot,
      @NonNull SelectableLinearLayout tabHome, @NonNull SelectableLinearLayout tabMe,
      @NonNull SelectableLinearLayout tabMsg, @NonNull SelectableLinearLayout tabOrder) {
    this.unreadBadge = ivNoticeRedDot;
    this.tab1 = tabHome;
    this.tab4 = tabMe;
    this.tab3 = tabMsg;
    this.tab2 = tabOrder;
  }

  @NonNull
  public static MainTabBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are tried in the order red dot, home, me, msg, order. When several are missing, the
    // error names the earliest in that sequence.
    missingId: {
      id = R.id.iv_notice_red_dot;
      ImageView ivNoticeRedDot = rootView.findViewById(id);
      if (ivNoticeRedDot == null) {
        break missingId;
      }

      id = R.id.tab_home;
      SelectableLinearLayout tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_me;
      SelectableLinearLayout tabMe = rootView.findViewById(id);
      if (tabMe == null) {
        break missingId;
      }

      id = R.id.tab_msg;
      SelectableLinearLayout tabMsg = rootView.findViewById(id);
      if (tabMsg == null) {
        break missingId;
      }

      id = R.id.tab_order;
      SelectableLinearLayout tabOrder = rootView.findViewById(id);
      if (tabOrder == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with ClassCastException, even after
      // every lookup succeeded.
      return new MainTabBarBinding((LinearLayout) rootView, ivNoticeRedDot, tabHome, tabMe, tabMsg,
          tabOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
