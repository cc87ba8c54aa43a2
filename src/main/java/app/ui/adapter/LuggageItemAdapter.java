/*
 * Binds one title/content pair per luggage detail line inside a section card shown by
 * LuggageAdapter.
 */
package app.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AppLuggageDItemInfo;

import java.util.List;

public class LuggageItemAdapter extends BaseQuickAdapter<AppLuggageDItemInfo, BaseViewHolder> {
    public LuggageItemAdapter(List<AppLuggageDItemInfo> data) {
        super(R.layout.item_luggage_sub, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AppLuggageDItemInfo item) {
        int position = helper.getAdapterPosition();

        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);

        // Both values are set on every bind, so a recycled row never keeps text from an earlier
        // item.
        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getContent());
    }
}
