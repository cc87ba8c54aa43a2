/*
 * Pairs a start and a finish callback, each given the wheel concerned, so one listener can bracket
 * a scroll and tell wheels apart.
 */
package app.ui.birth.wheel;

import com.meltevex.trip.widget.wheelcalendar.wheelview.WheelView;

/**
 * Told when a WheelView starts moving under a finger and when it has come to rest on an item.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
