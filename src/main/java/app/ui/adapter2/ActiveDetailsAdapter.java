/*
 * Binds each ActiveDetailsBean to one row of a two-text layout, putting the tab name in one
 * TextView and the tab content in the other. BaseQuickAdapter receives the layout and the list,
 * and calls convert for each row it binds.
 */
package app.ui.adapter2;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.widget.dialog.bean.ActiveDetailsBean;

import java.util.List;

public class ActiveDetailsAdapter extends BaseQuickAdapter<ActiveDetailsBean, BaseViewHolder> {

    public ActiveDetailsAdapter(List<ActiveDetailsBean> activeDetailsBeans) {
        super(R.layout.item_active_details, activeDetailsBeans);
    }
    @Override
    public void convert(BaseViewHolder helper, ActiveDetailsBean item) {
        TextView tvTab = helper.getView(R.id.tv_tab);
        TextView tvTabContent = helper.getView(R.id.tv_tab_content);
        tvTab.setText(item.getTabName());
        tvTabContent.setText(item.getTabContent());
    }
}
