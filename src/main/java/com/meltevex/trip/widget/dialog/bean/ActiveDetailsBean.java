/*
 * Plain data holder for one tab's name and text, with getters and setters and no checks; both
 * fields stay null until they are set.
 */
package com.meltevex.trip.widget.dialog.bean;

import java.io.Serializable;

/**
 * One tab of the activity-details sheet: the tab title and the text shown under it. Serializable,
 * because BottomActiveDetailsDialog carries the list in its arguments Bundle.
 */
public class ActiveDetailsBean implements Serializable {

    private String tabName;
    private String tabContent;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public String getTabContent() {
        return tabContent;
    }

    public void setTabContent(String tabContent) {
        this.tabContent = tabContent;
    }
}
