/*
 * Binds one fee entry as two text lines, its end date and its fee description, both set straight
 * from the item with no formatting. ReturnChangeAdapter creates one of these per row with that
 * rule's fee list.
 */
package app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.req.AppChangeRuleDFeeInfo;

import java.util.List;

public class ReturnChangeSubAdapter
        extends BaseQuickAdapter<AppChangeRuleDFeeInfo, BaseViewHolder> {

    public ReturnChangeSubAdapter(List<AppChangeRuleDFeeInfo> data) {
        super(R.layout.item_returnchange_sub, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AppChangeRuleDFeeInfo item) {
        final int position = helper.getAdapterPosition();
        final TextView time = helper.getView(R.id.tv_time);
        final TextView people = helper.getView(R.id.tv_people);

        time.setText(item.getEndDate());
        people.setText(item.getFeeDesc());

    }
}
