package com.meltevex.trip.widget.datetabselected;

import app.core.base.ui.tab.DateTabItem;

/**
 * Told by DateTabSelectedView which date tab was tapped.
 */
public interface OnDateTabSelectedListener {
    void onDateTabSelected(DateTabItem tab);
}
