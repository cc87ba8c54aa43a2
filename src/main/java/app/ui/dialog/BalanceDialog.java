/*
 * newInstance packs the list into the arguments, onCreate reads it back into balances, and the
 * adapter built in onViewCreated reads that field for its count and its rows. onStart runs after
 * the view exists and restyles the window into a dimmed, full-width panel at the bottom. binding
 * is valid only between onCreateView and onDestroyView.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.Balance;

import app.ui.binding.PayTypeDialogBinding;

import java.io.Serializable;
import java.util.List;

/**
 * Bottom sheet for choosing which balance pays an order. The host activity must implement
 * BalanceSelectListener: a tapped row is reported to it and the sheet closes. The list travels in
 * the "data" argument, so it survives re-creation of the fragment.
 */
public class BalanceDialog extends DialogFragment {
    /**
     * Set in onCreate. getCount treats null as empty, but getItem, getView and onBalanceClick all
     * call get on it directly.
     */
    public List<Balance> balances;

    public PayTypeDialogBinding binding;

    /**
     * The framework needs the empty public constructor to re-create the fragment, so data must
     * come through newInstance and not through constructor arguments.
     */
    public BalanceDialog() {
    }

    public static BalanceDialog newInstance(List<Balance> balances) {
        BalanceDialog instance = new BalanceDialog();
        instance.setCancelable(true);
        Bundle args = new Bundle();
        // This cast throws ClassCastException unless the list implements Serializable, as
        // ArrayList does.
        args.putSerializable("data", (Serializable) balances);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        // Relies on the arguments set by newInstance; a fragment created without arguments throws
        // a NullPointerException here.
        balances = (List<Balance>) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without the container; placement and size are set on the window in onStart
        // instead.
        binding = PayTypeDialogBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.listView.setAdapter(new BalanceAdapter());
        binding.listView.setOnItemClickListener((parent, itemView, position, id) -> onBalanceClick(position));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the destroyed view tree is not kept while the fragment instance lives
        // on.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets the layout's own background show instead of the
            // dialog theme's.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            // Dims everything behind the sheet to 0.4 on the 0 to 1 scale.
            params.dimAmount = 0.4f;
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    private void onBalanceClick(int position) {
        // A host that does not implement the listener gets no callback, but the sheet still
        // closes.
        if (getActivity() instanceof BalanceSelectListener) {
            ((BalanceSelectListener) getActivity()).onBalanceSelected(balances.get(position));
        }
        dismiss();
    }

    /**
     * Same labels as the pay sheet: kind 5 is the credit line, kind 8 the wallet; other kinds show
     * the name sent by the server.
     */
    public static String getPayKindName(Balance balance) {
        // For example, a Balance with payKind 5 gets a fixed label, while payKind 3 shows getName
        // as sent.
        if (balance.getPayKind() == 5) {
            return "东立额度";
        } else if (balance.getPayKind() == 8) {
            return "东立钱包";
        }
        return balance.getName();
    }

    public class BalanceAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public BalanceAdapter() {
            // Uses the fragment's inflater, which is why the adapter is created in onViewCreated,
            // once the fragment is attached.
            this.inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return balances == null ? 0 : balances.size();
        }

        @Override
        public Object getItem(int position) {
            return balances.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so the id passed to the item click listener equals
            // the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when there is one; the two text views are looked up again on
            // every call.
            View itemView = convertView;
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.fragment_dialog_pay_type_item, parent, false);
            }
            Balance balance = balances.get(position);
            TextView nameText = itemView.findViewById(R.id.tv_pay_type);
            TextView balanceText = itemView.findViewById(R.id.tv_balance);
            nameText.setText(getPayKindName(balance));
            // The amount is concatenated as getBalance returns it, with no rounding or formatting.
            balanceText.setText("额度：¥" + balance.getBalance());
            return itemView;
        }
    }

    /**
     * Implemented by the host activity that shows this dialog.
     */
    public interface BalanceSelectListener {
        void onBalanceSelected(Balance balance);
    }
}
