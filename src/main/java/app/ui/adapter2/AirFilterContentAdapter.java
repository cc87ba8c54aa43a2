/*
 * Shows filter options as rows with a name and a check image, and lets several be picked at once,
 * with index 0 treated as the "不限" (no limit) choice that excludes the rest. Each click edits the
 * selected flags on the shared beans and reports the row position to the listener. It then redraws
 * every row, so convert reads the flags back on the next bind.
 */
package app.ui.adapter2;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.ContentAirFilterBean;

import java.util.List;

public class AirFilterContentAdapter extends BaseQuickAdapter<ContentAirFilterBean, BaseViewHolder> {
    /**
     * Same list the adapter renders, read after the superclass constructor has stored it; click
     * handlers change its beans in place.
     */
    public final List<ContentAirFilterBean> items = getData();
    public OnContentSelectedListener listener;

    public AirFilterContentAdapter(List<ContentAirFilterBean> airFilterContentBeans) {
        super(R.layout.bottom_filter_tab_content_dialog, airFilterContentBeans);
    }

    @Override
    public void convert(BaseViewHolder helper, ContentAirFilterBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivSelect = helper.getView(R.id.iv_select);
        tvName.setText(item.getName());
        //判断展示
        if (item.isSelected()) {
            tvName.setSelected(true);
            ivSelect.setBackgroundResource(R.drawable.chbox_select);
        } else {
            tvName.setSelected(false);
            ivSelect.setBackgroundResource(R.drawable.trunk_oval_45r_ffffff_stoke_dbdbdb);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "不限" clears every entry with a different name, while choosing any other
                // entry clears index 0, which therefore has to hold "不限". With [不限, A, B] and A
                // on, tapping B leaves A on, turns 不限 off and toggles B on.
                if (TextUtils.equals("不限", item.getName())) {
                    for (ContentAirFilterBean bean : items) {
                        //名称与点击的item一致时不改变
                        if (!TextUtils.equals(bean.getName(), item.getName())) {
                            //当前列表中的item置为未选中状态
                            bean.setSelected(false);
                        }
                    }
                } else {
                    //不限置为未选中状态
                    items.get(0).setSelected(false);
                }
                //反选当前item
                item.setSelected(!item.isSelected());
                //监听和数据都设置
                if (listener != null) {
                    // Runs after the flags change but before the redraw, so the listener already
                    // sees the new selection.
                    listener.onContentSelected(helper.getAdapterPosition());
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 刷新监听器
     */
    public interface OnContentSelectedListener {
        void onContentSelected(int position);
    }

    /**
     * 设置刷新监听器
     */
    public void setListener(OnContentSelectedListener listener) {
        this.listener = listener;
    }

}
