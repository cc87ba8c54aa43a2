/*
 * Shows one card per luggage section, each with a title, a remark and a nested vertical list of
 * detail lines. The nested list is driven by LuggageItemAdapter using the section's own items.
 */
package app.ui.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AppLuggageDInfo;
import com.meltevex.trip.entity.bean.AppLuggageDItemInfo;

import java.util.List;

public class LuggageAdapter extends BaseQuickAdapter<AppLuggageDInfo, BaseViewHolder> {
    public LuggageAdapter(List<AppLuggageDInfo> data) {
        super(R.layout.item_returnchange, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AppLuggageDInfo item) {
        int position = helper.getAdapterPosition();

        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        RecyclerView rvSub = (RecyclerView) helper.getView(R.id.rv_sub);
        TextView tvRemark = (TextView) helper.getView(R.id.tv_remark);

        tvTitle.setText(item.getTitle());
        tvRemark.setText(item.getRemark());

        // A RecyclerView lays out nothing until it has a layout manager. A new manager and a new
        // child adapter are set on every bind, so a recycled card always shows the list of the
        // item now bound.
        rvSub.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        List<AppLuggageDItemInfo> itemInfoList = item.getList();
        rvSub.setAdapter(new LuggageItemAdapter(itemInfoList));
    }
}
