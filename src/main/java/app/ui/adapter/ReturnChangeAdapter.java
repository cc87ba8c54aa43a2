/*
 * Shows each rule entry with its title and remark, plus a nested vertical list of its fee entries
 * bound by ReturnChangeSubAdapter.
 */
package app.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.req.AppChangeRuleDFeeInfo;
import com.meltevex.trip.entity.req.AppChangeRuleDInfo;

import java.util.List;

public class ReturnChangeAdapter
        extends BaseQuickAdapter<AppChangeRuleDInfo, BaseViewHolder> {

    public ReturnChangeAdapter(List<AppChangeRuleDInfo> data) {
        super(R.layout.item_returnchange, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AppChangeRuleDInfo item) {
        final int position = helper.getAdapterPosition();
        final TextView title = helper.getView(R.id.tv_title);
        final RecyclerView rvSub = helper.getView(R.id.rv_sub);
        final TextView remark = helper.getView(R.id.tv_remark);

        title.setText(item.getTitle());
        remark.setText(item.getRemark());

        // A new layout manager and sub-adapter are created on every bind, replacing whatever a
        // recycled row held, so the nested list always shows this item's fee list.
        rvSub.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        final List<AppChangeRuleDFeeInfo> feeList = item.getFeeList();
        final ReturnChangeSubAdapter returnChangeSubAdapter = new ReturnChangeSubAdapter(feeList);
        rvSub.setAdapter(returnChangeSubAdapter);
    }
}
