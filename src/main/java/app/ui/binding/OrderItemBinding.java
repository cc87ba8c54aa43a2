/*
 * Gives typed access to the four text views of an order list row. There is no inflate method, so
 * the caller must already have the row's view. bind finds the four children in a fixed order, and
 * if any is absent it throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;

/**
 * <p>A view binding for {@link LinearLayout} class</p>
 */
public final class OrderItemBinding {
  public final TextView orderClientText;

  public final TextView orderCountText;

  public final TextView orderFromText;

  public final TextView orderTimeText;

  /**
   * The rootView argument must be a LinearLayout; bind supplies it through a cast.
   */
  public OrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView orderClientText,
      @NonNull TextView orderCountText, @NonNull TextView orderFromText,
      @NonNull TextView orderTimeText) {
    this.orderClientText = orderClientText;
    this.orderCountText = orderCountText;
    this.orderFromText = orderFromText;
    this.orderTimeText = orderTimeText;
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Client, count, from and time are looked up in this order, which sets which id the error
      // reports when several are missing.
      id = R.id.tv_order_client;
      TextView orderClientText = (TextView) rootView.findViewById(id);
      if (orderClientText == null) {
        break missingId;
      }

      id = R.id.tv_order_count;
      TextView orderCountText = (TextView) rootView.findViewById(id);
      if (orderCountText == null) {
        break missingId;
      }

      id = R.id.tv_order_from;
      TextView orderFromText = (TextView) rootView.findViewById(id);
      if (orderFromText == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView orderTimeText = (TextView) rootView.findViewById(id);
      if (orderTimeText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here, so a root of another type throws ClassCastException
      // even when all four children were found.
      return new OrderItemBinding((LinearLayout) rootView, orderClientText, orderCountText,
          orderFromText, orderTimeText);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
