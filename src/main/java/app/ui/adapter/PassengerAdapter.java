/*
 * Shows a plain list of passenger names, each with a delete icon that removes the entry and
 * refreshes all rows. A divider appears under every row except the last.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.GuestSimple;

import java.util.List;

public class PassengerAdapter extends BaseQuickAdapter<GuestSimple, BaseViewHolder> {

    public PassengerAdapter(List<GuestSimple> data) {
        super(R.layout.item_client_passenger, data);
    }

    private void removePassenger(final List data, int position, final View v) {
        data.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder helper, GuestSimple item) {
        final int position = helper.getAdapterPosition();
        final List data = getData();

        final TextView tvName = helper.getView(R.id.tv_name);
        final ImageView ivDelete = helper.getView(R.id.iv_delete);
        final View divider = helper.getView(R.id.divider);
        // INVISIBLE hides the last divider but keeps its space, so row heights stay equal. After a
        // removal, the full refresh moves the hidden divider to the new last row.
        if (position == getItemCount() - 1) {
            divider.setVisibility(View.INVISIBLE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        ivDelete.setOnClickListener(v -> {
            removePassenger(data, position, v);
        });

        tvName.setText(item.getShowName());
    }


}
