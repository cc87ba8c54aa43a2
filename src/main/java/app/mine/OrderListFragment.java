/*
 * Hosts the flight and train order lists as child fragments in one container and switches between
 * them with two tabs. A tab click hides the other child and shows or adds its own, tagged "flight"
 * or "train". Each child is therefore created once and keeps its state while hidden. currentTab
 * records the visible tab, 1 for flight and 2 for train, for the search button. Search copies the
 * visible child's current filter into the search screen's extras.
 */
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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.order.list.TrainOrderListFragment;
import app.ui.binding.OrderFragmentBinding;

public class OrderListFragment extends BaseVisibilityFragment {
    public OrderFragmentBinding binding;
    /**
     * Stays 0 until the first tab click. onViewCreated clicks the flight tab, so it becomes 1
     * before the user can act.
     */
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

        // Must come after the listeners are set. The simulated tap selects and shows the flight
        // list on first display.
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
            // The lookup and cast depend on showTrainFragment having added the child under
            // "train", which has happened once currentTab is 2.
            TrainOrderListFragment fragment = (TrainOrderListFragment) getChildFragmentManager().findFragmentByTag("train");
            intent.putExtra("query_key", fragment.getCurrentFilter());
        }
        else if (currentTab == 1) {
            app.order.list.OrderListFragment fragment = (app.order.list.OrderListFragment) getChildFragmentManager().findFragmentByTag("flight");
            intent.putExtra("query_key", fragment.getCurrentFilter());
        }
        startActivity(intent);
    }

    public void showFlightFragment() {
        FragmentManager fm = getChildFragmentManager();

        // Tags are looked up before anything changes. commit runs asynchronously, so an added
        // child appears only after this method returns.
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment flightFragment = fm.findFragmentByTag("flight");
        Fragment trainFragment = fm.findFragmentByTag("train");
        if (null != trainFragment) {
            fragmentTransaction.hide(trainFragment);
        }
        // Only created when no child holds the tag yet; later calls find the existing child and
        // show it rather than adding a second one.
        if (flightFragment == null) {
            flightFragment = new app.order.list.OrderListFragment();
        }
        if (flightFragment.isAdded()) {
            fragmentTransaction.show(flightFragment);
        }
        else {
            fragmentTransaction.add(R.id.fl_container, flightFragment, "flight");
        }
        fragmentTransaction.commit();
    }

    public void showTrainFragment() {
        FragmentManager fm = getChildFragmentManager();

        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        Fragment trainFragment = fm.findFragmentByTag("train");
        Fragment flightFragment = fm.findFragmentByTag("flight");
        if (null != flightFragment) {
            fragmentTransaction.hide(flightFragment);
        }
        // Mirrors showFlightFragment: the train child is created once and afterwards only shown or
        // hidden.
        if (trainFragment == null) {
            trainFragment = new TrainOrderListFragment();
        }
        if (trainFragment.isAdded()) {
            fragmentTransaction.show(trainFragment);
        }
        else {
            fragmentTransaction.add(R.id.fl_container, trainFragment, "train");
        }
        fragmentTransaction.commit();
    }
}
