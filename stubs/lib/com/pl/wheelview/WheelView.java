/*
 * Stand-in for com.pl.wheelview.WheelView (not served): a vertical list of strings with the
 * selected one in the middle, between two lines. Dragging moves the selection (selecting);
 * letting go, or a tap on a row, ends it (endSelect, when the selection changed).
 */
package com.pl.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }

    private final ArrayList<String> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final float itemHeight;
    private final int touchSlop;
    private OnSelectListener listener;
    private boolean cyclic;
    private int selected;
    /** How far the rows are dragged from their places, in pixels. */
    private float offset;
    private float downY;
    private float lastY;
    private int downSelected;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        itemHeight = 48 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setData(ArrayList<String> list) {
        refreshData(list);
    }

    /**
     * Shows the list, keeping the selected index where the list is long enough.
     */
    public void refreshData(ArrayList<String> list) {
        data.clear();
        data.addAll(list);
        selected = Math.max(0, Math.min(selected, data.size() - 1));
        offset = 0;
        invalidate();
    }

    public void setDefault(int index) {
        selected = index;
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (80 * density), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
        if (data.isEmpty()) {
            return;
        }
        int half = (int) (center / itemHeight) + 1;
        for (int i = -half; i <= half; i++) {
            int position = selected + i;
            if (cyclic) {
                position = Math.floorMod(position, data.size());
            } else if (position < 0 || position >= data.size()) {
                continue;
            }
            paint.setColor(Color.parseColor(i == 0 ? "#333333" : "#AAAAAA"));
            String[] lines = data.get(position).split("\n");
            float lineHeight = paint.getFontSpacing();
            float y = center + offset + i * itemHeight - (lines.length - 1) * lineHeight / 2
                    - (paint.ascent() + paint.descent()) / 2;
            for (String line : lines) {
                canvas.drawText(line, getWidth() / 2f, y, paint);
                y += lineHeight;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                downY = lastY = event.getY();
                downSelected = selected;
                return true;
            case MotionEvent.ACTION_MOVE:
                int before = selected;
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > itemHeight / 2 && move(-1)) {
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && move(1)) {
                    offset += itemHeight;
                }
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                if (selected != before && listener != null) {
                    listener.selecting(selected, data.get(selected));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getY() - downY) < touchSlop) {
                    // A tap selects the row under the finger.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    for (int i = 0; i < Math.abs(rows); i++) {
                        move(Integer.signum(rows));
                    }
                }
                offset = 0;
                invalidate();
                if (selected != downSelected && listener != null) {
                    listener.endSelect(selected, data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean move(int step) {
        int next = selected + step;
        if (cyclic) {
            next = Math.floorMod(next, data.size());
        } else if (next < 0 || next >= data.size()) {
            return false;
        }
        selected = next;
        return true;
    }
}
