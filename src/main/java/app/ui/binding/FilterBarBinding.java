/*
 * Binds a bar of four filter tabs in an existing view tree: bind finds the icon, text label and
 * container of each tab by id, in alphabetical order of id name, and throws a NullPointerException
 * naming the first id it cannot find. Each tab's icon and label are kept in final fields, so
 * callers update a tab without searching the tree again.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;

/**
 * Only bind is offered, so the caller must supply a view whose tree already contains the bar.
 */
public final class FilterBarBinding {
    /**
     * Icons come from iv_filter, iv_price, iv_service and iv_time; the text fields come from the
     * matching tv_ ids.
     */
    public final ImageView filterIcon;
    public final ImageView priceIcon;
    public final ImageView serviceIcon;
    public final ImageView timeIcon;
    public final TextView filterText;
    public final TextView priceText;
    public final TextView serviceText;
    public final TextView timeText;

    /**
     * Parameters are positional, and the icons, the containers and the labels each come as four
     * views of one type, so reordering them compiles but could put the price icon into filterIcon.
     */
    public FilterBarBinding(LinearLayout rootView,
            ImageView ivFilter,
            ImageView ivPrice,
            ImageView ivService,
            ImageView ivTime,
            LinearLayout llFilter,
            LinearLayout llPrice,
            LinearLayout llService,
            LinearLayout llTime,
            TextView tvFilter,
            TextView tvPrice,
            TextView tvService,
            TextView tvTime) {
        this.filterIcon = ivFilter;
        this.priceIcon = ivPrice;
        this.serviceIcon = ivService;
        this.timeIcon = ivTime;
        this.filterText = tvFilter;
        this.priceText = tvPrice;
        this.serviceText = tvService;
        this.timeText = tvTime;
    }

    @NonNull
    public static FilterBarBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress: if iv_filter exists but iv_price is missing, the
        // message names iv_price.
        int id = R.id.iv_filter;
        // The generic findViewById casts to the declared type on assignment, so a view of another
        // class under this id throws ClassCastException rather than taking the null path.
        ImageView ivFilter = rootView.findViewById(R.id.iv_filter);
        if (ivFilter != null) {
            id = R.id.iv_price;
            ImageView ivPrice = rootView.findViewById(R.id.iv_price);
            if (ivPrice != null) {
                id = R.id.iv_service;
                ImageView ivService = rootView.findViewById(R.id.iv_service);
                if (ivService != null) {
                    id = R.id.iv_time;
                    ImageView ivTime = rootView.findViewById(R.id.iv_time);
                    if (ivTime != null) {
                        id = R.id.ll_filter;
                        // The containers are checked after all four icons because lookups follow
                        // alphabetical id order, not tab grouping.
                        LinearLayout llFilter = rootView.findViewById(R.id.ll_filter);
                        if (llFilter != null) {
                            id = R.id.ll_price;
                            LinearLayout llPrice = rootView.findViewById(R.id.ll_price);
                            if (llPrice != null) {
                                id = R.id.ll_service;
                                LinearLayout llService = rootView.findViewById(R.id.ll_service);
                                if (llService != null) {
                                    id = R.id.ll_time;
                                    LinearLayout llTime = rootView.findViewById(R.id.ll_time);
                                    if (llTime != null) {
                                        id = R.id.tv_filter;
                                        TextView tvFilter = rootView.findViewById(R.id.tv_filter);
                                        if (tvFilter != null) {
                                            id = R.id.tv_price;
                                            TextView tvPrice = rootView.findViewById(R.id.tv_price);
                                            if (tvPrice != null) {
                                                id = R.id.tv_service;
                                                TextView tvService = rootView.findViewById(R.id.tv_service);
                                                if (tvService != null) {
                                                    id = R.id.tv_time;
                                                    TextView tvTime = rootView.findViewById(R.id.tv_time);
                                                    if (tvTime != null) {
                                                        // rootView must itself be a LinearLayout, or this
                                                        // cast throws after every child was found.
                                                        return new FilterBarBinding((LinearLayout) rootView, ivFilter, ivPrice,
                                                                ivService, ivTime, llFilter, llPrice, llService, llTime,
                                                                tvFilter, tvPrice, tvService, tvTime);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
