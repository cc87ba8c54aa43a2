/*
 * A full-screen popup with year, month and day wheels that reports the picked date as strings
 * carrying their unit suffixes. The constructor fills the year list around today, builds one
 * BirthWheelAdapter per wheel and places each wheel on today's date. Change listeners then
 * cascade: a year change rebuilds the month wheel, and a month change recomputes the month length
 * and rebuilds the day wheel. The plain digit strings currentYear, currentMonth and currentDay
 * drive the arithmetic, while selectedYear, selectedMonth and selectedDay hold the suffixed text
 * sent to the listener on confirm.
 */
package app.ui.birth;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.wheelcalendar.wheelview.WheelView;

import app.ui.birth.wheel.OnWheelChangedListener;
import app.ui.birth.wheel.OnWheelScrollListener;
import app.ui.birth.wheel.adapters.WheelTextAdapter;

import java.util.ArrayList;
import java.util.Calendar;

public class DatePickerPopup extends PopupWindow implements View.OnClickListener {
    public WheelView yearWheel;
    public WheelView monthWheel;
    public WheelView dayWheel;
    public TextView confirmButton;
    public TextView cancelButton;
    public BirthWheelAdapter yearAdapter;
    public BirthWheelAdapter monthAdapter;
    public BirthWheelAdapter dayAdapter;

    /**
     * Backing lists for the wheels; each entry is a number followed by a one-character unit
     * suffix.
     */
    public ArrayList<String> years = new ArrayList<String>();

    public ArrayList<String> months = new ArrayList<String>();

    /**
     * The month and day lists are cleared and refilled in place whenever the wheel above them
     * changes.
     */
    public ArrayList<String> days = new ArrayList<String>();
    /**
     * Plain digit strings without suffix, parsed with Integer.parseInt in the day-count and index
     * code, so they must stay digits only.
     */
    public String currentYear = getTodayYear();
    public String currentMonth = getTodayMonth();
    public String currentDay = getTodayDay();

    public OnBirthDateSelectedListener listener;
    /**
     * Month total and days in the month, kept as digit strings; addMonths and addDays parse them,
     * so they must be set before those lists are rebuilt.
     */
    public String monthCount;
    public String dayCount;
    /**
     * Sizes passed to each wheel adapter; highlightSelected applies the first to the matching item
     * and the second to all others.
     */
    public int selectedTextSize = 24;
    public int unselectedTextSize = 14;

    /**
     * Fills years newest first, from today's year plus after down to 100 years before today
     * inclusive, giving after + 101 entries; with after = 2 that is 103. Nothing is cleared first,
     * so a second call would duplicate entries.
     */
    public void addYears(int after) {
        int Year = Integer.valueOf(getTodayYear());
        for (int i = Year + after; i > Year - 101; i--) {
            years.add(i + "年");
        }
    }

    /**
     * Empty final hook, run by the constructor after the year list is built and before any wheel
     * adapter is created.
     */
    public final void initHook() {

    }

    public void setOnDateSelectedListener(OnBirthDateSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnBirthDateSelectedListener {
        public void onDateSelected(String year, String month, String day);
    }

    public String selectedYear;
    public String selectedMonth;
    public String selectedDay;
    /**
     * Initialised after the currentYear, currentMonth and currentDay fields, so it is false when
     * the constructor body checks it.
     */
    public boolean dateSet = false;

    /**
     * Stores suffixed forms for the confirm callback and plain forms for arithmetic, resets
     * monthCount to 12 and computes dayCount. For example setDate("2000", "2", "5") gives dayCount
     * "29". No wheel is moved here.
     */
    public void setDate(String year, String month, String day) {
        selectedYear = year + "年";
        selectedMonth = month + "月";
        selectedDay = day + "日";
        dateSet = true;
        this.currentYear = year;
        this.currentMonth = month;
        this.currentDay = day;
        this.monthCount = "12";
        updateDayCount(year, month);
    }

    public void resetToToday() {
        String year = getTodayYear();
        String month = getTodayMonth();
        String day = getTodayDay();
        setDate(year, month, day);
    }

    public String getTodayYear() {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        return mYear + "";
    }

    public String getTodayMonth() {
        final Calendar c = Calendar.getInstance();
        int mMonth = c.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so January becomes "1".
        return (mMonth + 1) + "";
    }

    public String getTodayDay() {
        final Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        return mDay + "";
    }

    /**
     * The argument is a month count; the list is rebuilt holding 1 up to that count.
     */
    public void addMonths(int day) {
        months.clear();
        for (int i = 1; i <= day; i++) {
            months.add(i + "月");
        }
    }

    // 计算月份的下标，并更新当月天数
    public int indexOfMonth(String month) {
        // Side effect: dayCount is recomputed for currentYear and the given month, and the month
        // listener relies on this before rebuilding the day list.
        this.updateDayCount(currentYear, month);
        int index = 0;
        // Counts until i equals the month, so the result is month - 1: month 1 gives 0, and month
        // 12 ends the loop at i = 11 with index 11.
        for (int i = 1; i < Integer.parseInt(monthCount); i++) {
            if (Integer.parseInt(month) == i) {
                break;
            }
            index++;
        }
        return index;
    }

    // 根据当前的月份,动态显示天数
    public void addDays(int day) {
        days.clear();
        for (int i = 1; i <= day; i++) {
            days.add(i + "日");
        }
    }

    // 根据当前的月，动态显示总号
    public void updateDayCount(String year, String month) {
        for (int i = 1; i <= 12; i++) {
            // Gregorian leap rule: 2000 is a leap year, so February gets 29; 1900 is not, so it
            // gets 28. A month outside 1 to 12 leaves dayCount unchanged.
            boolean isLeap = (Integer.parseInt(year) % 4 == 0 && Integer.parseInt(year) % 100 != 0)
                    || Integer.parseInt(year) % 400 == 0;
            switch (Integer.parseInt(month)) {
                case 1:
                case 3:
                case 5:
                case 7:
                case 8:
                case 10:
                case 12:
                    dayCount = "31";
                    break;
                case 2:
                    if (isLeap) {
                        dayCount = "29";
                    } else {
                        dayCount = "28";
                    }
                    break;
                case 4:
                case 6:
                case 9:
                case 11:
                    dayCount = "30";
                    break;
            }
        }
    }

    // 根据当前的年的变化，动态改变月份
    public int indexOfYear(String year) {
        // Sets monthCount as a side effect. The index counts down from today's year, so a year
        // above today or at or below 1950 never matches and returns the full loop count.
        this.monthCount = "12";
        int index = 0;
        for (int i = Integer.parseInt(getTodayYear()); i > 1950; i--) {
            if (i == Integer.parseInt(year)) {
                break;
            }
            index++;
        }
        return index;
    }

    public DatePickerPopup(Context context, int afterYear) {
        super(context);

        // Views are looked up first because every later step reads these fields.
        View mView = View.inflate(context, R.layout.dialog_myinfo_changebirth, null);
        yearWheel = (WheelView) mView.findViewById(R.id.wv_birth_year);
        monthWheel = (WheelView) mView.findViewById(R.id.wv_birth_month);
        dayWheel = (WheelView) mView.findViewById(R.id.wv_birth_day);
        confirmButton = (TextView) mView.findViewById(R.id.btn_myinfo_sure);
        cancelButton = (TextView) mView.findViewById(R.id.btn_myinfo_cancel);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup fills the screen and takes focus, with a translucent black fill behind the
        // dialog content.
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);

        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        // dateSet is always false at this point, so the wheels always open on today's date.
        if (!dateSet) {
            resetToToday();
        }

        // Order matters: years must exist before indexOf runs, and monthCount and dayCount, set by
        // resetToToday and indexOfYear, must exist before addMonths and addDays parse them.
        addYears(afterYear);
        initHook();
        // In the newest-first list today's year sits at position afterYear, e.g. 2 when afterYear
        // is 2.
        int yearIndex = years.indexOf(currentYear + "年");
        yearAdapter = new BirthWheelAdapter(context, years, yearIndex, selectedTextSize, unselectedTextSize);
        yearWheel.setVisibleItems(5);
        yearWheel.setViewAdapter(yearAdapter);
        // Return value unused; the call sets monthCount to 12 before the month list is built.
        indexOfYear(currentYear);
        yearWheel.setCurrentItem(yearIndex);
        addMonths(Integer.parseInt(monthCount));
        // currentMonth lacks the suffix, so it is appended to match the list entries; month 7
        // gives index 6.
        int monthIndex = months.indexOf(currentMonth + "月");
        monthAdapter = new BirthWheelAdapter(context, months, monthIndex, selectedTextSize, unselectedTextSize);
        monthWheel.setVisibleItems(5);
        monthWheel.setViewAdapter(monthAdapter);
        monthWheel.setCurrentItem(monthIndex);
        addDays(Integer.parseInt(dayCount));
        int dayIndex = days.indexOf(currentDay + "日");
        dayAdapter = new BirthWheelAdapter(context, days, dayIndex, selectedTextSize, unselectedTextSize);
        dayWheel.setVisibleItems(5);
        dayWheel.setViewAdapter(dayAdapter);
        dayWheel.setCurrentItem(dayIndex);

        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the newly centred entry and strips its one-character suffix to get the
                // plain year. It then refills the month list and gives the month wheel a fresh
                // adapter that starts on the first month.
                String currentText = (String) (yearAdapter.getItemText(wheel.getCurrentItem()));
                selectedYear = currentText;
                highlightSelected(currentText, yearAdapter);
                currentYear = currentText.substring(0, currentText.length() - 1).toString();
                Log.d("currentYear==", currentYear);
                indexOfYear(currentYear);
                addMonths(Integer.parseInt(monthCount));
                monthAdapter = new BirthWheelAdapter(context, months, 0, selectedTextSize, unselectedTextSize);
                monthWheel.setVisibleItems(5);
                monthWheel.setViewAdapter(monthAdapter);
                monthWheel.setCurrentItem(0);
                updateDayCount(currentYear, monthCount);
            }

        });
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            // 停止滚动
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Repeats the highlight once scrolling ends, using the entry the wheel settled on.
                String currentText = (String) (yearAdapter.getItemText(wheel.getCurrentItem()));
                highlightSelected(currentText, yearAdapter);
            }
        });

        monthWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Strips the suffix and lets indexOfMonth recompute dayCount for currentYear, so
                // February in 2000 yields 29 day entries. The day wheel then gets a new adapter
                // and restarts at day 1.
                String currentText = (String) (monthAdapter.getItemText(wheel.getCurrentItem()));
                selectedMonth = currentText;
                highlightSelected(currentText, monthAdapter);
                indexOfMonth(currentText.substring(0, currentText.length() - 1));
                addDays(Integer.parseInt(dayCount));
                dayAdapter = new BirthWheelAdapter(context, days, 0, selectedTextSize, unselectedTextSize);
                dayWheel.setVisibleItems(5);
                dayWheel.setViewAdapter(dayAdapter);
                dayWheel.setCurrentItem(0);
                updateDayCount(currentYear, monthCount);
            }
        });
        monthWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) (monthAdapter.getItemText(wheel.getCurrentItem()));
                highlightSelected(currentText, monthAdapter);
            }
        });

        dayWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) (dayAdapter.getItemText(wheel.getCurrentItem()));
                highlightSelected(currentText, dayAdapter);
                // Day changes only record the text, since no other wheel depends on the day.
                selectedDay = currentText;
            }
        });
        dayWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) (dayAdapter.getItemText(wheel.getCurrentItem()));
                highlightSelected(currentText, dayAdapter);
            }
        });

    }

    /**
     * Walks the item views the adapter has built and compares their text with currentText; each
     * view is cast to TextView, so the item views must be TextViews.
     */
    public void highlightSelected(String currentText, BirthWheelAdapter adapter) {
        ArrayList<View> arrayList = adapter.getItemViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            if (currentText.equals(textvew.getText().toString())) {
                textvew.setTextSize(selectedTextSize);
            } else {
                textvew.setTextSize(unselectedTextSize);
            }

        }
    }

    /**
     * Wheel adapter over a list of display strings, with a fixed item layout and text view id; the
     * list, starting index and both text sizes come from the caller.
     */
    public class BirthWheelAdapter extends WheelTextAdapter {
        public ArrayList<String> values;


        public BirthWheelAdapter(Context context, ArrayList<String> values, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, 0, currentItem, maxsize, minsize);
            this.values = values;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            // Reads the list object passed in, so the count follows it when addMonths or addDays
            // refill that same list.
            return values.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            // Concatenating with "" yields a String, which the listeners cast back from
            // CharSequence.
            return "" + values.get(index);
        }

    }

    @Override
    public void onClick(View v) {
        // Confirm reports the suffixed strings, which stay today's values unless a wheel changed
        // them; any click, confirm or not, closes the popup.
        if (v == confirmButton) {
            if (listener != null) {
                listener.onDateSelected(this.selectedYear, selectedMonth, selectedDay);
                Log.d("cy", selectedYear + selectedMonth + selectedDay);
            }
        } else if (v != confirmButton) {
            dismiss();
        }
        dismiss();
    }
}
