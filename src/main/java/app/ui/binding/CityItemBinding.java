/*
 * Looks up the divider, tv_city and tv_letter children of a list item view and keeps the two text
 * views. bind checks each id in turn and throws a NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltevex.trip.R;

public final class CityItemBinding {


  public final TextView cityName;
  public final TextView letterText;

  public CityItemBinding(LinearLayout rootLayout, View divider, TextView cityName, TextView letterText) {
    this.cityName = cityName;
    this.letterText = letterText;
  }

  /**
   * missingId is set before each lookup, so a null result leaves that view's id for the message.
   * For example, if divider is found but tv_city is not, the message names tv_city. The root is
   * cast to LinearLayout only after all three lookups succeed.
   */
  public static CityItemBinding bind(View view) {
    int missingId = R.id.divider;
    View dividerView = view.findViewById(R.id.divider);
    if (dividerView != null) {
      missingId = R.id.tv_city;
      TextView cityNameView = (TextView) view.findViewById(R.id.tv_city);
      if (cityNameView != null) {
        missingId = R.id.tv_letter;
        TextView letterTextView = (TextView) view.findViewById(R.id.tv_letter);
        if (letterTextView != null) {
          return new CityItemBinding((LinearLayout) view, dividerView, cityNameView, letterTextView);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
