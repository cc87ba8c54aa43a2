/*
 * Shows issued-ticket passengers with name, kind, ID type and number, ticket numbers, policy
 * number, a status badge and an optional remark that opens in a dialog. The badge reflects the
 * sale, refund and change flags. When a refund or change applies, the badge becomes clickable and
 * forwards the passenger to onReturn or onChange. The notice text forwards to onNotice on every
 * bind. Each of these three handlers drops the call when no listener is set.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AppShoppingDPassengerInfo;

import app.ui.dialog.SimpleDialog;

import java.text.MessageFormat;
import java.util.List;

/**
 * 已出票-乘机人 适配器
 */
public class TicketPassengerAdapter extends BaseQuickAdapter<AppShoppingDPassengerInfo, BaseViewHolder> {

    /**
     * Set through the public field or setListener and read at click time, so a listener assigned
     * after binding still receives taps.
     */
    public OnTicketActionListener listener;


    public TicketPassengerAdapter(List<AppShoppingDPassengerInfo> list) {
        super(R.layout.item_fly_passenger_no_select, list);
    }

    private void onReturnClicked(AppShoppingDPassengerInfo info, View view) {
        if (listener != null) {
            listener.onReturn(info);
        }
    }

    private void onChangeClicked(AppShoppingDPassengerInfo info, View view) {
        if (listener != null) {
            listener.onChange(info);
        }
    }

    private void onNoticeClicked(AppShoppingDPassengerInfo info, View view) {
        if (listener != null) {
            listener.onNotice(info);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, AppShoppingDPassengerInfo info) {
        int adapterPosition = holder.getAdapterPosition();
        List<AppShoppingDPassengerInfo> list = this.getData();
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvNameType = holder.getView(R.id.tv_name_type);
        TextView tvNameMessage = holder.getView(R.id.tv_name_message);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        TextView tvBeizhu = holder.getView(R.id.tv_beizhu);
        TextView tvCardType = holder.getView(R.id.tv_card_type);
        ConstraintLayout llBeizhuMessage = holder.getView(R.id.ll_beizhu_message);
        LinearLayout llTicketNum = holder.getView(R.id.ll_ticket_num);
        TextView tvTicketNum = holder.getView(R.id.tv_ticket_num);
        LinearLayout llTicketNum2 = holder.getView(R.id.ll_ticket_num2);
        TextView tvTicketNum2 = holder.getView(R.id.tv_ticket_num2);
        LinearLayout llInsurance = holder.getView(R.id.ll_insurance);
        TextView tvInsurance = holder.getView(R.id.tv_insurance);
        TextView tvTicketStatus = holder.getView(R.id.tv_ticket_status);
        TextView tvNotice = holder.getView(R.id.tv_notice);
        TextView tvOrderType = holder.getView(R.id.tv_order_type);
        TextView tvInsuranceTitle = holder.getView(R.id.tv_insuance_title);
        // Trace: isSale 1 first applies the issued style and removes any click handler a recycled
        // view may hold. isReturn 1 then replaces it with the refund status name and the onReturn
        // click; otherwise isChange 1 applies the change status and the onChange click. If both
        // flags are 1, only the refund state shows. Any isSale other than 1 hides the badge.
        if(info.getIsSale() == 1){
            tvOrderType.setVisibility(View.VISIBLE);
            tvOrderType.setText("已出票");
            tvOrderType.setTextColor(getContext().getResources().getColor(R.color.color6ACD82));
            tvOrderType.setBackgroundResource(R.drawable.trunk_bg_2r_6acd82_stoke);
            tvOrderType.setOnClickListener(null);
            if(info.getIsReturn() == 1){
                tvOrderType.setText(info.getReturnStatusName());
                tvOrderType.setTextColor(getContext().getResources().getColor(R.color.color838383));
                tvOrderType.setBackgroundResource(R.drawable.trunk_bg_2r_838383_stoke);
                tvOrderType.setOnClickListener(view -> onReturnClicked(info,view));
            }else if(info.getIsChange() == 1){
                tvOrderType.setText(info.getChangeStatusName());
                tvOrderType.setTextColor(getContext().getResources().getColor(R.color.colorEB4E4E));
                tvOrderType.setBackgroundResource(R.drawable.trunk_bg_2r_eb4e4e_stoke);
                tvOrderType.setOnClickListener(view -> onChangeClicked(info,view));
            }
        }else {
            tvOrderType.setVisibility(View.GONE);
        }

        tvNotice.setOnClickListener(view -> {
            onNoticeClicked(info,view);
        });

        // The ticket text is set either way; only the row's visibility depends on whether a ticket
        // number exists.
        if (TextUtils.isEmpty(info.getTicketNo())) {
            llTicketNum.setVisibility(View.GONE);
        } else {
            llTicketNum.setVisibility(View.VISIBLE);
        }
        tvTicketNum.setText(info.getTicketNo());
        tvTicketNum2.setText(info.getNewTicketNo());
        // The second ticket row needs both the "往返" trip kind and a non-empty new ticket number.
        // For example, a one-way trip that has a new ticket number still hides the row.
        if (TextUtils.equals(info.getTripKind(), "往返")) {
            if (TextUtils.isEmpty(info.getNewTicketNo())) {
                llTicketNum2.setVisibility(View.GONE);
            } else {
                llTicketNum2.setVisibility(View.VISIBLE);
            }
        } else {
            llTicketNum2.setVisibility(View.GONE);
        }
        // The policy row and its title are filled only when a policy number exists; otherwise the
        // row is hidden.
        if (TextUtils.isEmpty(info.getInsureanceTicketNo())) {
            llInsurance.setVisibility(View.GONE);
        } else {
            llInsurance.setVisibility(View.VISIBLE);
            tvInsuranceTitle.setText("保单号");
            tvInsurance.setText(info.getInsureanceTicketNo());
        }
        tvName.setText(info.getShowName());
        // Only the three listed kinds set the label; other values keep the recycled view's
        // previous text.
        if (TextUtils.equals(info.getPassengerKind(), "成人")) {
            tvNameType.setText("成人");
        } else if (TextUtils.equals(info.getPassengerKind(), "儿童")) {
            tvNameType.setText("儿童");
        } else if (TextUtils.equals(info.getPassengerKind(), "婴儿")) {
            tvNameType.setText("婴儿");
        }
        // The click handler is attached only when a remark exists. Tapping it opens a SimpleDialog
        // titled "备注" that shows the full remark, with a single "确定" button whose handler is null.
        // With no remark the whole block is hidden, so a handler left from an earlier bind can't
        // be reached.
        if (!TextUtils.isEmpty(info.getPassPortRemark())) {
            llBeizhuMessage.setVisibility(View.VISIBLE);
            tvBeizhu.setText(MessageFormat.format("{0}", info.getPassPortRemark()));
            llBeizhuMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SimpleDialog simpleDialog = new SimpleDialog(TicketPassengerAdapter.this.getContext());
                    simpleDialog.setTitle("备注");
                    simpleDialog.setContent(info.getPassPortRemark());
                    simpleDialog.setRightButton("确定", null);
                    simpleDialog.show();
                }
            });
        } else {
            llBeizhuMessage.setVisibility(View.GONE);
        }
        // The ID type and number come from the record's display getters.
        tvCardType.setText(info.getShowIDKind());
        tvNameMessage.setText(info.getShowIDNumber());
    }

    public void setListener(OnTicketActionListener listener) {
        this.listener = listener;
    }

    /**
     * Each method receives the bound passenger. onReturn and onChange fire only from a badge in
     * refund or change state, and onNotice fires from the notice text.
     */
    public interface OnTicketActionListener {
        void onNotice(AppShoppingDPassengerInfo info);
        void onReturn(AppShoppingDPassengerInfo info);
        void onChange(AppShoppingDPassengerInfo info);
    }
}
