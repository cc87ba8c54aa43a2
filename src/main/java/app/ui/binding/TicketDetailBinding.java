/*
 * Binds a ticket detail layout and exposes a remark container and nine text views, four of them
 * RoundTextViews. There is no inflate method, so callers pass in a tree that already exists. bind
 * finds each view by id in a fixed order, throws NullPointerException naming the first one
 * missing, and passes the rest to the constructor, which stores all but the root in final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;
import com.flyco.roundview.RoundTextView;

public final class TicketDetailBinding {
  public final LinearLayout remarkLayout;

  public final TextView idNumText;

  public final TextView idTypeText;

  public final TextView nameText;

  public final TextView remarkText;

  public final TextView ticketText;

  public final RoundTextView ticketChangedText;

  public final RoundTextView ticketNotifyText;

  public final RoundTextView ticketSaledText;

  public final RoundTextView typeText;

  /**
   * Parameter order must match bind's call, since many neighbouring parameters share a type and a
   * swap would still compile.
   */
  public TicketDetailBinding(LinearLayout rootView, LinearLayout remarkLayout,
      TextView idNumText, TextView idTypeText, TextView nameText, TextView remarkText,
      TextView ticketText, RoundTextView ticketChangedText, RoundTextView ticketNotifyText,
      RoundTextView ticketSaledText, RoundTextView typeText) {
    this.remarkLayout = remarkLayout;
    this.idNumText = idNumText;
    this.idTypeText = idTypeText;
    this.nameText = nameText;
    this.remarkText = remarkText;
    this.ticketText = ticketText;
    this.ticketChangedText = ticketChangedText;
    this.ticketNotifyText = ticketNotifyText;
    this.ticketSaledText = ticketSaledText;
    this.typeText = typeText;
  }

  @NonNull
  public static TicketDetailBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each break leaves id set to the absent view, and the lines after the block build the error
    // from it.
    missingId: {
      id = R.id.layout_remark;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.tv_id_num;
      TextView idNumText = rootView.findViewById(id);
      if (idNumText == null) {
        break missingId;
      }

      id = R.id.tv_id_type;
      TextView idTypeText = rootView.findViewById(id);
      if (idTypeText == null) {
        break missingId;
      }

      // tv_name is the same id the approve-user row looks up. Lookup is scoped to the given root,
      // so each binding finds only the view inside its own tree.
      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView ticketText = rootView.findViewById(id);
      if (ticketText == null) {
        break missingId;
      }

      id = R.id.tv_ticket_changed;
      // The four ticket status views and tv_type must be RoundTextViews in the layout, or the
      // implicit cast throws ClassCastException.
      RoundTextView ticketChangedText = rootView.findViewById(id);
      if (ticketChangedText == null) {
        break missingId;
      }

      id = R.id.tv_ticket_notify;
      RoundTextView ticketNotifyText = rootView.findViewById(id);
      if (ticketNotifyText == null) {
        break missingId;
      }

      id = R.id.tv_ticket_saled;
      RoundTextView ticketSaledText = rootView.findViewById(id);
      if (ticketSaledText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      RoundTextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout for this cast to succeed.
      return new TicketDetailBinding((LinearLayout) rootView, remarkLayout, idNumText, idTypeText,
          nameText, remarkText, ticketText, ticketChangedText, ticketNotifyText, ticketSaledText,
          typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
