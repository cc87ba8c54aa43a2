/*
 * Lists insurance types with a checkbox, name, company and type, plan name and total coverage. A
 * tap on a row's container goes through onItemSelectClicked, which clears every other entry's
 * flag, toggles the tapped one, reports it and refreshes the list, so after a tap at most one
 * entry is selected. Tapping the plan name or the arrow sends a detail request instead. All of
 * these go through the listener, which is set through setListener or the public field.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AppInsuranceTypeBean;

import java.text.MessageFormat;
import java.util.List;

/**
 * 保险列表
 */
public class InsuranceAdapter extends BaseQuickAdapter<AppInsuranceTypeBean, BaseViewHolder> {

    public OnInsuranceSelectListener listener;

    public InsuranceAdapter(List<AppInsuranceTypeBean> list) {
        super(R.layout.item_insurance_list, list);
    }

    /**
     * The whole method does nothing without a listener, so selection only changes once one is set.
     * Because the tapped entry is toggled rather than set, a second tap clears it. For example,
     * with rows 0 to 2 and row 0 selected, tapping row 2 clears row 0 and selects row 2; tapping
     * row 2 again leaves none selected.
     */
    private void onItemSelectClicked(List<AppInsuranceTypeBean> list, int adapterPosition, AppInsuranceTypeBean bean, View view) {
        if (listener != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i != adapterPosition) {
                    list.get(i).setSelect(false);
                }
            }
            bean.setSelect(!bean.isSelect());
            if (listener != null) {
                listener.onInsuranceSelected(bean);
            }
            this.notifyDataSetChanged();
        }
    }

    /**
     * The plan text and the arrow both lead to onInsuranceDetail; a tap with no listener is
     * ignored.
     */
    private void onPlanClicked(AppInsuranceTypeBean bean, View view) {
        if (listener != null) {
            listener.onInsuranceDetail(bean);
        }
    }

    private void onArrowClicked(AppInsuranceTypeBean bean, View view) {
        if (listener != null) {
            listener.onInsuranceDetail(bean);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, AppInsuranceTypeBean bean) {
        int adapterPosition = holder.getAdapterPosition();
        Context context = holder.itemView.getContext();
        ImageView ivSelect = holder.getView(R.id.iv_select);
        TextView tvInsuranceName = holder.getView(R.id.tv_insurance_name);
        TextView tvInsuranceMessage = holder.getView(R.id.tv_insurance_message);
        TextView tvPrivce = holder.getView(R.id.tv_privce);
        TextView tvInsuranceEnsure = holder.getView(R.id.tv_insurance_ensure);
        ImageView ivArrow = holder.getView(R.id.iv_arrow);
        ConstraintLayout clContainer = holder.getView(R.id.cl_container);
        View viewLine = holder.getView(R.id.view_line);

        if (adapterPosition == 0) {
            viewLine.setVisibility(View.GONE);
        }
        List<AppInsuranceTypeBean> list = this.getData();
        if (bean.isSelect()) {
            ivSelect.setBackgroundResource(R.drawable.chbox_select);
        } else {
            ivSelect.setBackgroundResource(R.drawable.chbox_unselect);
        }
        tvInsuranceName.setText(bean.getInsuranceTypeName());
        tvInsuranceMessage.setText(MessageFormat.format("{0}:{1}", bean.getInsuranceCompany(), bean.getInsuranceTypeName()));
        tvPrivce.setText(bean.getInsurancePlanName());
        tvInsuranceEnsure.setText(MessageFormat.format("总保额: {0}", bean.getTotalCoverage()));

        // The handlers capture the position and list from this bind; the refresh after each
        // selection rebinds every row and replaces them.
        clContainer.setOnClickListener(view -> {
            onItemSelectClicked(list, adapterPosition, bean, view);
        });
        tvPrivce.setOnClickListener(view -> {
            onPlanClicked(bean, view);
        });
        ivArrow.setOnClickListener(view -> {
            onArrowClicked(bean, view);
        });
    }

    public void setListener(OnInsuranceSelectListener listener) {
        this.listener = listener;
    }

    /**
     * onInsuranceSelected receives the bean after its flag has been toggled, so isSelect() tells
     * whether the tap picked the entry or cleared it.
     */
    public interface OnInsuranceSelectListener {
        void onInsuranceDetail(AppInsuranceTypeBean bean);
        void onInsuranceSelected(AppInsuranceTypeBean bean);
    }
}
