/*
 * Shows a bottom sheet with one fare row per passenger. newInstance stores the list in the
 * arguments; onCreate reads it back together with the session's TC flag. onCreateView inflates the
 * view binding and binds ButterKnife to its root, and onViewCreated wires the close icon and the
 * list adapter. onStart turns the window into a full-width, content-high panel at the bottom of
 * the screen over a dimmed background. Flight and train passengers are both rendered through the
 * adapter's single showFare helper.
 */
package app.trip.order.ui;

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
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.bean.AppShoppingDPassengerInfo;
import com.meltevex.trip.entity.dto.TrainOrderDetail;

import app.core.SessionStore;
import app.ui.binding.FareDetailBinding2;
import app.ui.binding.TrainOrderPriceBottomBinding;

import java.io.Serializable;
import java.util.List;

/**
 * Bottom sheet listing the fare breakdown for each passenger, train (TrainOrderDetail.Passenger)
 * or flight (AppShoppingDPassengerInfo). The list travels in the "data" argument, so it is still
 * there when the system re-creates the fragment.
 */
public class PassengerPriceDialog extends DialogFragment {
    /**
     * True when the logged-in user's isTC value equals 1. It chooses the service-fee label shown
     * in each row.
     */
    public boolean isTc;
    /**
     * Set from the "data" argument in onCreate. The adapter reads it directly, so it must be
     * non-null before the list is attached.
     */
    public List<?> passengers;

    public Unbinder unbinder;
    public TrainOrderPriceBottomBinding binding;

    public PassengerPriceDialog() {
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * The list object must be Serializable at runtime, or this cast throws ClassCastException. Its
     * elements are expected to be AppShoppingDPassengerInfo or TrainOrderDetail.Passenger.
     */
    public static PassengerPriceDialog newInstance(List<?> passengers){
        PassengerPriceDialog instance = new PassengerPriceDialog();
        instance.setCancelable(true);
        Bundle args = new Bundle();
        args.putSerializable("data", (Serializable) passengers);
        instance.setArguments(args);
        return instance;
    }
    public void initView() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
        binding.listView.setAdapter(new PassengerAdapter());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        // The session flag is read on every creation, including re-creation from saved state.
        isTc = SessionStore.getInstance().getUserInfo().getIsTC() == 1;
        passengers = (List<?>) getArguments().getSerializable("data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent; the size comes from the window params set in onStart.
        binding = TrainOrderPriceBottomBinding.inflate(inflater);
        LinearLayout contentView = binding.getRootView();
        unbinder = ButterKnife.bind(this, contentView);

        return contentView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        binding = null;
        // The binding is cleared and ButterKnife unbound here. Both are rebuilt by the next
        // onCreateView, which must run first so that unbinder is non-null.
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // A transparent window background means only the inflated layout is drawn over the dimmed
        // screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.4f;//设置对话框以外的透明度
            // Bottom gravity, MATCH_PARENT width and WRAP_CONTENT height produce a full-width
            // sheet as tall as its rows.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //        窗口高度自适应
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    public class PassengerAdapter extends BaseAdapter{
        public LayoutInflater inflater;

        public PassengerAdapter() {
            this.inflater = getLayoutInflater();
        }
        @Override
        public int getCount() {
            return passengers.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the passenger. Code that needs the passenger
            // reads passengers.get(i) instead.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            View itemView = convertView;
            if (itemView == null) {
                itemView = inflater.inflate(R.layout.fragment_dialog_train_order_price_item, viewGroup,false);
            }

            // The binding is rebuilt from the possibly recycled row on every call, so every field,
            // including divider visibility, is reset each time.
            FareDetailBinding2 binding = FareDetailBinding2.bind(itemView);
            // Only row 0 hides its divider, so dividers appear only between rows.
            if (i == 0) {
                binding.divider.setVisibility(View.GONE);
            } else {
                binding.divider.setVisibility(View.VISIBLE);
            }
            Object passenger = passengers.get(i);
            if (passenger instanceof AppShoppingDPassengerInfo) {
                AppShoppingDPassengerInfo item = (AppShoppingDPassengerInfo) passenger;
                showFare(binding, item.getShowName(), item.getTotal(), item.getFare(), item.getServiceFee(),
                        item.getAppThirdServiceFee());
            } else {
                // Any element that is not a flight passenger is cast to the train type, so an
                // element of any other type throws ClassCastException.
                TrainOrderDetail.Passenger item = (TrainOrderDetail.Passenger) passenger;
                showFare(binding, item.getShowName(), item.getTotal(), item.getFare(), item.getServiceFee(),
                        item.getAppThirdServiceFee());
            }
            return itemView;
        }

        private void showFare(FareDetailBinding2 binding, String name, Object total, Object fare,
                              Object serviceFee, Object thirdServiceFee) {
            binding.tvName.setText(name);
            // Concatenation turns each Object amount into text: a total of 350.5 shows as ¥350.5,
            // and a null shows as ¥null.
            binding.tvTotal.setText("¥" + total);
            binding.tvFare.setText("¥" + fare);
            binding.tvTechServiceFee.setText("¥" + serviceFee);
            // The label text depends on isTc; the amount shown next to it is always the
            // third-party service fee.
            binding.tvService.setText(isTc ? "服务费 (不含)" : "服务费");
            binding.tvServiceFee.setText("¥" + thirdServiceFee);
        }
    }

}
