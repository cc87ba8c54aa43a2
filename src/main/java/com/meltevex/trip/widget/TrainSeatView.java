/*
 * Lets a user pick up to a set number of train seats from one or two rows of seat icons, with seat
 * letters that depend on the travel class. setupSeats resets the selection, inflates one layout
 * per row and wires each icon's click to onSeatClicked with its row index. onSeatClicked toggles a
 * seat in the per-row maps and, when the limit is reached, evicts the oldest pick recorded in
 * selectionOrder. It then repaints the icons through refreshSeatIcons and reports the counts and a
 * per-letter summary to the listener. The two maps, selectionOrder and selectedTotal are the
 * shared selection state and are kept in step by these methods.
 */
package com.meltevex.trip.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meltevex.trip.R;

import app.util.AndroidUtils;
import app.util.Logger;

import java.util.HashMap;
import java.util.LinkedList;

public class TrainSeatView extends LinearLayout {
    /**
     * Seat letters per class: seatClass 3 uses BUSINESS_SEATS, 1 uses FIRST_CLASS_SEATS and any
     * other value uses SECOND_CLASS_SEATS. Their lowercase forms also build the icon view ids and
     * drawable names.
     */
    public final static String[] FIRST_CLASS_SEATS = new String[]{"A", "C", "D", "F"};
    public final static String[] SECOND_CLASS_SEATS = new String[]{"A", "B", "C", "D", "F"};
    public final static String[] BUSINESS_SEATS = new String[]{"A", "C", "F"};

    /**
     * Keyed by uppercase seat letter; a selected seat maps to 1 and an unselected seat is absent.
     */
    public HashMap<String, Integer> row0Selections = new HashMap<>();
    public HashMap<String, Integer> row1Selections = new HashMap<>();
    /**
     * Selection keys in click order, oldest first, made of the row digit plus the lowercase
     * letter, for example "0a"; used to evict the oldest pick.
     */
    public LinkedList<String> selectionOrder = new LinkedList<>();

    public OnSeatChangedListener onChangedListener;

    public int seatCount;
    public int seatClass;

    /**
     * Recounted from the maps at the end of each click, so the full check inside onSeatClicked
     * sees the total from before the current click.
     */
    public int selectedTotal;


    public TrainSeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void setOrientation(int orientation) {
        // Any requested orientation is replaced by VERTICAL, so the rows always stack.
        super.setOrientation(VERTICAL);
    }

    private void onFirstSeatClick(int row, String seat, ImageView iv, View view) {
        onSeatClicked(row, seat, iv);
    }

    private void onSecondSeatClick(int row, String seat, ImageView iv, View view) {
        onSeatClicked(row, seat, iv);
    }

    private void onBusinessSeatClick(int row, String seat, ImageView iv, View view) {
        onSeatClicked(row, seat, iv);
    }

    public boolean isSelectionEmptyOrFull() {
        // True when nothing is picked or when the limit set by setupSeats has been reached.
        if (this.selectedTotal == 0 || this.selectedTotal == this.seatCount) {
            return true;
        } else {
            return false;
        }
    }

    public void onSeatClicked(int row, String seat, ImageView iv) {
        Logger.verbose("clickSeat row：" + row + " seat:" + seat);

        Integer val;
        if (row == 0) {
            val = row0Selections.get(seat.toUpperCase());
            // A seat already mapped to a positive value is deselected; its selectionOrder entry
            // uses the same row-plus-seat string built here.
            if (val != null && val > 0) {
                row0Selections.remove(seat.toUpperCase());
                selectionOrder.remove(row + seat);
            } else { //新增选中

                //如果Selection控制已满，则移除一个最老的选中
                if (this.selectedTotal == this.seatCount) {
                    // Example with seatCount 2 after picking "0a" then "1c": clicking row 0 seat d
                    // finds selectedTotal at 2, removes "0a" and its "A" from row0Selections, then
                    // adds D, so the count stays 2.
                    String s = selectionOrder.removeFirst();
                    // The first character is the row digit and the rest is the seat letter, which
                    // relies on rows being only 0 or 1.
                    int srow = Integer.valueOf(s.substring(0, 1));
                    String sseat = s.substring(1);
                    if (srow == 0) {
                        row0Selections.remove(sseat.toUpperCase());
                    } else {
                        row1Selections.remove(sseat.toUpperCase());
                    }
                }
                //最后把这个选中的添加进去
                row0Selections.put(seat.toUpperCase(), 1);
                selectionOrder.add(row + seat);
            }
        } else if (row == 1) {
            // Row 1 mirrors the row 0 logic on row1Selections; any other row changes nothing but
            // still refreshes the icons and notifies the listener.
            val = row1Selections.get(seat.toUpperCase());
            if (val != null && val > 0) {
                row1Selections.remove(seat.toUpperCase());
                selectionOrder.remove(row + seat);
            } else { //新增选中

                //如果Selection控制已满，则移除一个最老的选中
                if (this.selectedTotal == this.seatCount) {
                    String s = selectionOrder.removeFirst();
                    int srow = Integer.valueOf(s.substring(0, 1));
                    String sseat = s.substring(1);
                    if (srow == 0) {
                        row0Selections.remove(sseat.toUpperCase());
                    } else {
                        row1Selections.remove(sseat.toUpperCase());
                    }
                }
                //最后把这个选中的添加进去
                row1Selections.put(seat.toUpperCase(), 1);
                selectionOrder.add(row + seat);
            }
        }

        // The icons are repainted from the maps before the totals are recounted.
        refreshSeatIcons();

        String[] seats;
        if (this.seatClass == 3) {
            seats = BUSINESS_SEATS;
        } else if (this.seatClass == 1) {
            seats = FIRST_CLASS_SEATS;
        } else {
            seats = SECOND_CLASS_SEATS;
        }
        StringBuilder stringBuilder = new StringBuilder();

        int total = 0;
        // Each letter's value is the sum over both rows, from 0 to 2, and every letter is appended
        // even when zero: with A picked in both rows in second class, the summary is "2A0B0C0D0F"
        // and the total is 2.
        for (String s : seats) {
            int v = 0;
            val = row0Selections.get(s);
            if (val != null) v += val;
            val = row1Selections.get(s);
            if (val != null) v += val;
            stringBuilder.append(v + s);
            total += v;
        }
        this.selectedTotal = total;

        if (onChangedListener != null) {
            onChangedListener.onSeatChanged(total, this.seatCount, stringBuilder.toString());
        }
    }

    public void initView() {
        setOrientation(VERTICAL);
    }

    /**
     * Builds the same per-letter summary as the listener receives, but leaves out letters with no
     * pick, so the example above gives "2A"; an empty selection gives an empty string.
     */
    public String getChooseStr() {
        String[] seats;
        if (this.seatClass == 3) {
            seats = BUSINESS_SEATS;
        } else if (this.seatClass == 1) {
            seats = FIRST_CLASS_SEATS;
        } else {
            seats = SECOND_CLASS_SEATS;
        }
        StringBuilder stringBuilder = new StringBuilder();

        Integer val;
        for (String s : seats) {
            int v = 0;
            val = row0Selections.get(s);
            if (val != null) v += val;
            val = row1Selections.get(s);
            if (val != null) v += val;
            if (v > 0) {
                stringBuilder.append(v + s);
            }
        }
        return stringBuilder.toString();
    }

    public void setupSeats(int clazz, int num) {
        if (getChildCount() > 0) {
            this.removeAllViews();
        }
        // The selection state is reset on every call, even when the arguments below are rejected;
        // in that case no rows are shown and the listener is not called.
        row0Selections.clear();
        row1Selections.clear();
        selectionOrder.clear();

        this.seatClass = clazz;
        this.seatCount = num;
        this.selectedTotal = 0;

        // 1: first class, 2: second class, 3: business class
        if (clazz != 1 && clazz != 2 && clazz != 3) {
            return;
        }
        if (num <= 0) {
            return;
        }

        // The listener hears the reset as zero picked out of num before any row exists.
        if (onChangedListener != null) {
            onChangedListener.onSeatChanged(0, this.seatCount, "");
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // A single seat needs one row and any larger count shows two rows; the seat limit, not the
        // row count, caps how many seats can be picked.
        int row = 1;
        if (num > 1) {
            row = 2;
        }
        for (int i = 0; i < row; i++) {
            View rootView = null;

            switch (clazz) {
                case 1:
                    rootView = inflater.inflate(R.layout.layout_train_class_first, this, false);
                    for (int j = 0; j < FIRST_CLASS_SEATS.length; j++) {
                        String seat = FIRST_CLASS_SEATS[j].toLowerCase();
                        // Icon views are looked up through AndroidUtils.getResourceId by the name
                        // "iv_seat_" plus the lowercase letter, so each class layout needs one
                        // such ImageView per letter.
                        ImageView iv = rootView.findViewById(AndroidUtils.getResourceId("iv_seat_" + seat, "id"));
                        // The tag holds the row index, which refreshSeatIcons reads back to choose
                        // that row's map.
                        iv.setTag(i);
                        // The loop variable i is not effectively final, so the click lambda
                        // captures a copy of it.
                        int row0 = i;
                        iv.setOnClickListener((v) -> {
                            onFirstSeatClick(row0, seat, iv, v);
                        });
                    }
                    break;
                case 2:
                    rootView = inflater.inflate(R.layout.layout_train_class_second, this, false);
                    for (int j = 0; j < SECOND_CLASS_SEATS.length; j++) {
                        String seat = SECOND_CLASS_SEATS[j].toLowerCase();
                        ImageView iv = rootView.findViewById(AndroidUtils.getResourceId("iv_seat_" + seat, "id"));
                        iv.setTag(i);
                        int row1 = i;
                        iv.setOnClickListener((v) -> {
                            onSecondSeatClick(row1, seat, iv, v);
                        });
                    }
                    break;
                case 3:
                    rootView = inflater.inflate(R.layout.layout_train_class_business, this, false);
                    for (int j = 0; j < BUSINESS_SEATS.length; j++) {
                        String seat = BUSINESS_SEATS[j].toLowerCase();
                        ImageView iv = rootView.findViewById(AndroidUtils.getResourceId("iv_seat_" + seat, "id"));
                        iv.setTag(i);
                        int row2 = i;
                        iv.setOnClickListener((v) -> {
                            onBusinessSeatClick(row2, seat, iv, v);
                        });
                    }
                    break;
            }

            // rootView is set here because the early return above lets only classes 1, 2 and 3
            // reach the switch.
            addView(rootView);
        }
    }

    /**
     * Walks every row child and sets each icon to the drawable named "icon_seat_" plus the letter,
     * with "_red" appended when that letter is selected in the row's map.
     */
    public void refreshSeatIcons() {
        String[] seats;
        if (this.seatClass == 3) {
            seats = BUSINESS_SEATS;
        } else if (this.seatClass == 1) {
            seats = FIRST_CLASS_SEATS;
        } else {
            seats = SECOND_CLASS_SEATS;
        }

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View rootView = getChildAt(i);

            for (int j = 0; j < seats.length; j++) {
                String seat = seats[j].toLowerCase();
                ImageView iv = (ImageView) rootView.findViewById(AndroidUtils.getResourceId("iv_seat_" + seat, "id"));
                // The row comes from the tag set in setupSeats; a tag other than 0 or 1 ends the
                // whole refresh at that icon.
                int rowIndex = Integer.valueOf(iv.getTag().toString());

                Integer val = null;
                if (rowIndex == 0) {
                    val = row0Selections.get(seat.toUpperCase());
                } else if (rowIndex == 1) {
                    val = row1Selections.get(seat.toUpperCase());
                } else {
                    return;
                }

                if (val != null && val > 0) {
                    iv.setImageResource(AndroidUtils.getDrawableId("icon_seat_" + seat + "_red"));
                } else {
                    iv.setImageResource(AndroidUtils.getDrawableId("icon_seat_" + seat));
                }
            }
        }
    }

    public void setOnChangedListener(OnSeatChangedListener l) {
        // Only one listener is held; a new one replaces the old one, and null stops notifications.
        this.onChangedListener = l;
    }

    public interface OnSeatChangedListener {
        /**
         * selectedCount is the recounted total, totalCount is the seat limit and choice is the
         * per-letter summary including zero counts.
         */
        void onSeatChanged(int selectedCount, int totalCount, String choice);
    }
}
