/*
 * Binds supplier fare offers for a chosen flight product as a single-choice list. Each row shows a
 * checkbox, an approval marker, prices per passenger type code, the fare basis as the cabin label,
 * a remark and fare-band tabs. Tapping a checkbox clears every item's selected flag, marks the
 * tapped item, tells the listener and redraws all rows. The detail dialogs are the ones also used
 * for flight query rows, so supplier prices and rules are first converted into the flight DTO
 * types those dialogs accept.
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
import com.meltevex.trip.entity.bean.AppSupplierRateInfo;
import com.meltevex.trip.entity.bean.AppSupplierRatePriceInfo;
import com.meltevex.trip.entity.dto.AirPricesList;
import com.meltevex.trip.entity.dto.AirQueryInfoList;
import com.meltevex.trip.entity.req.AppBandInfo;
import com.meltevex.trip.entity.req.AppChangeRuleDInfo;
import com.meltevex.trip.entity.req.AppReturnRuleDInfo;
import com.meltevex.trip.ui.flight.SelectedProductSpecActivity;
import com.meltevex.trip.widget.dialog.BottomActiveDetailsDialog;
import com.meltevex.trip.widget.dialog.BottomRetrunChangeTicketExplainDialog;
import com.meltevex.trip.widget.dialog.BottomRewardDetailsDialog;
import com.meltevex.trip.widget.dialog.bean.ActiveDetailsBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SupplierRateAdapter extends BaseQuickAdapter<AppSupplierRateInfo, BaseViewHolder> {
    /**
     * Activity whose support fragment manager shows the band, reward and rule dialogs; it must be
     * set before any row view is tapped.
     */
    public SelectedProductSpecActivity host;

    /**
     * Optional; when it is null, selection still updates the flags and redraws, but no one is
     * notified.
     */
    public SupplierRateAdapter.OnSupplierSelectedListener listener;

    public SupplierRateAdapter(List<AppSupplierRateInfo> data, SelectedProductSpecActivity host) {
        super(R.layout.item_shape_pnr_price_order, data);
        this.host = host;
    }

    @Override
    public void convert(BaseViewHolder helper, AppSupplierRateInfo item) {
        int position = helper.getAdapterPosition();
        // This is the adapter's live data list, so the checkbox handler below clears flags on the
        // current items at tap time.
        List<AppSupplierRateInfo> data = getData();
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
        View viewLine = helper.getView(R.id.view_line);
        TextView tvIsVerify = (TextView) helper.getView(R.id.tv_is_verify);
        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);

        if (item.isNeedApprove()) {
            tvIsVerify.setVisibility(View.VISIBLE);
        } else {
            tvIsVerify.setVisibility(View.GONE);
        }

        if (item.isSelected()) {
            ivIcon.setImageResource(R.drawable.chbox_select);
        } else {
            ivIcon.setImageResource(R.drawable.chbox_unselect);
        }
        // Single choice: every flag is cleared before the tapped item is set. The listener fires
        // before the full redraw, so each row's checkbox icon is then refreshed from its flag.
        ivIcon.setOnClickListener(v -> {
            for (AppSupplierRateInfo temp : data) {
                temp.setSelected(false);
            }
            item.setSelected(true);
            if (listener != null) {
                listener.onSelected(item);
            }
            notifyDataSetChanged();
        });

        List<AppSupplierRatePriceInfo> priceList = item.getPriceList();

        boolean childPrice = false, babyPrice = false, adultPrice = false;
        // Entries are routed by passenger type code (ADU, CHD, INF), and any other code is
        // ignored. A later entry with the same code overwrites the earlier text. Only an ADU match
        // turns on the band tabs further down.
        for (AppSupplierRatePriceInfo temp : priceList) {
            String tempPrice = String.valueOf(temp.getSubTotal());
            String tempSc = String.valueOf(temp.getTax());
            if (TextUtils.equals("ADU", temp.getPassengerTypeCode())) {
                tvPrice.setText("¥" + tempPrice);
                tvAduTax.setText("税¥" + tempSc);
                adultPrice = true;
            } else if (TextUtils.equals("CHD", temp.getPassengerTypeCode())) {
                tvChildPrice.setText("¥" + tempPrice);
                tvChildTax.setText("税¥" + tempSc);
                childPrice = true;
            } else if (TextUtils.equals("INF", temp.getPassengerTypeCode())) {
                tvBabyPrice.setText("¥" + tempPrice);
                tvBabyTax.setText("¥税" + tempSc);
                babyPrice = true;
            }
        }
        // INVISIBLE keeps the child and infant blocks' space when their price is absent; both
        // branches run so a recycled row drops another item's state.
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

        if (!TextUtils.isEmpty(item.getRemark())) {
            tvBeizhu.setText("备注: " + item.getRemark());
            tvBeizhu.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tvBeizhu.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        // The cabin label comes only from the first price entry, with every semicolon stripped, so
        // a fare basis "Y;" is shown as "舱位 Y". When the first entry has no fare basis, the title
        // is left as it was.
        if (priceList.size() > 0) {
            AppSupplierRatePriceInfo tempPriceInfo = priceList.get(0);
            if (!TextUtils.isEmpty(tempPriceInfo.getFareBasis())) {
                tvShapeName.setText(MessageFormat.format("舱位 {0}", tempPriceInfo.getFareBasis().replace(";", "")));
            }
        }

        if (adultPrice) {
            // The bands are read from the first price entry, not from the entry that matched ADU.
            // When there are no bands, none of the size branches below applies and the tabs keep
            // their previous visibility.
            List<AppBandInfo> bandList = priceList.get(0).getBandList();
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

            // The detail list holds every band, so each of the three views opens the same full
            // list in the same dialog.
            ArrayList<ActiveDetailsBean> activeDetailsList = new ArrayList<>();
            for (AppBandInfo bandInfo : bandList) {
                ActiveDetailsBean tempApache = new ActiveDetailsBean();
                tempApache.setTabName(bandInfo.getBandName());
                tempApache.setTabContent(bandInfo.getBandDescription());
                activeDetailsList.add(tempApache);
            }
            tvTab1.setOnClickListener(v -> showBandDetailsFirst(activeDetailsList, v));
            tvTab2.setOnClickListener(v -> showBandDetailsSecond(activeDetailsList, v));
            ivMore.setOnClickListener(v -> showBandDetailsThird(activeDetailsList, v));
        } else {
            tvTab1.setVisibility(View.GONE);
            tvTab2.setVisibility(View.GONE);
            ivMore.setVisibility(View.GONE);
        }

        tvAwardClause.setOnClickListener((v) -> showRewardDetails(priceList, v));

        tvRejectedClause.setOnClickListener((v) -> showReturnChangeRules(item, v));
    }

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

    private void showRewardDetails(List<AppSupplierRatePriceInfo> priceList, View view) {
        // Each supplier price entry is copied field by field into a new flight price object,
        // because the reward dialog is given a list of that type. Fields not copied here stay at
        // their defaults in the copy.
        ArrayList<AirPricesList> airPricesList = new ArrayList<>();
        for (AppSupplierRatePriceInfo tempPriceInfo : priceList) {
            AirPricesList temp = new AirPricesList();
            temp.setAgentFee(tempPriceInfo.getAgentFee());
            temp.setAppThirdServiceFee(tempPriceInfo.getThirdServiceFee());
            temp.setFare(tempPriceInfo.getFare());
            temp.setBandList(tempPriceInfo.getBandList());
            temp.setFareBasis(tempPriceInfo.getFareBasis());
            temp.setPassengerCount(tempPriceInfo.getPassengerCount());
            temp.setPassengerKind(tempPriceInfo.getPassengerKind());
            temp.setPassengerTypeCode(tempPriceInfo.getPassengerTypeCode());
            temp.setPriceRuleId(tempPriceInfo.getPriceRuleId());
            temp.setRateID(tempPriceInfo.getRateID());
            temp.setServiceFee(tempPriceInfo.getServiceFee());
            temp.setSubTotal(tempPriceInfo.getSubTotal());
            temp.setTax(tempPriceInfo.getTax());
            airPricesList.add(temp);
        }
        BottomRewardDetailsDialog rewardDetailsDialog = BottomRewardDetailsDialog.newInstance(airPricesList);
        rewardDetailsDialog.show(host.getSupportFragmentManager(), "");
    }

    /**
     * A fresh flight query item carrying only the return and change rules is built, because the
     * rules dialog takes that type. All its other fields are left unset.
     */
    private void showReturnChangeRules(AppSupplierRateInfo item, View view) {
        List<AppReturnRuleDInfo> returnRules = item.getReturnRules();
        List<AppChangeRuleDInfo> changeRules = item.getChangeRules();
        AirQueryInfoList temp = new AirQueryInfoList();
        temp.setReturnRules(returnRules);
        temp.setChangeRules(changeRules);

        BottomRetrunChangeTicketExplainDialog.newInstance(temp).show(host.getSupportFragmentManager(), "");
    }

    public void setListener(SupplierRateAdapter.OnSupplierSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owning screen to learn which offer was just marked selected; it is called
     * after the flags change and before the list redraws.
     */
    public interface OnSupplierSelectedListener {
        void onSelected(AppSupplierRateInfo info);
    }
}
