/*
 * Empty view model; OrderListFragment obtains one but reads nothing from it.
 */
package app.mine;

import androidx.lifecycle.ViewModel;

public class OrderListViewModel extends ViewModel {
}
