/*
 * Shows filter tabs as a single-choice list. Tapping a row reports its position to the listener,
 * clears the selected flag on every bean and sets it on the tapped one. It then redraws all rows,
 * so each name's selected state follows the flags.
 */
package app.ui.adapter2;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.ContentAirFilterBean;

import java.util.List;

public class AirFilterTabAdapter extends BaseQuickAdapter<ContentAirFilterBean, BaseViewHolder> {
    public final List<ContentAirFilterBean> items = getData();
    public OnTabSelectedListener listener;

    public AirFilterTabAdapter(List<ContentAirFilterBean> airFilterContentBeans) {
        super(R.layout.bottom_filter_tab_dialog, airFilterContentBeans);
    }

    @Override
    public void convert(BaseViewHolder helper, ContentAirFilterBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        if (item.isSelected()) {
            tvName.setSelected(true);
        } else {
            tvName.setSelected(false);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //监听和数据都设置
                if (listener != null) {
                    // Called before the flags change, so a listener that reads the data here still
                    // sees the previous tab as selected.
                    listener.onTabSelected(helper.getAdapterPosition());
                }
                //刷新item
                for (ContentAirFilterBean bean : items) {
                    bean.setSelected(false);
                }
                item.setSelected(true);
                // A full redraw is needed because the previously selected row, wherever it sits,
                // must be bound again to drop its selected look.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 刷新监听器
     */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * 设置刷新监听器
     */
    public void setListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

}
