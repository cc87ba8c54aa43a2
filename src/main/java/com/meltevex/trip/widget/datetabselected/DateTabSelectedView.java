/*
 * Shows a horizontal strip of date tabs around a start date and reports which tab the user picks.
 * buildTabs fills the shared items list for day offsets -15 through 15. It keeps only days for
 * which DateUtil.daysUntil returns zero or more, and it marks the tab whose month-day text matches
 * the start date. init builds the list from today and hands that same list to the adapter, while
 * setDate clears and refills it in place before notifying the adapter. Picking a tab scrolls the
 * strip so the tab sits third from the left, then passes the item to the listener.
 */
package com.meltevex.trip.widget.datetabselected;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.DateUtil;
import app.ui.binding.DateTabBinding;
import app.viewmodel.order.ResultCallback;

import app.core.base.ui.tab.DateTabAdapter;
import app.core.base.ui.tab.DateTabItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateTabSelectedView extends FrameLayout {

    /**
     * The adapter keeps a reference to items, so the list is always cleared and refilled rather
     * than replaced.
     */
    public DateTabAdapter adapter;
    public List<DateTabItem> items;
    public RecyclerView recyclerView;
    public ResultCallback listener;
    /**
     * lastIndex is the position of the last tab added, or -1 before any is added; selectedIndex is
     * the position of the start-date tab, or 0 if that day was skipped.
     */
    public int lastIndex;
    public int selectedIndex;

    public DateTabSelectedView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DateTabSelectedView(Context context, AttributeSet attributeSet, int defSytle) {
        super(context, attributeSet, defSytle);
        init(context);
    }

    /**
     * Scrolls first and then notifies, so the strip is already positioned when the listener runs;
     * with no listener set, only the scroll happens.
     */
    private void onItemSelected(DateTabItem item) {
        String dateText = item.getShortDate();
        scrollToDate(dateText);

        if (null != listener) {
            listener.onResult(item);
        }
    }

    public final void init(Context context) {
        DateTabBinding binding = DateTabBinding.inflate(LayoutInflater.from(getContext()), this, true);
        recyclerView = binding.recyclerDate;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        // The list must exist and be filled by buildTabs before the adapter is built around it.
        items = new ArrayList<>();
        buildTabs(new Date());
        adapter = new DateTabAdapter(items);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemSelectedListener(this::onItemSelected);
    }

    /**
     * Finds the first tab whose MM-dd text equals date and scrolls so it sits two tabs from the
     * left edge. Example: a match at position 5 scrolls to 3. A match at 1 gives -1, which is
     * clamped to 0. No match gives -1 - 2 = -3, also clamped to 0, so the strip returns to its
     * start.
     */
    public void scrollToDate(String date) {
        int idx = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getShortDate().equals(date)) {
                idx = i;
                break;
            }
        }
        idx = idx - 2;
        idx = Math.max(idx, 0);
        LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        llManager.scrollToPositionWithOffset(idx, 0);
    }

    public void setDate(Date date) {
        items.clear();
        buildTabs(date);
        adapter.notifyDataSetChanged();

        // selectedIndex was just set by buildTabs; this applies the same two-tab lead and clamp as
        // scrollToDate.
        int idx = selectedIndex - 2;
        int used = Math.max(idx, 0);
        LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        llManager.scrollToPositionWithOffset(used, 0);
    }

    /**
     * Appends to items without clearing it, so callers must start from an empty list. The loop
     * covers 31 days. Example: if the first ten offsets are skipped, offsets -5 to -1 take
     * positions 0 to 4, and offset 0 takes position 5, so selectedIndex becomes 5.
     */
    public final void buildTabs(Date startDate) {
        DateTabItem item;
        String text = formatShortDate(startDate, 0);
        lastIndex = -1;
        selectedIndex = 0;

        for (int i = -15; i < 16; i++) {
            Date date = addDays(startDate, i);
            long daysUntil = DateUtil.daysUntil(date);
            if (daysUntil >= 0) {
                lastIndex = lastIndex + 1;
                item = new DateTabItem();
                String shortDate = formatShortDate(startDate, i);
                String fullDate = formatFullDate(startDate, i);
                String weekday = getWeekdayName(startDate, i);
                item.setShortDate(shortDate);
                item.setFullDate(fullDate);
                item.setWeekday(weekday);
                // Only the MM-dd text is compared; no two days in a 31-day window share it, so at
                // most one tab is selected.
                boolean isSelected = TextUtils.equals(text, shortDate);

                if (isSelected) {
                    item.setSelected(true);
                    selectedIndex = lastIndex;
                } else {
                    item.setSelected(false);
                }

                this.items.add(item);
            }
        }
    }

    /**
     * Calendar arithmetic rolls over month and year boundaries; for example, 31 January plus 1 day
     * gives 1 February.
     */
    public final Date addDays(Date startDate, int days) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new Date(calendar.getTimeInMillis());
    }

    public final String formatFullDate(Date startDate, int days) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return sdf.format(new Date(calendar.getTimeInMillis()));
    }

    /**
     * Gives month-day text without the year; this is the key that buildTabs and scrollToDate
     * compare.
     */
    public final String formatShortDate(Date startDate, int days) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd", Locale.CHINA);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return sdf.format(new Date(calendar.getTimeInMillis()));
    }

    /**
     * Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and each value maps to a Chinese
     * short weekday label; any other value leaves the result empty.
     */
    public final String getWeekdayName(Date startDate, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        int number = calendar.get(Calendar.DAY_OF_WEEK);
        String result = "";

        if (number == 1) {
            result = "周日";
        } else if (number == 2) {
            result = "周一";
        } else if (number == 3) {
            result = "周二";
        } else if (number == 4) {
            result = "周三";
        } else if (number == 5) {
            result = "周四";
        } else if (number == 6) {
            result = "周五";
        } else if (number == 7) {
            result = "周六";
        }

        return result;
    }

    /**
     * The callback receives the picked DateTabItem.
     */
    public void setOnDateTabSelectedListener(ResultCallback listener) {
        this.listener = listener;
    }
}
