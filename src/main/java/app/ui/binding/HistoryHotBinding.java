/*
 * Resolves the history grid, the hot grid and the hot section heading inside a LinearLayout root,
 * in that order, so callers can fill both ExpandHeightGridView instances and the heading. A
 * missing child stops the lookup and throws a NullPointerException carrying that child's resource
 * name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.ExpandHeightGridView;

public final class HistoryHotBinding {


  public final ExpandHeightGridView hisGridView;
  public final ExpandHeightGridView hotGridView;
  public final TextView hotSection;

  public HistoryHotBinding(LinearLayout rootLayout, ExpandHeightGridView hisGridView,
      ExpandHeightGridView hotGridView, TextView hotSection) {
    this.hisGridView = hisGridView;
    this.hotGridView = hotGridView;
    this.hotSection = hotSection;
  }

  /**
   * Callers pass a view that is already inflated. The LinearLayout cast runs only after all three
   * lookups have succeeded.
   */
  public static HistoryHotBinding bind(View view) {
    int missingId = R.id.gridview_his;
    ExpandHeightGridView hisGridView = (ExpandHeightGridView) view.findViewById(R.id.gridview_his);
    if (hisGridView != null) {
      missingId = R.id.gridview_hot;
      ExpandHeightGridView hotGridView = (ExpandHeightGridView) view.findViewById(R.id.gridview_hot);
      if (hotGridView != null) {
        missingId = R.id.tv_hot_section;
        TextView hotSectionView = (TextView) view.findViewById(R.id.tv_hot_section);
        if (hotSectionView != null) {
          return new HistoryHotBinding((LinearLayout) view, hisGridView, hotGridView, hotSectionView);
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
