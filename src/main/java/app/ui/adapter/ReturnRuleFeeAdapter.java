/*
 * Fills one row per refund-rule fee entry, showing its end date and fee description in the
 * item_returnchange_sub layout.
 */
package app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.req.AppReturnRuleDFeeInfo;

import java.util.List;

public class ReturnRuleFeeAdapter extends BaseQuickAdapter<AppReturnRuleDFeeInfo, BaseViewHolder> {


    public ReturnRuleFeeAdapter(List<AppReturnRuleDFeeInfo> data) {
        super(R.layout.item_returnchange_sub, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AppReturnRuleDFeeInfo item) {
        int position = helper.getAdapterPosition();
        TextView tvTime = helper.getView(R.id.tv_time);
        TextView tvPeople = helper.getView(R.id.tv_people);
        // Both values are set as they are returned by the item, with no formatting.
        tvTime.setText(item.getEndDate());
        tvPeople.setText(item.getFeeDesc());
    }


}
