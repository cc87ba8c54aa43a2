/*
 * Bottom-sheet DialogFragment that lists months as a flat list of cells in a seven-column grid.
 * onCreateView fixes today at midnight, parses the argument date and has buildCells fill cells
 * with headers, blanks and days, then hands them to DayAdapter; the grid's span lookup and the
 * adapter both index the same cells list. today must be set before buildCells runs, because it
 * anchors the first month and every past-day test. A tap on a day that is not in the past goes to
 * onDayClick, which reports the date and dismisses.
 */
package app.trip.core.widget.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meltevex.trip.R;

import app.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date picker: a month calendar of days, opened on the given "yyyy-MM-dd" date. Days before today
 * cannot be picked, since a departure or return lies ahead. A tap on a day hands the date to the
 * listener as "yyyy-MM-dd" and as a Date, then closes the dialog. Each screen keeps its own
 * follow-up rule (a departure moves the return date, a return date is taken as picked).
 */
public class DatePickerDialog extends DialogFragment {
    /**
     * Months shown from the current one; the month of the given date is always included.
     */
    public static final int MONTH_COUNT = 12;

    /**
     * Argument key for the opening date; arguments survive fragment recreation, unlike the fields
     * below.
     */
    private static final String KEY_DATE = "date";
    /**
     * Used both to parse the argument and to format the picked date.
     */
    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * Not kept in the arguments, so a recreated dialog has no listener until one is set again;
     * onDayClick then only dismisses.
     */
    public OnDateSelectedListener listener;
    /**
     * The day marked selected when the dialog opens, at midnight; null when the given text is
     * not a date.
     */
    public Date selectedDate;
    /**
     * Midnight of the day onCreateView ran. Day cells are also at midnight, since they are cloned
     * from a calendar set to this value, so before and equals compare whole days.
     */
    public Date today;
    /**
     * Rebuilt by buildCells; grid position i shows cells.get(i).
     */
    public List<Cell> cells = new ArrayList<>();

    public interface OnDateSelectedListener {
        void onDateSelected(String date, Date dateObject);
    }

    /**
     * @param date the day to open on and mark, as "yyyy-MM-dd"
     */
    public static DatePickerDialog newInstance(String date) {
        DatePickerDialog dialog = new DatePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_DATE, date);
        dialog.setArguments(bundle);
        return dialog;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireActivity());
        // No title and a transparent window background, so only the inflated layout is drawn.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog can be null, for example when the fragment is shown without a dialog; the
        // window settings are then skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Bottom sheet over 70% of the screen height.
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // For example, a 2000 px tall display gives a 1400 px sheet.
            params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7);
            // Half-strength dimming behind the sheet.
            params.dimAmount = 0.5f;
            window.setAttributes(params);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dialog_date_picker, container, false);
        // Cancel closes the dialog without calling the listener.
        root.findViewById(R.id.tv_date_picker_cancel).setOnClickListener(v -> dismiss());

        today = startOfDay(new Date());
        String date = getArguments() == null ? null : getArguments().getString(KEY_DATE);
        // When selectedDate is null, buildCells returns 0 and no day gets the selected colours.
        selectedDate = DateUtils.parseDate(date, PATTERN);
        int selectedIndex = buildCells(selectedDate);

        RecyclerView recyclerView = root.findViewById(R.id.rv_date_picker);
        // Seven columns, one per weekday, Sunday first, matching how buildCells lays out the days.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 7);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header fills all seven spans, so each month's blanks and days start on a new
                // row and line up under their weekdays.
                return cells.get(position).type == Cell.MONTH ? 7 : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new DayAdapter());
        // Index 0 is already at the top; otherwise the selected month's header is scrolled flush
        // to the top.
        if (selectedIndex > 0) {
            layoutManager.scrollToPositionWithOffset(selectedIndex, 0);
        }
        return root;
    }

    /**
     * Fills cells with one header per month, blanks up to the month's first weekday, then its
     * days. Returns the index of the header of the selected date's month, or 0.
     */
    public final int buildCells(Date selected) {
        // Clearing first makes a second call replace the cells rather than append to them.
        cells.clear();
        Calendar month = Calendar.getInstance();
        month.setTime(today);
        // The month cursor starts on the first day of the current month.
        month.set(Calendar.DAY_OF_MONTH, 1);

        int months = MONTH_COUNT;
        Calendar selectedCal = null;
        if (selected != null) {
            selectedCal = Calendar.getInstance();
            selectedCal.setTime(selected);
            // Counts months ahead of the current one, with 0-based Calendar months. Current month
            // 10 and selected month 3 of the next year give 12 + 3 - 10 = 5, so 6 months would do
            // and 12 are kept; 14 months ahead would give 15.
            int ahead = (selectedCal.get(Calendar.YEAR) - month.get(Calendar.YEAR)) * 12
                    + selectedCal.get(Calendar.MONTH) - month.get(Calendar.MONTH);
            months = Math.max(months, ahead + 1);
        }

        int selectedIndex = 0;
        // The header text is the four-digit year and two-digit month, each followed by 年 or 月.
        SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        for (int m = 0; m < months; m++) {
            if (selectedCal != null && selectedCal.get(Calendar.YEAR) == month.get(Calendar.YEAR)
                    && selectedCal.get(Calendar.MONTH) == month.get(Calendar.MONTH)) {
                // Recorded before the header is added, so it points at the header itself.
                selectedIndex = cells.size();
            }
            cells.add(new Cell(Cell.MONTH, titleFormat.format(month.getTime()), null));
            // DAY_OF_WEEK runs from 1 (Sunday); the grid starts on Sunday.
            int blanks = month.get(Calendar.DAY_OF_WEEK) - 1;
            // For example, a month whose first day is a Wednesday (DAY_OF_WEEK 4) gets 3 blanks,
            // and one starting on a Sunday gets none.
            for (int i = 0; i < blanks; i++) {
                cells.add(new Cell(Cell.BLANK, "", null));
            }
            // Between 28 and 31, following the month and leap years.
            int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            // A clone, so setting days does not move the month cursor; each getTime call yields a
            // new Date for its cell.
            Calendar day = (Calendar) month.clone();
            for (int d = 1; d <= days; d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                cells.add(new Cell(Cell.DAY, String.valueOf(d), day.getTime()));
            }
            // Adding to MONTH rolls December over into January of the next year, and the day stays
            // 1.
            month.add(Calendar.MONTH, 1);
        }
        return selectedIndex;
    }

    private void onDayClick(Cell cell) {
        // Past days get no click listener in onBindViewHolder; this check refuses them again here.
        if (cell.date.before(today)) {
            return;
        }
        String text = DateUtils.format2(PATTERN, cell.date);
        if (listener != null) {
            listener.onDateSelected(text, cell.date);
        }
        // Dismissing comes after the listener call and also runs when no listener is set.
        dismiss();
    }

    /**
     * Zeroes the time fields in the default time zone, so two dates on the same day compare equal.
     */
    public static Date startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * One grid cell: a month header over the whole row, a blank before the first day, or a day.
     */
    public static class Cell {
        /**
         * These type codes double as DayAdapter view types.
         */
        public static final int MONTH = 0;
        public static final int BLANK = 1;
        public static final int DAY = 2;

        public final int type;
        public final String text;
        /**
         * Null for MONTH and BLANK cells; only DAY cells are read through it.
         */
        public final Date date;

        public Cell(int type, String text, Date date) {
            this.type = type;
            this.text = text;
            this.date = date;
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Using the cell type as the view type keeps header holders, which are shorter and use
            // larger text, from being reused for days.
            return cells.get(position).type;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            // 40 dp for headers and 44 dp otherwise; for example, 120 and 132 px at density 3.
            int height = (int) ((viewType == Cell.MONTH ? 40 : 44) * density);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(viewType == Cell.MONTH ? 15 : 14);
            // An empty anonymous subclass, since ViewHolder is abstract.
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Cell cell = cells.get(position);
            TextView textView = (TextView) holder.itemView;
            // Holders are recycled, so the listener and background from a previous cell are
            // cleared before binding.
            textView.setOnClickListener(null);
            textView.setBackgroundColor(Color.TRANSPARENT);
            int dark = ContextCompat.getColor(textView.getContext(), R.color.text_main);
            if (cell.type != Cell.DAY) {
                textView.setText(cell.text);
                textView.setTextColor(dark);
                return;
            }
            boolean past = cell.date.before(today);
            boolean isToday = cell.date.equals(today);
            // Today shows "今天" in place of its day number but is coloured by the same rules as
            // other days.
            textView.setText(isToday ? "今天" : cell.text);
            // The past test comes first, so a selected date before today is shown grey, not
            // highlighted.
            if (past) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.text_sub));
            } else if (cell.date.equals(selectedDate)) {
                textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
                textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.colorPrimary));
            } else {
                textView.setTextColor(dark);
            }
            if (!past) {
                // Today and later days are the only clickable cells.
                textView.setOnClickListener(v -> onDayClick(cell));
            }
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }
    }
}
