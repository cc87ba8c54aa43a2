/*
 * Bottom sheet for filtering train results by high-speed only, departure time range, seat type,
 * departure station and arrival station. The caller fills the fields, usually through
 * restoreFilter, before the view is created. onViewCreated then builds four grid adapters; each
 * reads its option array or list and toggles entries in the matching selected list. ButterKnife
 * binding in onCreateView loads the two option arrays and routes cancel, confirm and the
 * high-speed toggle to onViewClicked. Confirm hands the five current selections to the
 * FilterListener, while cancel dismisses without calling it.
 */
package com.meltevex.trip.ui.train;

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

import app.train.TrainQueryViewModel;
import app.ui.binding.TrainFilterBottomBinding;
import app.util.AndroidUtils;

import butterknife.BindArray;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.TrainCityInfo;
import com.flyco.roundview.RoundTextView;

import java.util.ArrayList;
import java.util.List;

public class BottomTrainFilterDialog extends DialogFragment {
    /**
     * Filled from resources by the generated binding when ButterKnife.bind runs in onCreateView,
     * and null before then.
     */
    @BindArray(R.array.train_start_time)
    public String[] startTimes;
    @BindArray(R.array.train_bunk)
    public String[] trainBunks;

    /**
     * Set in onCreateView and released in onDestroyView; the binding throws if it is unbound
     * twice.
     */
    public Unbinder unbinder;
    public boolean fastOnly;

    /**
     * The adapters edit the four selected lists in place, and confirm hands them to the listener
     * as they are; membership is tested with equals.
     */
    public List<String> selectedStartTimes = new ArrayList<>();
    public List<String> selectedBunks = new ArrayList<>();
    public List<TrainCityInfo> selectedDepartureStations = new ArrayList<>();
    public List<TrainCityInfo> selectedArrivalStations = new ArrayList<>();

    public FilterListener listener;
    /**
     * Option lists for the two station grids; the adapters only read them.
     */
    public List<TrainCityInfo> departureStations = new ArrayList<>();
    public List<TrainCityInfo> arrivalStations = new ArrayList<>();

    public TrainFilterBottomBinding binding;

    public final void setDepartureStations(List<TrainCityInfo> departureStations) {
        this.departureStations = departureStations;
    }

    public final void setArrivalStations(List<TrainCityInfo> arrivalStations) {
        this.arrivalStations = arrivalStations;
    }

    /**
     * Arguments stay empty; all filter state arrives through the setters and lives only in fields.
     */
    public static BottomTrainFilterDialog newInstance() {
        BottomTrainFilterDialog fragment = new BottomTrainFilterDialog();
        fragment.setCancelable(true);
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setFilterListener(FilterListener listener) {
        this.listener = listener;

    }

    public void setFastOnly(boolean fastOnly) {
        this.fastOnly = fastOnly;
    }

    public final void setSelectedStartTimes(List<String> selectedStartTimes) {
        this.selectedStartTimes = selectedStartTimes;
    }

    public final void setSelectedBunks(List<String> selectedBunks) {
        this.selectedBunks = selectedBunks;
    }

    public final void setSelectedDepartureStations(List<TrainCityInfo> selectedDepartureStations) {
        this.selectedDepartureStations = selectedDepartureStations;
    }

    public final void setSelectedArrivalStations(List<TrainCityInfo> selectedArrivalStations) {
        this.selectedArrivalStations = selectedArrivalStations;
    }

    /**
     * Selected lists are copied, so toggles inside the dialog leave the view model's filter
     * untouched until the listener receives them. Option lists are shared without copying. This
     * must run before the view is created, because setupAdapters reads these fields once.
     */
    public void restoreFilter(TrainQueryViewModel viewModel) {
        setFastOnly(viewModel.getFilter().isHighSpeedOnly());
        setSelectedStartTimes(new ArrayList<>(viewModel.getFilter().getTimeRanges()));
        setSelectedBunks(new ArrayList<>(viewModel.getFilter().getSeatTypes()));
        setSelectedDepartureStations(new ArrayList<>(viewModel.getFilter().getDepStations()));
        setSelectedArrivalStations(new ArrayList<>(viewModel.getFilter().getArrStations()));
        setDepartureStations(viewModel.getFilter().getDepStationOptions());
        setArrivalStations(viewModel.getFilter().getArrStationOptions());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style has to be set before the dialog is built, which happens after onCreate;
        // BottomDialog supplies the theme.
        super.onCreate(savedInstanceState);
        // 1：无标题样式
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TrainFilterBottomBinding.inflate(inflater);
        LinearLayout rootView = binding.getRoot();
        // Binding here loads startTimes and trainBunks and attaches the click handlers, so it must
        // happen before setupAdapters runs in onViewCreated.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Unbinding removes the click listeners and drops the binding's reference to this
        // fragment; clearing unbinder keeps a stale binder from being reused.
        unbinder.unbind();
        unbinder = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // Setting the background to transparent lets only the layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams windowParams = window.getAttributes();
            // The sheet is anchored at the bottom, spans the full width and is 70% of the real
            // screen height, so 2400 px gives 1680 px; 0.4 dims what lies behind.
            windowParams.dimAmount = 0.4f;
            windowParams.gravity = Gravity.BOTTOM;
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;// 宽度占满全屏
            windowParams.height = (int) (AndroidUtils.getRealScreenHeight() * 0.70);
            window.setAttributes(windowParams);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.ll_chbox_fast})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_sure) {
            if (listener != null) {
                // The listener receives the dialog's own lists, not copies.
                listener.onFilterConfirmed(fastOnly, selectedStartTimes, selectedBunks,
                        selectedDepartureStations, selectedArrivalStations);
            }
            // Dismisses even with no listener, so confirm always closes the sheet.
            dismiss();
        } else if (v.getId() == R.id.ll_chbox_fast) {
            // Flips the flag and redraws only the checkbox icon; the value is read on confirm.
            fastOnly = !fastOnly;
            binding.ivOnlyFast.setImageResource(fastOnly ? R.drawable.chbox_select : R.drawable.chbox_unselect);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAdapters();
    }

    public void setupAdapters() {
        // Draws the checkbox from the fastOnly value set before the view existed.
        binding.ivOnlyFast.setImageResource(fastOnly ? R.drawable.chbox_select : R.drawable.chbox_unselect);
        binding.gvStartTime.setAdapter(new StartTimeAdapter());
        binding.gvSeats.setAdapter(new BunkAdapter());
        binding.gvFromStation.setAdapter(new DepartureStationAdapter());
        binding.gvToStation.setAdapter(new ArrivalStationAdapter());
    }

    /**
     * Grid of departure time ranges from train_start_time. A cell shows the selected colors when
     * its label is in selectedStartTimes, and tapping toggles it; the other three adapters follow
     * the same pattern.
     */
    public class StartTimeAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public StartTimeAdapter() {
            this.inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return startTimes.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the option; the grid logic here never reads it.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled cell is supplied; a recycled cell is fully restyled
            // and its click listener replaced, so it keeps no state from its previous position.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fragment_dialog_train_filter_grid_item, parent, false);
            }
            RoundTextView view = convertView.findViewById(R.id.textview);
            view.setText(startTimes[position]);
            // Matching uses String.equals, so two identical labels in the array would be selected
            // together.
            if (selectedStartTimes.contains(startTimes[position])) {
                view.getDelegate().setBackgroundColor(Color.parseColor("#EB4E4E"));
                view.setTextColor(Color.WHITE);
            } else {
                view.getDelegate().setBackgroundColor(Color.parseColor("#F6F6F6"));
                view.setTextColor(Color.parseColor("#504949"));
            }
            view.setOnClickListener(v -> toggleStartTime(position, v));
            return convertView;
        }

        private void toggleStartTime(int position, View v) {
            // Removing by value deletes the first equal entry, which keeps each label in the list
            // at most once.
            if (selectedStartTimes.indexOf(startTimes[position]) != -1) {
                selectedStartTimes.remove(startTimes[position]);
            } else {
                selectedStartTimes.add(startTimes[position]);
            }
            // Redraws every cell so the tapped one switches colors.
            notifyDataSetChanged();
        }
    }

    /**
     * Seat-type grid from train_bunk, toggling labels in selectedBunks.
     */
    public class BunkAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public BunkAdapter() {
            this.inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return trainBunks.length;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fragment_dialog_train_filter_grid_item, parent, false);
            }

            RoundTextView view = convertView.findViewById(R.id.textview);
            view.setText(trainBunks[position]);

            if (selectedBunks.contains(trainBunks[position])) {
                view.getDelegate().setBackgroundColor(Color.parseColor("#EB4E4E"));
                view.setTextColor(Color.WHITE);
            } else {
                view.getDelegate().setBackgroundColor(Color.parseColor("#F6F6F6"));
                view.setTextColor(Color.parseColor("#504949"));
            }
            view.setOnClickListener(v -> toggleBunk(position, v));
            return convertView;
        }

        private void toggleBunk(int position, View v) {
            if (selectedBunks.indexOf(trainBunks[position]) != -1) {
                selectedBunks.remove(trainBunks[position]);
            } else {
                selectedBunks.add(trainBunks[position]);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Departure-station grid. Cells show station names, but selection compares TrainCityInfo
     * objects with equals, so a restored selection is highlighted only when it equals an entry of
     * departureStations.
     */
    public class DepartureStationAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public DepartureStationAdapter() {
            this.inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return departureStations.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fragment_dialog_train_filter_grid_item, parent, false);
            }
            // Captured by the click lambda, so the toggle acts on this station object rather than
            // on a position.
            TrainCityInfo info = departureStations.get(position);
            RoundTextView view = convertView.findViewById(R.id.textview);
            view.setText(info.getStationName());

            if (selectedDepartureStations.contains(info)) {
                view.getDelegate().setBackgroundColor(Color.parseColor("#EB4E4E"));
                view.setTextColor(Color.WHITE);
            } else {
                view.getDelegate().setBackgroundColor(Color.parseColor("#F6F6F6"));
                view.setTextColor(Color.parseColor("#504949"));
            }

            view.setOnClickListener(v -> toggleDepartureStation(info, v));
            return convertView;
        }

        private void toggleDepartureStation(TrainCityInfo station, View v) {
            if (selectedDepartureStations.indexOf(station) != -1) {
                selectedDepartureStations.remove(station);
            } else {
                selectedDepartureStations.add(station);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Arrival-station grid, toggling entries of selectedArrivalStations by TrainCityInfo equality.
     */
    public class ArrivalStationAdapter extends BaseAdapter {
        public LayoutInflater inflater;

        public ArrivalStationAdapter() {
            this.inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            return arrivalStations.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.fragment_dialog_train_filter_grid_item, parent, false);
            }
            TrainCityInfo info = arrivalStations.get(position);
            RoundTextView view = convertView.findViewById(R.id.textview);
            view.setText(info.getStationName());

            if (selectedArrivalStations.contains(info)) {
                view.getDelegate().setBackgroundColor(Color.parseColor("#EB4E4E"));
                view.setTextColor(Color.WHITE);
            } else {
                view.getDelegate().setBackgroundColor(Color.parseColor("#F6F6F6"));
                view.setTextColor(Color.parseColor("#504949"));
            }
            view.setOnClickListener(v -> toggleArrivalStation(info, v));
            return convertView;
        }
        private void toggleArrivalStation(TrainCityInfo station, View v) {
            if (selectedArrivalStations.indexOf(station) != -1) {
                selectedArrivalStations.remove(station);
            } else {
                selectedArrivalStations.add(station);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Confirm callback; the arguments come in order: high-speed flag, time ranges, seat types,
     * departure stations, arrival stations.
     */
    public interface FilterListener {
        void onFilterConfirmed(boolean fastOnly, List<String> fromTimes, List<String> selectedSeats,
                               List<TrainCityInfo> selectedFromStations, List<TrainCityInfo> selectedToStations);
    }
}
