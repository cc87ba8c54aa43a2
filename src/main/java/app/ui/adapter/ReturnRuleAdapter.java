/*
 * Shows one card per return-rule section, with its title, its remark and a nested vertical list of
 * fee entries. It reuses the card layout of the luggage list, and the nested rows are bound by
 * ReturnRuleFeeAdapter from the section's fee list.
 */
package app.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.req.AppReturnRuleDFeeInfo;
import com.meltevex.trip.entity.req.AppReturnRuleDInfo;

import java.util.List;

public class ReturnRuleAdapter extends BaseQuickAdapter<AppReturnRuleDInfo, BaseViewHolder> {
    public ReturnRuleAdapter(List<AppReturnRuleDInfo> data) {
        super(R.layout.item_returnchange, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AppReturnRuleDInfo item) {
        int position = helper.getAdapterPosition();

        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        RecyclerView rvSub = (RecyclerView) helper.getView(R.id.rv_sub);
        TextView tvRemark = (TextView) helper.getView(R.id.tv_remark);

        tvTitle.setText(item.getTitle());
        tvRemark.setText(item.getRemark());

        // The layout manager and child adapter are replaced on every bind, so a recycled card
        // shows the fee list of the item now bound rather than an earlier one.
        rvSub.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        List<AppReturnRuleDFeeInfo> itemInfoList = item.getFeeList();
        rvSub.setAdapter(new ReturnRuleFeeAdapter(itemInfoList));
    }
}
