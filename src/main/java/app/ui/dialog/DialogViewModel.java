package app.ui.dialog;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of BottomInsuranceDialog; it holds no state.
 */
public class DialogViewModel extends ViewModel {
}
