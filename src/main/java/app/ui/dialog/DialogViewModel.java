package app.ui.dialog;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of the bottom dialogs; it holds no state of its own yet.
 */
public class DialogViewModel extends ViewModel {
}
