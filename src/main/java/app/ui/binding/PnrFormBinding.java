/*
 * Collects the views of a PNR entry form whose root is a ConstraintLayout: the PNR edit field,
 * company and third-part rows with their arrow-or-clear icons, the iv_gov icon, and several plain
 * views. bind is the only entry point: it takes an already inflated view, casts it to
 * ConstraintLayout, then resolves eighteen ids one after another. It builds the binding only if
 * all eighteen are present and otherwise throws a NullPointerException naming the first one
 * missing. The fields carry names that differ from their ids, so the comments below give the
 * mapping.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltevex.trip.R;

public final class PnrFormBinding {

    /**
     * The root view itself. bind passes the same ConstraintLayout as both formLayout and
     * rootLayout, and this field takes rootLayout.
     */
    public final ConstraintLayout container;
    /**
     * Holds et_pnr_code, the editable PNR field.
     */
    public final EditText etPnr;
    /**
     * Holds iv_arrow_or_clear_pnr.
     */
    public final ImageView ivCompanyArrow;
    /**
     * Holds iv_arrow_or_clear_third_pnr.
     */
    public final ImageView ivThirdPartArrow;
    /**
     * Holds iv_gov; it is an ImageView, not a layout.
     */
    public final ImageView layoutGov;
    /**
     * Holds tv_company_name_pnr.
     */
    public final TextView tvCompanyName;
    /**
     * Holds tv_pnr_cue, not tv_pnr.
     */
    public final TextView tvPnrDescription;
    /**
     * Holds tv_third_num.
     */
    public final TextView tvThirdPart;
    /**
     * Holds tv_third_num_title.
     */
    public final TextView tvThirdPartLabel;
    /**
     * Holds view_third, typed as a plain View.
     */
    public final View thirdPartDivider;

    /**
     * Parameters follow bind's lookup order, after the root given twice at the front. The
     * assignments below map them onto the differently named fields.
     */
    public PnrFormBinding(ConstraintLayout formLayout, ConstraintLayout rootLayout, EditText pnrCode, ImageView arrowOrClearPnr,
                          ImageView arrowOrClearThirdPnr, ImageView govIcon, LinearLayout cureLayout,
                          TextView companyName, TextView companyPnrText, TextView leadInText,
                          TextView passengerTitleText, TextView pnrText, TextView pnrCue, TextView thirdNum,
                          TextView thirdNumTitle, View line2, View line3, View line4,
                          View line5, View thirdView) {
        this.container = rootLayout;
        this.etPnr = pnrCode;
        this.ivCompanyArrow = arrowOrClearPnr;
        this.ivThirdPartArrow = arrowOrClearThirdPnr;
        this.layoutGov = govIcon;
        this.tvCompanyName = companyName;
        this.tvPnrDescription = pnrCue;
        this.tvThirdPart = thirdNum;
        this.tvThirdPartLabel = thirdNumTitle;
        this.thirdPartDivider = thirdView;
    }


    /**
     * The cast happens before any lookup, so a root that is not a ConstraintLayout throws a
     * ClassCastException even when every child exists.
     */
    public static PnrFormBinding bind(View view) {
        ConstraintLayout rootView = (ConstraintLayout) view;
        int missingId = R.id.et_pnr_code;
        // The generic findViewById takes its target type from each local, so a view of the wrong
        // widget type fails with a ClassCastException at that assignment instead of producing the
        // missing-view message.
        EditText pnrCode = view.findViewById(R.id.et_pnr_code);
        if (pnrCode != null) {
            missingId = R.id.iv_arrow_or_clear_pnr;
            ImageView arrowOrClearPnr = view.findViewById(R.id.iv_arrow_or_clear_pnr);
            if (arrowOrClearPnr != null) {
                missingId = R.id.iv_arrow_or_clear_third_pnr;
                ImageView arrowOrClearThirdPnr = view.findViewById(R.id.iv_arrow_or_clear_third_pnr);
                if (arrowOrClearThirdPnr != null) {
                    missingId = R.id.iv_gov;
                    ImageView govIcon = view.findViewById(R.id.iv_gov);
                    if (govIcon != null) {
                        missingId = R.id.ll_cure;
                        LinearLayout cureLayout = view.findViewById(R.id.ll_cure);
                        if (cureLayout != null) {
                            missingId = R.id.tv_company_name_pnr;
                            TextView companyName = view.findViewById(R.id.tv_company_name_pnr);
                            if (companyName != null) {
                                missingId = R.id.tv_company_pnr;
                                TextView companyPnr = view.findViewById(R.id.tv_company_pnr);
                                if (companyPnr != null) {
                                    missingId = R.id.tv_lead_in;
                                    TextView leadIn = view.findViewById(R.id.tv_lead_in);
                                    if (leadIn != null) {
                                        missingId = R.id.tv_passenge_tile;
                                        TextView passengeTitle = view.findViewById(R.id.tv_passenge_tile);
                                        if (passengeTitle != null) {
                                            missingId = R.id.tv_pnr;
                                            TextView pnr = view.findViewById(R.id.tv_pnr);
                                            if (pnr != null) {
                                                missingId = R.id.tv_pnr_cue;
                                                TextView pnrCue = view.findViewById(R.id.tv_pnr_cue);
                                                if (pnrCue != null) {
                                                    missingId = R.id.tv_third_num;
                                                    TextView thirdNum = view.findViewById(R.id.tv_third_num);
                                                    if (thirdNum != null) {
                                                        missingId = R.id.tv_third_num_title;
                                                        TextView thirdNumTitle = view.findViewById(R.id.tv_third_num_title);
                                                        if (thirdNumTitle != null) {
                                                            // view_line2 through view_line5 and view_third are
                                                            // fetched as plain View, so only their presence is
                                                            // checked, not their type.
                                                            missingId = R.id.view_line2;
                                                            View line2 = view.findViewById(R.id.view_line2);
                                                            if (line2 != null) {
                                                                missingId = R.id.view_line3;
                                                                View line3 = view.findViewById(R.id.view_line3);
                                                                if (line3 != null) {
                                                                    missingId = R.id.view_line4;
                                                                    View line4 = view.findViewById(R.id.view_line4);
                                                                    if (line4 != null) {
                                                                        missingId = R.id.view_line5;
                                                                        View line5 = view.findViewById(R.id.view_line5);
                                                                        if (line5 != null) {
                                                                            missingId = R.id.view_third;
                                                                            View viewThird = view.findViewById(R.id.view_third);
                                                                            if (viewThird != null) {
                                                                                // This line is reached only when all eighteen
                                                                                // lookups returned non-null. rootView fills both of
                                                                                // the leading parameters.
                                                                                return new PnrFormBinding(rootView, rootView, pnrCode, arrowOrClearPnr,
                                                                                        arrowOrClearThirdPnr, govIcon, cureLayout, companyName, companyPnr,
                                                                                        leadIn, passengeTitle, pnr, pnrCue, thirdNum, thirdNumTitle, line2,
                                                                                        line3, line4, line5, viewThird);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the id of the lookup that returned null. For example, it is
        // tv_third_num if the first eleven ids matched and that one did not. getResourceName turns
        // it into its full name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }



}
