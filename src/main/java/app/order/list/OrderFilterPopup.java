/*
 * Shows a drop-down of tappable option grids, with one group or two, and highlights in each grid
 * the option whose value equals a given selected value. Callers create the popup, register an
 * OnOptionSelectedListener, fill it with setOptions or setDualOptions, then call showAsDropDown.
 * Tapping a cell reports its group number, name and value to the listener and then dismisses the
 * popup. On API 24 and above, showAsDropDown shrinks the height to the space between the anchor's
 * bottom edge and the height given at construction.
 */
package app.order.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.vo.OrderFilterOption;

import app.ui.binding.FilterGridItemBinding;
import app.ui.binding.FilterOrderPopupBinding;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class OrderFilterPopup extends PopupWindow {
    public Context context;
    /**
     * Backs the first grid. It is cleared and refilled on every setOptions or setDualOptions call,
     * and the first OptionAdapter is given this list by reference.
     */
    public List<OrderFilterOption> options = new ArrayList();
    /**
     * Backs the second grid; only setDualOptions fills it.
     */
    public List<OrderFilterOption> secondaryOptions = new ArrayList();
    /**
     * Must be set before the popup is shown, because each cell's click handler calls it directly.
     */
    public OnOptionSelectedListener listener;
    public FilterOrderPopupBinding binding;
    /**
     * Height passed in by the caller; showAsDropDown subtracts the anchor's bottom edge from it to
     * size the popup.
     */
    public int height;
    public OrderFilterPopup(Context context, int height) {
        super(context);
        this.context = context;
        this.height = height;
        Logger.error("actHeight= "+height);
        binding = FilterOrderPopupBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Starts at MATCH_PARENT; on API 24 and above, showAsDropDown replaces it with a measured
        // value.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setOutsideTouchable(true);
    }
    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Single-group mode hides the second section, so taps can only come from the first grid and
     * always report group 0.
     */
    public void setOptions(String title,List<OrderFilterOption> options, String selectedValue) {
        binding.secondLayout.setVisibility(View.GONE);
        this.options.clear();
        this.options.addAll(options);
        binding.firstLabel.setText(title);
        binding.firstGridView.setAdapter(new OptionAdapter(context, 0, this.options, selectedValue));
    }
    /**
     * Two-group mode reports group 0 from the first grid and group 1 from the second, so a
     * listener can tell which filter changed. Each grid highlights its own selected value
     * independently.
     */
    public void setDualOptions(String firstTitle,List<OrderFilterOption> firstOptions,String firstSelectedValue,String secondTitle,List<OrderFilterOption> secondOptions,String secondSelectedValue){
        binding.secondLayout.setVisibility(View.VISIBLE);
        this.options.clear();
        this.options.addAll(firstOptions);
        this.secondaryOptions.clear();
        this.secondaryOptions.addAll(secondOptions);
        binding.firstLabel.setText(firstTitle);
        binding.firstGridView.setAdapter(new OptionAdapter(context, 0, this.options, firstSelectedValue));
        binding.secondLabel.setText(secondTitle);
        binding.secondGridView.setAdapter(new OptionAdapter(context, 1, this.secondaryOptions, secondSelectedValue));
    }

    // 选项适配器，group 为 0 表示第一组，1 表示第二组
    public class OptionAdapter extends BaseAdapter {
        /**
         * The same list object the popup holds, not a copy.
         */
        public List<OrderFilterOption> options;
        public int group;
        public String selectedValue;
        public LayoutInflater inflater;
        public int normalTextColor;
        public int selectedTextColor;
        public int normalBackground;
        public int selectedBackground;

        /**
         * Colours are resolved once per adapter, not once per cell.
         */
        public OptionAdapter(Context context, int group, List<OrderFilterOption> options, String selectedValue) {
            this.options = options;
            this.group = group;
            this.selectedValue = selectedValue;
            this.inflater = LayoutInflater.from(context);

            this.normalTextColor = context.getResources().getColor(R.color.color6D6565);
            this.selectedTextColor = Color.WHITE;

            this.selectedBackground = context.getResources().getColor(R.color.colorEB4E4E);
            this.normalBackground = context.getResources().getColor(R.color.colorf6f6f6);
        }

        @Override
        public int getCount() {
            return options.size();
        }

        /**
         * Returns the position itself rather than the option; getView reads the list directly.
         */
        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            FilterGridItemBinding itemBinding;
            View gridItemView;
            if (convertView == null) {
                itemBinding = FilterGridItemBinding.inflate(inflater, parent, false);
                gridItemView=itemBinding.getRoot();
            }
            else {
                itemBinding = FilterGridItemBinding.bind(convertView);
                gridItemView = convertView;
            }

            OrderFilterOption option = options.get(position);
            itemBinding.optionText.setText(option.getName());

            // For example, with selectedValue "3M", only the cell whose option value is "3M" gets
            // the selected colours. A null selectedValue highlights nothing.
            if (option.getValue().equals(selectedValue)) {
                itemBinding.optionText.setTextColor(selectedTextColor);
                itemBinding.getRoot().getDelegate().setBackgroundColor(selectedBackground);
            } else {
                itemBinding.optionText.setTextColor(normalTextColor);
                itemBinding.getRoot().getDelegate().setBackgroundColor(normalBackground);
            }

            // The lambda captures this cell's option and the adapter's group, so a tap in the
            // second grid sends, for example, (1, name, "3M"). The dismiss that follows also runs
            // any dismiss listener the caller registered.
            itemBinding.getRoot().setOnClickListener(v -> {
                listener.onSelected(group, option.getName(), option.getValue());
                dismiss();
            });

            return gridItemView;
        }
    }

    public interface OnOptionSelectedListener {
        void onSelected(int group, String optionName, String optionValue);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            // The global visible rect puts rect.bottom in window coordinates, so it can be
            // subtracted from the screen-based height passed in.
            anchor.getGlobalVisibleRect(rect);

            // 使用传入的屏幕高度
            int h = height - rect.bottom;
            Logger.error("bottom="+rect.bottom+" h="+h);
            setHeight(h);
        }

        super.showAsDropDown(anchor, xoff, yoff);
    }
}
