/*
 * Turns raw AppBarLayout offsets into one of four states and calls onStateChanged only when the
 * new state differs from the one stored in state. An offset of 0 is EXPANDED, and a magnitude
 * reaching the total scroll range is COLLAPSED. Within scrimThreshold pixels of that range it is
 * SCRIM, and anything else is INTERMEDIATE.
 */
package com.meltevex.trip.widget;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Starts as INTERMEDIATE, so a first offset inside that band fires no callback.
     */
    public State state = State.INTERMEDIATE;
    public int scrimThreshold = 0;

    public AppBarStateChangeListener(int scrimThreshold) {
        super();
        // Stored as a magnitude; a value of 0 turns the SCRIM band off.
        this.scrimThreshold = Math.abs(scrimThreshold);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            // Example: range 300 and threshold 50 give SCRIM for offsets -250 to -299 and
            // INTERMEDIATE for -1 to -249.
            if (scrimThreshold > 0 && Math.abs(i) >= appBarLayout.getTotalScrollRange() - scrimThreshold) {
                if (state != State.SCRIM) {
                    onStateChanged(appBarLayout, State.SCRIM);
                }
                state = State.SCRIM;
            } else {
                if (state != State.INTERMEDIATE) {
                    onStateChanged(appBarLayout, State.INTERMEDIATE);
                }
                state = State.INTERMEDIATE;
            }
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public enum State {
        EXPANDED, COLLAPSED, SCRIM, INTERMEDIATE
    }
}
