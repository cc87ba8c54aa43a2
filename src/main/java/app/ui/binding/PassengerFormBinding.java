/*
 * Gives typed access to a passenger form: four CommonPassengerView fields, a remarks input and a
 * nested gender-selection binding. There is no inflate method, so the caller supplies an existing
 * view. bind finds each child by id in order, turns the ll_sex view into a GenderSelectBinding,
 * and builds the holder. A missing child stops bind with an exception naming that id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.meltevex.trip.R;
import com.meltevex.trip.widget.CommonPassengerView;

/**
 * <p>A view binding for {@link LinearLayout} class</p>
 */
public final class PassengerFormBinding {
  public final CommonPassengerView birthDate;

  public final CommonPassengerView fullnameView;

  public final CommonPassengerView fullnamePinyinView;

  public final CommonPassengerView phoneView;

  public final EditText remarksEdit;

  public final GenderSelectBinding sexLayout;

  /**
   * Parameter names follow the layout ids (cvBirthDate, llSex), while fields use other names; the
   * mapping is by position, so the order must match the call in bind.
   */
  public PassengerFormBinding(@NonNull LinearLayout rootView,
      @NonNull CommonPassengerView cvBirthDate, @NonNull CommonPassengerView cvFullname,
      @NonNull CommonPassengerView cvFullnamePinyin, @NonNull CommonPassengerView cvPhone,
      @NonNull EditText etRemarks, @NonNull GenderSelectBinding llSex) {
    this.birthDate = cvBirthDate;
    this.fullnameView = cvFullname;
    this.fullnamePinyinView = cvFullnamePinyin;
    this.phoneView = cvPhone;
    this.remarksEdit = etRemarks;
    this.sexLayout = llSex;
  }

  @NonNull
  public static PassengerFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_birth_date;
      // Cast to the app's CommonPassengerView; a view of another class under cv_birth_date throws
      // ClassCastException before the null check.
      CommonPassengerView cvBirthDate = (CommonPassengerView) rootView.findViewById(id);
      if (cvBirthDate == null) {
        break missingId;
      }

      id = R.id.cv_fullname;
      CommonPassengerView cvFullname = (CommonPassengerView) rootView.findViewById(id);
      if (cvFullname == null) {
        break missingId;
      }

      id = R.id.cv_fullname_pinyin;
      CommonPassengerView cvFullnamePinyin = (CommonPassengerView) rootView.findViewById(id);
      if (cvFullnamePinyin == null) {
        break missingId;
      }

      id = R.id.cv_phone;
      CommonPassengerView cvPhone = (CommonPassengerView) rootView.findViewById(id);
      if (cvPhone == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = (EditText) rootView.findViewById(id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      // Looked up as a plain View with no cast, because only GenderSelectBinding.bind consumes it.
      View llSex = rootView.findViewById(id);
      if (llSex == null) {
        break missingId;
      }
      // Runs only after llSex is known to be non-null, so GenderSelectBinding.bind is never given
      // a null view from here.
      GenderSelectBinding binding_llSex = GenderSelectBinding.bind(llSex);

      // The root must be a LinearLayout for this cast; otherwise bind throws after all six
      // lookups.
      return new PassengerFormBinding((LinearLayout) rootView, cvBirthDate, cvFullname,
          cvFullnamePinyin, cvPhone, etRemarks, binding_llSex);
    }
    // id here is the last id tried, e.g. R.id.et_remarks if the four passenger views were found
    // and the remarks input was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
