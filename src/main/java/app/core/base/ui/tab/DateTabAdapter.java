/*
 * Adapter that shows DateTabItem rows as tabs. A tap goes to onTabClick, which clears every item's
 * selected flag, sets the tapped one, rebinds all rows and then reports the item. Selection lives
 * only in the items' flags, so the owner reads it from the shared list.
 */
package app.core.base.ui.tab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

import java.util.List;

/**
 * Horizontal date tabs: each shows its short date over its weekday, the selected one highlighted.
 * The adapter keeps the list it is given, so the owner may refill that list in place and notify.
 */
public class DateTabAdapter extends RecyclerView.Adapter<DateTabAdapter.TabHolder> {

    /**
     * The caller's own list; getItemCount and onBindViewHolder read it live, so any change to it
     * needs a notify call before the next layout.
     */
    public final List<DateTabItem> items;
    /**
     * May stay null; a tap then only moves the selection.
     */
    public OnItemSelectedListener listener;

    public DateTabAdapter(List<DateTabItem> items) {
        this.items = items;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_date_tab, parent, false);
        return new TabHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        DateTabItem item = items.get(position);
        holder.dateText.setText(item.getShortDate());
        holder.weekText.setText(item.getWeekday());
        // The selected state reaches both texts through the root's state list colours.
        holder.itemView.setSelected(item.isSelected());
        // The position is read when the tap happens, not captured at bind time, so a row shifted
        // by later changes still selects its current item.
        holder.itemView.setOnClickListener(v -> onTabClick(holder.getAdapterPosition()));
    }

    /**
     * Marks only the tapped tab selected, redraws, then tells the listener.
     */
    private void onTabClick(int position) {
        // NO_POSITION means the holder is no longer tied to an adapter item, for example while it
        // is being removed; the tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        for (DateTabItem item : items) {
            item.setSelected(false);
        }
        DateTabItem item = items.get(position);
        item.setSelected(true);
        // A full refresh is used because the position of the previously selected row is not
        // tracked.
        notifyDataSetChanged();
        // The listener runs after the flags change, so it sees the tapped item already selected.
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemSelectedListener {
        void onItemSelected(DateTabItem item);
    }

    public static class TabHolder extends RecyclerView.ViewHolder {
        public final TextView dateText;
        public final TextView weekText;

        public TabHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_tab_date);
            weekText = itemView.findViewById(R.id.tv_tab_week);
        }
    }
}
