/*
 * Binds company guest records into passenger rows showing name, passenger kind, ID number and an
 * optional remark line. Each bind wires the delete icon to onDeleteClicked, which removes the
 * entry from the adapter's data list from getData(), notifies the optional OnGuestRemovedListener
 * and then refreshes every row. The delete icon is set to GONE on each bind, so the removal path
 * runs only if something else makes the icon visible.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AgentCompanyGuestInfo;

import java.text.MessageFormat;
import java.util.List;

/**
 * 公出客
 */
public class CompanyGuestAdapter extends BaseQuickAdapter<AgentCompanyGuestInfo, BaseViewHolder> {

    /**
     * Optional callback read at click time; when it is null the row is still removed and only the
     * notification is skipped.
     */
    public OnGuestRemovedListener listener;

    public CompanyGuestAdapter(List<AgentCompanyGuestInfo> list) {
        super(R.layout.item_fly_passenger, list);
    }

    /**
     * Removes by the position captured when the row was bound. The listener runs after removal, so
     * it sees the shortened list, and the full refresh then rebinds every remaining row, giving
     * each delete click its new position.
     */
    private void onDeleteClicked(List<AgentCompanyGuestInfo> list, int adapterPosition, View view) {
        list.remove(adapterPosition);
        if (listener != null) {
            listener.onGuestRemoved();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, AgentCompanyGuestInfo info) {
        int adapterPosition = holder.getAdapterPosition();
        List<AgentCompanyGuestInfo> list = this.getData();
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNameType = holder.getView(R.id.tv_name_type);
        TextView tvNameMessage = holder.getView(R.id.tv_name_message);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        TextView tvBeizhu = holder.getView(R.id.tv_beizhu);

        ivDelete.setVisibility(View.GONE);
        ivDelete.setOnClickListener(view -> {
            onDeleteClicked(list, adapterPosition, view);
        });

        tvName.setText(info.getShowName());
        // Only the three listed kind values set the label; any other value, including null, leaves
        // whatever text the recycled view held before.
        if (TextUtils.equals(info.getPassengerKind(), "成人")) {
            tvNameType.setText("成人");
        } else if (TextUtils.equals(info.getPassengerKind(), "儿童")) {
            tvNameType.setText("儿童");
        } else if (TextUtils.equals(info.getPassengerKind(), "婴儿")) {
            tvNameType.setText("婴儿");
        }

        // Both branches set visibility, so a recycled row never keeps the previous guest's remark;
        // an empty or null remark hides the line.
        if (!TextUtils.isEmpty(info.getPersonRemark())) {
            tvBeizhu.setVisibility(View.VISIBLE);
            tvBeizhu.setText(MessageFormat.format("备注: {0}", info.getPersonRemark()));
        } else {
            tvBeizhu.setVisibility(View.GONE);
        }
        tvNameMessage.setText(info.getShowIDNumber());
    }

    public interface OnGuestRemovedListener {
        void onGuestRemoved();
    }
}
