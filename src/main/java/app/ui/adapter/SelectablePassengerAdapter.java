/*
 * Shows passengers as rows with a checkbox image, name, kind, ID number and optional remark, and
 * lets each passenger be toggled on its own. A tap on the checkbox flips the entry's selected flag
 * in place, reports the entry to the optional listener and refreshes the list so every checkbox
 * image is redrawn from its flag. Unlike a single-choice list, other entries are never cleared, so
 * any number of passengers can be selected at once.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AppShoppingDPassengerInfo;

import java.text.MessageFormat;
import java.util.List;

/**
 * 选择乘机人适配器
 */
public class SelectablePassengerAdapter extends BaseQuickAdapter<AppShoppingDPassengerInfo, BaseViewHolder> {

    public OnPassengerSelectListener listener;

    public SelectablePassengerAdapter(List<AppShoppingDPassengerInfo> list) {
        super(R.layout.item_fly_passenger_select, list);
    }

    /**
     * The flag flips before the callback, so the listener sees the new state. For example, a
     * passenger that was unselected arrives with isSelected() returning true. The flag changes
     * even when no listener is set.
     */
    private void onSelectClicked(AppShoppingDPassengerInfo info, View view) {
        info.setSelected(!info.isSelected());
        if (listener != null) {
            listener.onPassengerSelected(info);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, AppShoppingDPassengerInfo info) {
        int adapterPosition = holder.getAdapterPosition();
        List<AppShoppingDPassengerInfo> list = this.getData();
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNameType = holder.getView(R.id.tv_name_type);
        TextView tvNameMessage = holder.getView(R.id.tv_name_message);
        ImageView ivDelete = holder.getView(R.id.iv_select);
        TextView tvBeizhu = holder.getView(R.id.tv_beizhu);

        // The image is picked from the stored flag on each bind, so after the refresh the checkbox
        // matches the data.
        if (info.isSelected()) {
            ivDelete.setImageResource(R.drawable.chbox_select);
        } else {
            ivDelete.setImageResource(R.drawable.chbox_unselect);
        }
        ivDelete.setOnClickListener(view -> {
            onSelectClicked(info, view);
        });

        tvName.setText(info.getShowName());
        // Only the three listed kinds set the label; any other value keeps the recycled view's
        // previous text.
        if (TextUtils.equals(info.getPassengerKind(), "成人")) {
            tvNameType.setText("成人");
        } else if (TextUtils.equals(info.getPassengerKind(), "儿童")) {
            tvNameType.setText("儿童");
        } else if (TextUtils.equals(info.getPassengerKind(), "婴儿")) {
            tvNameType.setText("婴儿");
        }
        // The remark comes from the passport remark field; an empty or null value hides the line,
        // so an earlier passenger's note is never left showing.
        if (!TextUtils.isEmpty(info.getPassPortRemark())) {
            tvBeizhu.setVisibility(View.VISIBLE);
            tvBeizhu.setText(MessageFormat.format("备注: {0}", info.getPassPortRemark()));
        } else {
            tvBeizhu.setVisibility(View.GONE);
        }
        tvNameMessage.setText(info.getShowIDNumber());
    }

    public void setListener(OnPassengerSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Called on each checkbox tap with the toggled passenger; the implementer reads isSelected()
     * for the new state.
     */
    public interface OnPassengerSelectListener {
        void onPassengerSelected(AppShoppingDPassengerInfo info);
    }
}
