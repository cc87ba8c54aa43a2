/*
 * Lists the chosen passengers with name, passenger kind, ID number and an optional remark, plus a
 * delete icon on each row. Deleting removes the entry from the adapter's own data list, tells the
 * registered listener, then rebinds every row.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.GuestSimple;

import java.text.MessageFormat;
import java.util.List;

public class FlyPassengerAdapter extends BaseQuickAdapter<GuestSimple, BaseViewHolder> {

    /**
     * Optional callback fired after each removal, before the list refreshes; when it is null,
     * removal still happens without notice.
     */
    public OnPassengerRemovedListener passengerRemovedListener;
    public interface OnPassengerRemovedListener {
        void onPassengerRemoved();
    }
    public void setOnPassengerRemovedListener(OnPassengerRemovedListener listener) {
        this.passengerRemovedListener = listener;
    }

    public FlyPassengerAdapter(List<GuestSimple> data) {
        super(R.layout.item_fly_passenger, data);
    }

    /**
     * Removes by index from the list returned by getData(), then calls notifyDataSetChanged. That
     * rebinds every row, so the positions captured in the click handlers match the shortened list.
     */
    private void removePassenger(final List data, int position, final View v) {
        data.remove(position);
        if (passengerRemovedListener != null) {
            passengerRemovedListener.onPassengerRemoved();
        }
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, GuestSimple appPassengerVM) {
        int position = helper.getAdapterPosition();
        final List data = getData();
        final TextView tvName = helper.getView(R.id.tv_name);
        final TextView tvNameType = helper.getView(R.id.tv_name_type);
        final TextView tvNameMessage = helper.getView(R.id.tv_name_message);
        final ImageView ivDelete = helper.getView(R.id.iv_delete);
        final TextView tvBeizhu = helper.getView(R.id.tv_beizhu);
        // The handler captures the position as of this bind. It stays correct only because each
        // removal triggers a full rebind.
        ivDelete.setOnClickListener(v -> {
            removePassenger(data, position, v);
        });
        tvName.setText(appPassengerVM.getShowName());

        // Only these three kind values set the label; any other value leaves whatever text the
        // view already had.
        if (TextUtils.equals(appPassengerVM.getPassengerKind(), "成人")) {
            tvNameType.setText("成人");
        } else if (TextUtils.equals(appPassengerVM.getPassengerKind(), "儿童")) {
            tvNameType.setText("儿童");
        } else if (TextUtils.equals(appPassengerVM.getPassengerKind(), "婴儿")) {
            tvNameType.setText("婴儿");
        }

        // The remark line appears with its prefix only when the remark is non-empty and is hidden
        // for null or empty.
        if (!TextUtils.isEmpty(appPassengerVM.getPersonRemark())) {
            tvBeizhu.setVisibility(View.VISIBLE);
            tvBeizhu.setText(MessageFormat.format("备注: {0}", appPassengerVM.getPersonRemark()));
        } else {
            tvBeizhu.setVisibility(View.GONE);
        }

        tvNameMessage.setText(appPassengerVM.getShowIDNumber());

    }


}
