/*
 * Checks that an inflated shipping item view, whose root is a ConstraintLayout, contains every
 * child the item needs. bind looks each child up in a fixed order, from iv_direct through
 * tv_transfer_message, and stops at the first null. It builds an instance only when all of them
 * are present. The instance keeps no view references, so it works purely as a presence check.
 * FlyRoundShippingBinding calls bind on its item area and does not store the result.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

public final class FlyShippingItemBinding {

    // The bound views are only checked for presence, not kept.
    public FlyShippingItemBinding(ConstraintLayout rootView, ImageView ivDirect, TextView tvAnoterService,
            TextView tvEndLocation, TextView tvEndTime, TextView tvFlyIsStopover, TextView tvStartLocation,
            TextView tvStartTime, TextView tvStopoverStation, TextView tvTransferMessage) {}

    /**
     * Each step reassigns id before its lookup, so on failure id names the first absent child. For
     * example, if iv_direct through tv_end_location are found but tv_end_time is not, nesting
     * stops there. The message then reports tv_end_time, and the later children are never looked
     * up. getResourceName turns the int id into the resource name used in the message.
     */
    public static FlyShippingItemBinding bind(View rootView) {
        int id = R.id.iv_direct;
        ImageView ivDirect = rootView.findViewById(id);
        if (ivDirect != null) {
            id = R.id.tv_anoter_service;
            TextView tvAnoterService = rootView.findViewById(id);
            if (tvAnoterService != null) {
                id = R.id.tv_end_location;
                TextView tvEndLocation = rootView.findViewById(id);
                if (tvEndLocation != null) {
                    id = R.id.tv_end_time;
                    TextView tvEndTime = rootView.findViewById(id);
                    if (tvEndTime != null) {
                        id = R.id.tv_fly_is_stopover;
                        TextView tvFlyIsStopover = rootView.findViewById(id);
                        if (tvFlyIsStopover != null) {
                            id = R.id.tv_start_location;
                            TextView tvStartLocation = rootView.findViewById(id);
                            if (tvStartLocation != null) {
                                id = R.id.tv_start_time;
                                TextView tvStartTime = rootView.findViewById(id);
                                if (tvStartTime != null) {
                                    id = R.id.tv_stopover_station;
                                    TextView tvStopoverStation = rootView.findViewById(id);
                                    if (tvStopoverStation != null) {
                                        id = R.id.tv_transfer_message;
                                        TextView tvTransferMessage = rootView.findViewById(id);
                                        if (tvTransferMessage != null) {
                                            // The cast throws ClassCastException when rootView is
                                            // not a ConstraintLayout, even after every child was
                                            // found.
                                            return new FlyShippingItemBinding((ConstraintLayout) rootView,
                                                    ivDirect,
                                                    tvAnoterService,
                                                    tvEndLocation,
                                                    tvEndTime,
                                                    tvFlyIsStopover,
                                                    tvStartLocation,
                                                    tvStartTime,
                                                    tvStopoverStation,
                                                    tvTransferMessage);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. Callers see a NullPointerException, not a
        // resource error, for a layout lacking a required child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
