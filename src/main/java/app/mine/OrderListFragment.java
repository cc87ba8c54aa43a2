package app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.meltevex.trip.R;
import com.meltevex.trip.ui.orderlist.SearchOrderActivity;

import f.o.d.n_2;
import f.o.d.w;

import app.order.list.TrainOrderListFragment;
import app.ui.binding.OrderFragmentBinding;

public class OrderListFragment extends BaseVisibilityFragment {
    public OrderFragmentBinding binding;
    public int currentTab;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        OrderListViewModel viewModel = new ViewModelProvider(this).get(OrderListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = OrderFragmentBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvTabAir.setOnClickListener(this::onFlightTabClick);
        binding.tvTabTrain.setOnClickListener(this::onTrainTabClick);

        binding.tvTabAir.performClick();

        binding.ivSearch.setOnClickListener(this::onSearchClick);
    }

    private void onFlightTabClick(View v) {
        binding.tvTabAir.setSelected(true);
        binding.tvTabTrain.setSelected(false);
        showFlightFragment();
        currentTab = 1;
    }

    private void onTrainTabClick(View v) {
        binding.tvTabAir.setSelected(false);
        binding.tvTabTrain.setSelected(true);
        showTrainFragment();
        currentTab = 2;
    }

    private void onSearchClick(View v) {
        Intent intent = new Intent(getContext(), SearchOrderActivity.class);
        intent.putExtra("type", currentTab);
        // 取当前页的订单状态
        if (currentTab == 2) {
            TrainOrderListFragment fragment = (TrainOrderListFragment) getChildFragmentManager().i0("train");
            intent.putExtra("query_key", fragment.getCurrentFilter());
        }
        else if (currentTab == 1) {
            app.order.list.OrderListFragment fragment = (app.order.list.OrderListFragment) getChildFragmentManager().i0("flight");
            intent.putExtra("query_key", fragment.getCurrentFilter());
        }
        startActivity(intent);
    }

    public void showFlightFragment() {
        n_2 fm = getChildFragmentManager();

        w fragmentTransaction = fm.m();
        Fragment flightFragment = fm.i0("flight");
        Fragment trainFragment = fm.i0("train");
        if (null != trainFragment) {
            fragmentTransaction.l(trainFragment);
        }
        if (flightFragment == null) {
            flightFragment = new app.order.list.OrderListFragment();
        }
        if (flightFragment.isAdded()) {
            fragmentTransaction.q(flightFragment);
        }
        else {
            fragmentTransaction.b(R.id.fl_container, flightFragment, "flight");
        }
        fragmentTransaction.h();
    }

    public void showTrainFragment() {
        n_2 fm = getChildFragmentManager();

        w fragmentTransaction = fm.m();
        Fragment trainFragment = fm.i0("train");
        Fragment flightFragment = fm.i0("flight");
        if (null != flightFragment) {
            fragmentTransaction.l(flightFragment);
        }
        if (trainFragment == null) {
            trainFragment = new TrainOrderListFragment();
        }
        if (trainFragment.isAdded()) {
            fragmentTransaction.q(trainFragment);
        }
        else {
            fragmentTransaction.b(R.id.fl_container, trainFragment, "train");
        }
        fragmentTransaction.h();
    }
}
