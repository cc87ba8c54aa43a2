/*
 * Holds the seven views of the activity_train_bunks_item layout: a divider and six TextViews under
 * a ConstraintLayout root. Only the three-argument inflate exists, so callers always choose the
 * parent and whether to attach. bind does the lookups in order and throws NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

public final class TrainBunksItemBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final TextView tv3rdServiceFee;

  /**
   * Holds the tv_book view; the field name drops the tv prefix, as count does for tv_count.
   */
  public final TextView book;

  public final TextView tvBunk;

  public final TextView count;

  public final TextView tvPrice;

  public final TextView tvServiceFee;

  public TrainBunksItemBinding(ConstraintLayout rootView, View divider,
      TextView tv3rdServiceFee, TextView tvBook, TextView tvBunk, TextView tvCount,
      TextView tvPrice, TextView tvServiceFee) {
    // The ConstraintLayout root is kept private and returned by getRoot.
    this.rootView = rootView;
    this.divider = divider;
    this.tv3rdServiceFee = tv3rdServiceFee;
    this.book = tvBook;
    this.tvBunk = tvBunk;
    this.count = tvCount;
    this.tvPrice = tvPrice;
    this.tvServiceFee = tvServiceFee;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TrainBunksItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false; with true, addView is called on it. A
    // non-null parent also provides the layout params the root is inflated with.
    View root = inflater.inflate(R.layout.activity_train_bunks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TrainBunksItemBinding bind(View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Example: if tv_3rd_service_fee and tv_price are both missing, the break at the second lookup
    // leaves id at tv_3rd_service_fee, so only that id appears in the message.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_3rd_service_fee;
      TextView tv3rdServiceFee = (TextView) rootView.findViewById(id);
      if (tv3rdServiceFee == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = (TextView) rootView.findViewById(id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_bunk;
      TextView tvBunk = (TextView) rootView.findViewById(id);
      if (tvBunk == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_service_fee;
      TextView tvServiceFee = (TextView) rootView.findViewById(id);
      if (tvServiceFee == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs only after all seven lookups pass.
      return new TrainBunksItemBinding((ConstraintLayout) rootView, divider, tv3rdServiceFee,
          tvBook, tvBunk, tvCount, tvPrice, tvServiceFee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
