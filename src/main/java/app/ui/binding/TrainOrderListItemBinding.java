/*
 * Binds one train order row: the departure and arrival stations, the date, the order number and
 * status, the passenger, the price, and who the order belongs to. inflate creates the row
 * unattached, adds it to the parent only when asked, and passes it to bind. bind looks up thirteen
 * ids in order and throws a NullPointerException naming the first one missing. The four label
 * views and the divider must all be present for bind to succeed; of these, only the divider is
 * kept as a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltevex.trip.R;

/**
 * ViewBinding for fragment_train_order_list_item.xml
 */
public final class TrainOrderListItemBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A Space from R.id.bottom_divider, not a line view, so it can only add spacing below the row.
     */
    @NonNull public final Space dividerSpace;
    /**
     * The data fields are bound from the tv_ ids: tv_arr_station, tv_belong, tv_date,
     * tv_dep_station, tv_order_number, tv_order_status, tv_passenger and tv_price.
     */
    @NonNull public final TextView arrivalStation;
    @NonNull public final TextView belongTo;
    @NonNull public final TextView date;
    @NonNull public final TextView departureStation;
    @NonNull public final TextView orderNumber;
    @NonNull public final TextView orderStatus;
    @NonNull public final TextView passenger;
    @NonNull public final TextView price;

    /**
     * The parameters follow bind's lookup order; the four label arguments are accepted but not
     * assigned, and passengerText goes to the passenger field.
     */
    public TrainOrderListItemBinding(@NonNull LinearLayout rootView,
                                      @NonNull Space bottomDivider,
                                      @NonNull TextView labelBelong,
                                      @NonNull TextView labelDate,
                                      @NonNull TextView labelNo,
                                      @NonNull TextView labelPassenger,
                                      @NonNull TextView arrivalStation,
                                      @NonNull TextView belongTo,
                                      @NonNull TextView date,
                                      @NonNull TextView departureStation,
                                      @NonNull TextView orderNumber,
                                      @NonNull TextView orderStatus,
                                      @NonNull TextView passengerText,
                                      @NonNull TextView price) {
        this.rootView = rootView;
        this.dividerSpace = bottomDivider;
        this.arrivalStation = arrivalStation;
        this.belongTo = belongTo;
        this.date = date;
        this.departureStation = departureStation;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.passenger = passengerText;
        this.price = price;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainOrderListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so that the row root is returned; addView attaches it only on request,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_train_order_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainOrderListItemBinding bind(@NonNull View rootView) {
        // Keeps the id under test, so a break leaves the missing view's id here for the message.
        int id;
        // Breaking out of this labelled block skips the return and goes to the exception.
        missingId: {
            id = R.id.bottom_divider;
            Space bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }

            // The label views are checked in sequence before any data text view, so a missing
            // label is reported ahead of a missing data field.
            id = R.id.label_belong;
            TextView labelBelong = rootView.findViewById(id);
            if (labelBelong == null) {
                break missingId;
            }

            id = R.id.label_date;
            TextView labelDate = rootView.findViewById(id);
            if (labelDate == null) {
                break missingId;
            }

            id = R.id.label_no;
            TextView labelNo = rootView.findViewById(id);
            if (labelNo == null) {
                break missingId;
            }

            id = R.id.label_passenger;
            TextView labelPassenger = rootView.findViewById(id);
            if (labelPassenger == null) {
                break missingId;
            }

            id = R.id.tv_arr_station;
            TextView arrivalStation = rootView.findViewById(id);
            if (arrivalStation == null) {
                break missingId;
            }

            id = R.id.tv_belong;
            TextView belongTo = rootView.findViewById(id);
            if (belongTo == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView date = rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.tv_dep_station;
            TextView departureStation = rootView.findViewById(id);
            if (departureStation == null) {
                break missingId;
            }

            id = R.id.tv_order_number;
            TextView orderNumber = rootView.findViewById(id);
            if (orderNumber == null) {
                break missingId;
            }

            id = R.id.tv_order_status;
            TextView orderStatus = rootView.findViewById(id);
            if (orderStatus == null) {
                break missingId;
            }

            // Stored in the field named passenger, not passengerText.
            id = R.id.tv_passenger;
            TextView passengerText = rootView.findViewById(id);
            if (passengerText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new TrainOrderListItemBinding((LinearLayout) rootView,
                    bottomDivider,
                    labelBelong,
                    labelDate,
                    labelNo,
                    labelPassenger,
                    arrivalStation,
                    belongTo,
                    date,
                    departureStation,
                    orderNumber,
                    orderStatus,
                    passengerText,
                    price);
        }

        // For example, if R.id.tv_price is absent, the twelve earlier lookups pass, id holds that
        // value, and getResourceName gives its package:type/name form for the message.
        String missingIdString = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdString));
    }
}
