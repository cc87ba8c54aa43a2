/*
 * Wraps one month header row, so an adapter can fill the period and the two totals through fields
 * instead of finding views each time. inflate builds the row unattached and hands it to bind,
 * which checks the three text views in a fixed order.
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

/**
 * Binds the month header of activity_company_credit_list_month_item: period, spending and top-ups.
 */
public final class CompanyCreditMonthItemBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final TextView spendText;

  @NonNull
  public final TextView incomeText;

  /**
   * Stores the views as given without checking them; only bind guarantees they were found.
   */
  public CompanyCreditMonthItemBinding(@NonNull LinearLayout rootView, @NonNull TextView periodText, @NonNull TextView spendText, @NonNull TextView incomeText) {
    this.rootView = rootView;
    this.periodText = periodText;
    this.spendText = spendText;
    this.incomeText = incomeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyCreditMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyCreditMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the returned view is the row's own root. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_company_credit_list_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in order and throws on the first missing one, naming its id.
   */
  @NonNull
  public static CompanyCreditMonthItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so after a break it still holds the id that was missing.
    missingId: {
      id = R.id.tv_period;
      TextView periodText = rootView.findViewById(id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.tv_spend;
      TextView spendText = rootView.findViewById(id);
      if (spendText == null) {
        break missingId;
      }

      id = R.id.tv_income;
      TextView incomeText = rootView.findViewById(id);
      if (incomeText == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout, or it throws ClassCastException.
      return new CompanyCreditMonthItemBinding((LinearLayout) rootView, periodText, spendText, incomeText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
