/*
 * Binds the layout_passenger_passport_message block: four CommonPassengerView rows for card code,
 * country, issue country and validity, plus a delete icon, all under a LinearLayout root. inflate
 * creates the block from its layout, and bind resolves the five ids in that order. bind throws a
 * NullPointerException naming the first id it does not find. Every child bind finds is kept as a
 * field, so callers work with the rows and the delete icon directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.CommonPassengerView;

public final class PassportMessageBinding {


  public final LinearLayout rootLayout;
  public final CommonPassengerView cardCode;
  public final CommonPassengerView cardCountry;
  public final CommonPassengerView cardIssueCountry;
  public final CommonPassengerView cardValid;
  public final ImageView deleteIcon;

  public PassportMessageBinding(LinearLayout rootLayout, CommonPassengerView cardCode,
      CommonPassengerView cardCountry, CommonPassengerView cardIssueCountry,
      CommonPassengerView cardValid, ImageView deleteIcon) {
    this.rootLayout = rootLayout;
    this.cardCode = cardCode;
    this.cardCountry = cardCountry;
    this.cardIssueCountry = cardIssueCountry;
    this.cardValid = cardValid;
    this.deleteIcon = deleteIcon;
  }

  public LinearLayout getRoot() {
        return rootLayout;
    }

  /**
   * Each row is cast to CommonPassengerView, so an id that points at some other view type fails
   * with a ClassCastException instead of the missing-view message. For example, if
   * cv_passport_card_valid is absent, the first three rows have matched and the message names
   * cv_passport_card_valid.
   */
  public static PassportMessageBinding bind(View view) {
    int missingId = R.id.cv_passport_card_code;
    CommonPassengerView cardCodeView = (CommonPassengerView) view.findViewById(R.id.cv_passport_card_code);
    if (cardCodeView != null) {
      missingId = R.id.cv_passport_card_country;
      CommonPassengerView cardCountryView = (CommonPassengerView) view.findViewById(R.id.cv_passport_card_country);
      if (cardCountryView != null) {
        missingId = R.id.cv_passport_card_issue_country;
        CommonPassengerView cardIssueCountryView = (CommonPassengerView) view.findViewById(R.id.cv_passport_card_issue_country);
        if (cardIssueCountryView != null) {
          missingId = R.id.cv_passport_card_valid;
          CommonPassengerView cardValidView = (CommonPassengerView) view.findViewById(R.id.cv_passport_card_valid);
          if (cardValidView != null) {
            missingId = R.id.iv_passenger_passport_delete;
            ImageView deleteIconView = (ImageView) view.findViewById(R.id.iv_passenger_passport_delete);
            if (deleteIconView != null) {
              return new PassportMessageBinding((LinearLayout) view, cardCodeView, cardCountryView,
                  cardIssueCountryView, cardValidView, deleteIconView);
            }
          }
        }
      }
    }
    // missingId names the lookup that returned null. The LinearLayout cast on the success path is
    // never reached here.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Without a parent, the block is returned detached and without parent layout params; the caller
   * adds it to a container itself.
   */
  public static PassportMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation. When attachToParent is true, the block is
   * appended with addView, which needs parent to be non-null.
   */
  public static PassportMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_passenger_passport_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
