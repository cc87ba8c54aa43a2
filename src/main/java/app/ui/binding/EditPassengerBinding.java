/*
 * Builds a binding for the edit-passenger layout from an inflated root with a ConstraintLayout at
 * its top. bind resolves six IDs in order, and for the two included layouts it first finds the
 * included root view and only then hands it to the nested binding's own bind method. A missing ID
 * at any step leaves id set to that step's value, and the code after the labeled block turns it
 * into the exception message.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

/**
 * Binding for activity_edit_passenger_mes with a ConstraintLayout root. passengerInfo and
 * titleBar are nested bindings for included layouts.
 */
public final class EditPassengerBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAddPaper;

  @NonNull
  public final LinearLayout llCardContainer;

  @NonNull
  public final PassengerFormBinding passengerInfo;

  @NonNull
  public final TitleBarBinding titleBar;

  public EditPassengerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAddPaper,
      @NonNull LinearLayout llCardContainer, @NonNull LinearLayout llContent,
      @NonNull PassengerFormBinding passengerInfo, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.flAddPaper = flAddPaper;
    this.llCardContainer = llCardContainer;
    this.passengerInfo = passengerInfo;
    this.titleBar = titleBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static EditPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets a parent provide layout params
    // without attaching the root; the addView below then attaches it only on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_passenger_mes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditPassengerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_add_paper;
      FrameLayout flAddPaper = rootView.findViewById(id);
      if (flAddPaper == null) {
        break missingId;
      }

      id = R.id.ll_card_container;
      LinearLayout llCardContainer = rootView.findViewById(id);
      if (llCardContainer == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      // The include is found by ll_header, but its binding is exposed as passengerInfo.
      id = R.id.ll_header;
      View llHeader = rootView.findViewById(id);
      // The null check must come before PassengerFormBinding.bind, so that method is never handed
      // a null view.
      if (llHeader == null) {
        break missingId;
      }
      PassengerFormBinding header = PassengerFormBinding.bind(llHeader);

      id = R.id.title_bar;
      // Looked up as a plain View because only the nested binding built from it is stored; the
      // same check-then-bind order applies here.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, so any other type throws ClassCastException
      // here, after all six lookups have succeeded.
      return new EditPassengerBinding((ConstraintLayout) rootView, flAddPaper, llCardContainer,
          llContent, header, binding_titleBar, tvHint);
    }
    // Names the first missing view from id, for example "com.meltevex.trip:id/tv_hint".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
