/*
 * Receives the wheel together with the previous and the new index, so one listener can serve
 * several wheels.
 */
package app.ui.birth.wheel;

import com.meltevex.trip.widget.wheelcalendar.wheelview.WheelView;

/**
 * Told each time the current item of a WheelView changes, while dragging as well as after.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
