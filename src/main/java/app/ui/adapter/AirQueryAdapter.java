/*
 * Binds each flight-fare row of a query result list, filling adult, child and infant prices from
 * the item's price entries and showing the approval flag, remark, route title and up to two
 * fare-band tabs. Click handlers set up in convert open bottom-sheet dialogs through the host
 * activity's support fragment manager: band details, reward details and return/change rules. A tap
 * on the booking view hands the whole item to the optional selection listener. Views are recycled,
 * so every visibility is set on both branches of each condition; otherwise a row would keep
 * another item's state.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.AirPricesList;
import com.meltevex.trip.entity.dto.AirQueryInfoList;
import com.meltevex.trip.entity.req.AppBandInfo;
import com.meltevex.trip.widget.dialog.BottomActiveDetailsDialog;
import com.meltevex.trip.widget.dialog.BottomRetrunChangeTicketExplainDialog;
import com.meltevex.trip.widget.dialog.BottomRewardDetailsDialog;
import com.meltevex.trip.widget.dialog.bean.ActiveDetailsBean;

import app.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AirQueryAdapter extends BaseQuickAdapter<AirQueryInfoList, BaseViewHolder> {
    /**
     * Activity whose support fragment manager shows every dialog opened from a row; it must be
     * non-null by the time any row view is tapped.
     */
    public BaseActivity host;

    /**
     * Optional booking callback; while it is null, taps on the booking view do nothing.
     */
    public OnAirQuerySelectedListener listener;

    public AirQueryAdapter(List<AirQueryInfoList> data, BaseActivity host) {
        super(R.layout.item_shape_price_order, data);
        this.host = host;
    }

    @Override
    public void convert(BaseViewHolder helper, AirQueryInfoList item) {
        int position = helper.getAdapterPosition();
        Context context = helper.itemView.getContext();

        TextView tvShapeName = (TextView) helper.getView(R.id.tv_shape_name);
        TextView tvTab1 = (TextView) helper.getView(R.id.tv_tab1);
        TextView tvTab2 = (TextView) helper.getView(R.id.tv_tab2);
        ImageView ivMore = (ImageView) helper.getView(R.id.iv_more);

        TextView tvPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tvAduTax = (TextView) helper.getView(R.id.tv_adu_tax);

        LinearLayout llChildPrice = (LinearLayout) helper.getView(R.id.ll_child_price);
        TextView tvChild = (TextView) helper.getView(R.id.tv_child);
        TextView tvChildPrice = (TextView) helper.getView(R.id.tv_child_price);
        TextView tvChildTax = (TextView) helper.getView(R.id.tv_child_tax);

        LinearLayout llBabyPrice = (LinearLayout) helper.getView(R.id.ll_baby_price);
        TextView tvBaby = (TextView) helper.getView(R.id.tv_baby);
        TextView tvBabyPrice = (TextView) helper.getView(R.id.tv_baby_price);
        TextView tvBabyTax = (TextView) helper.getView(R.id.tv_baby_tax);

        LinearLayout llAnotherMessage = (LinearLayout) helper.getView(R.id.ll_anoter_message);
        TextView tvRejectedClause = (TextView) helper.getView(R.id.tv_rejected_clause);
        TextView tvAwardClause = (TextView) helper.getView(R.id.tv_award_clause);
        TextView tvBeizhu = (TextView) helper.getView(R.id.tv_beizhu);
        TextView tvBooking = helper.getView(R.id.tv_booking);
        View viewLine = helper.getView(R.id.view_line);
        TextView tvApprove = (TextView) helper.getView(R.id.tv_approve);


        item.getRoutes();

        // The price list is iterated without a null check, so every item bound here must carry a
        // non-null price list.
        List<AirPricesList> pricesList = item.getPrices();

        boolean childPrice = false, babyPrice = false;
        // Each entry goes to the adult, child or infant row by an exact match on its
        // passenger-kind label, and a kind matching none of the three is skipped. If two entries
        // share a kind, the later one overwrites the earlier text. Only the child and infant
        // matches set a flag; the adult row is always left visible.
        for (AirPricesList temp : pricesList) {
            // String.valueOf gives the value's plain string form, so the price appears after the
            // currency sign with no rounding or grouping.
            String tempPrice = String.valueOf(temp.getSubTotal());
            String tempSc = String.valueOf(temp.getTax());

            if (TextUtils.equals("成人", temp.getPassengerKind())) {
                tvPrice.setText("¥" + tempPrice);
                tvAduTax.setText("税¥" + tempSc);
            } else if (TextUtils.equals("儿童", temp.getPassengerKind())) {
                tvChildPrice.setText("¥" + tempPrice);
                tvChildTax.setText("税¥" + tempSc);
                childPrice = true;
            } else if (TextUtils.equals("婴儿", temp.getPassengerKind())) {
                tvBabyPrice.setText("¥" + tempPrice);
                tvBabyTax.setText("¥税" + tempSc);
                babyPrice = true;
            }
        }

        if (!TextUtils.isEmpty(item.getApprovedFlag())) {
            tvApprove.setVisibility(View.VISIBLE);
            tvApprove.setText(item.getApprovedFlag());
        } else {
            tvApprove.setVisibility(View.GONE);
        }

        // INVISIBLE hides a missing child or infant price but keeps its space reserved, unlike
        // GONE. Both branches are needed because a recycled row may have shown the block for an
        // earlier item.
        if (!childPrice) {
            llChildPrice.setVisibility(View.INVISIBLE);
        } else {
            llChildPrice.setVisibility(View.VISIBLE);
        }
        if (!babyPrice) {
            llBabyPrice.setVisibility(View.INVISIBLE);
        } else {
            llBabyPrice.setVisibility(View.VISIBLE);
        }

        // The remark text and the divider above it are shown or hidden together, so an empty
        // remark leaves no stray line.
        if (!TextUtils.isEmpty(item.getRemark())) {
            tvBeizhu.setText("备注: " + item.getRemark());
            tvBeizhu.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tvBeizhu.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        List<AppBandInfo> bandList = item.getBandList();
        // All three band views are reset first. A null list then leaves no tabs from a previously
        // bound item, and an empty list matches none of the size branches below and keeps them
        // hidden.
        tvTab1.setVisibility(View.GONE);
        tvTab2.setVisibility(View.GONE);
        ivMore.setVisibility(View.GONE);
        if (bandList != null) {
            // 判断一下是否有展示
            if (bandList.size() == 1) {
                tvTab1.setVisibility(View.VISIBLE);
                tvTab2.setVisibility(View.GONE);
                ivMore.setVisibility(View.GONE);

                tvTab1.setText(bandList.get(0).getBandName());
            } else if (bandList.size() == 2) {
                tvTab1.setVisibility(View.VISIBLE);
                tvTab2.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.GONE);

                AppBandInfo tempBandInfo1 = bandList.get(0);
                AppBandInfo tempBandInfo2 = bandList.get(1);
                tvTab1.setText(tempBandInfo1.getBandName());
                tvTab2.setText(tempBandInfo2.getBandName());
            } else if (bandList.size() >= 3) {
                tvTab1.setVisibility(View.VISIBLE);
                tvTab2.setVisibility(View.VISIBLE);
                ivMore.setVisibility(View.VISIBLE);

                AppBandInfo tempBandInfo1 = bandList.get(0);
                AppBandInfo tempBandInfo2 = bandList.get(1);
                tvTab1.setText(tempBandInfo1.getBandName());
                tvTab2.setText(tempBandInfo2.getBandName());
            }

            // The detail list is built from every band, not just the two shown, so any of the
            // three views opens the full set.
            ArrayList<ActiveDetailsBean> activeDetailsList = new ArrayList<>();
            for (AppBandInfo bandInfo : bandList) {
                ActiveDetailsBean tempApache = new ActiveDetailsBean();
                tempApache.setTabName(bandInfo.getBandName());
                tempApache.setTabContent(bandInfo.getBandDescription());
                activeDetailsList.add(tempApache);
            }
            // These listeners are bound only when the band list is non-null. All three handlers
            // open the same dialog with the same list.
            tvTab1.setOnClickListener(v -> showBandDetailsFirst(activeDetailsList, v));
            tvTab2.setOnClickListener(v -> showBandDetailsSecond(activeDetailsList, v));
            ivMore.setOnClickListener(v -> showBandDetailsThird(activeDetailsList, v));
        }

        tvShapeName.setText(item.getRouteTitle());

        tvAwardClause.setOnClickListener((v) -> showRewardDetails(pricesList, v));

        tvRejectedClause.setOnClickListener((v) -> showReturnChangeRules(item, v));

        tvBooking.setOnClickListener((v) -> notifySelected(item, v));
    }

    /**
     * Each of the three band handlers builds a fresh dialog from the list and shows it with an
     * empty tag; the tapped view is not used.
     */
    private void showBandDetailsFirst(ArrayList<ActiveDetailsBean> activeList, View view) {
        BottomActiveDetailsDialog dialog = BottomActiveDetailsDialog.newInstance(activeList);
        dialog.show(host.getSupportFragmentManager(), "");
    }

    private void showBandDetailsSecond(ArrayList<ActiveDetailsBean> activeList, View view) {
        BottomActiveDetailsDialog dialog = BottomActiveDetailsDialog.newInstance(activeList);
        dialog.show(host.getSupportFragmentManager(), "");
    }

    private void showBandDetailsThird(ArrayList<ActiveDetailsBean> activeList, View view) {
        BottomActiveDetailsDialog dialog = BottomActiveDetailsDialog.newInstance(activeList);
        dialog.show(host.getSupportFragmentManager(), "");
    }

    private void showRewardDetails(List<AirPricesList> priceList, View view) {
        // The prices are copied into a new ArrayList because that is the list type the reward
        // dialog's factory is given.
        ArrayList<AirPricesList> airPricesList = new ArrayList<>();
        airPricesList.addAll(priceList);
        BottomRewardDetailsDialog rewardDetailsDialog = BottomRewardDetailsDialog.newInstance(airPricesList);
        rewardDetailsDialog.show(host.getSupportFragmentManager(), "");
    }

    /**
     * The whole query item goes to the return/change rules dialog, which reads its rules from it.
     */
    private void showReturnChangeRules(AirQueryInfoList item, View view) {
        BottomRetrunChangeTicketExplainDialog.newInstance(item).show(host.getSupportFragmentManager(), "");
    }

    private void notifySelected(AirQueryInfoList item, View view) {
        // The field is read once into a local, so the null check and the call use the same
        // listener reference.
        OnAirQuerySelectedListener listener = this.listener;
        if (listener != null) {
            listener.onSelected(item);
        }
    }

    public void setListener(OnAirQuerySelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the screen that owns the list to receive the item whose booking view was
     * tapped.
     */
    public interface OnAirQuerySelectedListener {
        void onSelected(AirQueryInfoList item);
    }
}
