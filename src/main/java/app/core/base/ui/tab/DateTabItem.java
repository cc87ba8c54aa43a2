/*
 * Plain mutable holder for one date tab's texts and selection flag; DateTabAdapter binds shortDate
 * and weekday and toggles selected.
 */
package app.core.base.ui.tab;

/**
 * One tab of the date strip (DateTabSelectedView): the short "MM-dd" text shown and matched on,
 * the full "yyyy-MM-dd" date handed to the screens, the weekday name and the selected flag.
 */
public class DateTabItem {

    private String shortDate;
    private String fullDate;
    private String weekday;
    /**
     * Defaults to false; DateTabAdapter clears it on every item before setting the tapped one, so
     * after a tap exactly one item holds it.
     */
    private boolean selected;

    public String getShortDate() {
        return shortDate;
    }

    public void setShortDate(String shortDate) {
        this.shortDate = shortDate;
    }

    public String getFullDate() {
        return fullDate;
    }

    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
