/*
 * Single-method callback that hands a chosen DateTabItem back to its caller.
 */
package app.viewmodel.order;

import app.core.base.ui.tab.DateTabItem;

public interface ResultCallback {
    void onResult(DateTabItem result);
}
