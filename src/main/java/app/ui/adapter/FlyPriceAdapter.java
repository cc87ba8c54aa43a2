package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.AirPricesList;

import app.core.SessionStore;

import java.util.ArrayList;

/**
 * Binds one price row per passenger kind in an order price dialog. Each field of an AirPricesList
 * item is shown as a "¥"-prefixed string. The service-fee label is chosen from the logged-in
 * user's isTC flag, read through SessionStore, so this expects a stored session.
 */
public class FlyPriceAdapter extends BaseQuickAdapter<AirPricesList, BaseViewHolder> {

    public FlyPriceAdapter(ArrayList<AirPricesList> data) {
        super(R.layout.fragment_dialog_fly_order_price_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AirPricesList item) {
        int position = helper.getAdapterPosition();
        View line = helper.getView(R.id.divider);
        // Hides the divider on the first row only, so lines appear only between rows.
        if (position == 0) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTotal = helper.getView(R.id.tv_total);
        TextView tvFare = helper.getView(R.id.tv_fare);
        TextView tvTaxFare = helper.getView(R.id.tv_tax_fare);
        TextView tvRebateFare = helper.getView(R.id.tv_rebate_fare);
        TextView tvKpFare = helper.getView(R.id.tv_kaipiao_fare);
        TextView tvService = helper.getView(R.id.tv_service);
        TextView tvSubService = helper.getView(R.id.tv_service_fee);

        tvName.setText(item.getPassengerKind());
        // String concatenation shows each amount as the item's value converted to text, after the
        // currency sign.
        tvTotal.setText("¥" + item.getSubTotal());
        tvFare.setText("¥" + item.getFare());
        tvTaxFare.setText("¥" + item.getTax());
        tvRebateFare.setText("¥" + item.getAgentFee());
        tvKpFare.setText("¥" + item.getServiceFee());
        // When isTC equals 1 the label carries the "(不含)" (not included) suffix; any other value
        // shows the plain service-fee label.
        tvService.setText(SessionStore.getInstance().getUserInfo().getIsTC() == 1 ? "服务费 (不含)" : "服务费");
        tvSubService.setText("¥" + item.getAppThirdServiceFee());
    }


}
