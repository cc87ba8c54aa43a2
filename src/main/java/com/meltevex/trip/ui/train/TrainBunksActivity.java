/*
 * Lists the seat classes of one train with remaining tickets and fees, and lets the user pick one.
 * onCreate reads the train, company id, query id and mode from the intent. initViews fills the
 * header and attaches a list adapter over the first price entry's unique fares. Tapping a bookable
 * row either returns a Segment to the caller when changing a ticket (mode 1), or opens
 * TrainBookActivity with the extras that activity reads.
 */
package com.meltevex.trip.ui.train;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meltevex.trip.R;
import com.meltevex.trip.entity.dto.TrainQueryData;
import com.meltevex.trip.entity.req.Segment;

import app.core.SessionStore;
import app.ui.binding.TrainBunksBinding;
import app.ui.binding.TrainBunksItemBinding;
import app.ui.base.BaseActivity;
import app.util.DateUtils;

import java.util.Date;

public class TrainBunksActivity extends BaseActivity {


    public TrainBunksBinding binding;

    public TrainQueryData.TrainInfo trainInfo;//train data to query
    public String companyId;
    public String queryId;
    /**
     * Defaults to 2 when the extra is missing, so the screen behaves as a purchase unless the
     * caller asks for a change.
     */
    public int fromType;//1:变更；2:购票
    /**
     * Read once in onCreate; the adapter uses this cached value for every row's price and fee
     * labels.
     */
    public int isTC;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TrainBunksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        trainInfo = (TrainQueryData.TrainInfo) getIntent().getSerializableExtra("data");
        fromType = getIntent().getIntExtra("from_type", 2);
        companyId = getIntent().getStringExtra("company_id");
        queryId = getIntent().getStringExtra("query_id");
        isTC = SessionStore.getInstance().getUserInfo().getIsTC();
        initViews();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    public final void initViews() {

        // get(0) assumes at least one route holding at least one flight; otherwise it throws.
        TrainQueryData.Route route = trainInfo.getRoutes().get(0);
        TrainQueryData.Flight flight = route.getFlights().get(0);

        binding.commIvNavBack.setOnClickListener(this::onBackClick);
        binding.tvTitleFrom.setText(flight.getDepStation());
        binding.tvTitleTo.setText(flight.getArrStation());

        binding.tvDepTime.setText(flight.getDepTm());
        binding.tvDepStation.setText(flight.getDepStation());
        binding.tvArrTime.setText(flight.getArrTm());
        binding.tvArrStation.setText(flight.getArrStation());
        // INVISIBLE keeps the day-past label's space so the header layout does not shift.
        binding.tvPast.setVisibility(flight.getDayPast() > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.tvPast.setText("+" + flight.getDayPast());
        binding.tvDuration.setText(flight.getDurationStr());
        binding.tvTrainNo.setText(flight.getFltNo());
        // 设置adapter
        binding.listView.setAdapter(new BunkAdapter());
        binding.tvDate.setText(formatDepartureTime(flight.getDepartureFullTime()));
    }

    public class BunkAdapter extends BaseAdapter {

        public LayoutInflater inflater = getLayoutInflater();

        @Override
        public int getCount() {
            // Rows come only from the first price entry's unique fares, and getView indexes the
            // same list.
            return trainInfo.getPrices().get(0).getFaresUnique().size();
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

            BunkViewHolder holder;
            View v;
            // Recycled rows reuse the holder stored in the view's tag, so binding inflation
            // happens only for new views.
            if (convertView == null) {
                TrainBunksItemBinding b = TrainBunksItemBinding.inflate(inflater, parent, false);
                holder = new BunkViewHolder(b);
                v = holder.binding.getRoot();
                v.setTag(holder);
            } else {
                v = convertView;
                holder = (BunkViewHolder) v.getTag();
            }

            TrainQueryData.Price price = trainInfo.getPrices().get(0);
            TrainQueryData.Fare fare = price.getFaresUnique().get(position);
            //坐席名称
            holder.binding.tvBunk.setText(fare.getBunk());
            //剩余票数
            if (fare.getCount() > 20) {
                holder.binding.count.setText("有票");
                holder.binding.count.setTextColor(getResources().getColor(R.color.color2a2929));
            } else {
                holder.binding.count.setTextColor(getResources().getColor(R.color.colorFF9351));
                if (fare.getCount() > 0) {
                    holder.binding.count.setText("仅剩" + fare.getCount() + "张");
                } else {
                    holder.binding.count.setText("无");
                }
            }

            double servicePrice;
            if (isTC == 1) {
                servicePrice = price.getServiceFee();
            } else {
                servicePrice = price.getServiceFee() + price.getAppThirdServiceFee();
            }

            // Example: fare 100, service fee 5, third-party fee 10, non-TC user gives "¥115.0"; a
            // TC user would see "¥105.0".
            holder.binding.tvPrice.setText("¥" + (fare.getFare() + servicePrice));
            holder.binding.tvServiceFee.setText("开票费¥" + price.getServiceFee());
            if (isTC == 1)
                holder.binding.tv3rdServiceFee.setText("服务费(不含)¥" + price.getAppThirdServiceFee());
            else
                holder.binding.tv3rdServiceFee.setText("服务费¥" + price.getAppThirdServiceFee());

            //订票/改签按钮
            if (fare.getCount() > 0) {
                holder.binding.book.setBackgroundResource(R.drawable.shape_btn_book_enable_bg);
            } else {
                holder.binding.book.setBackgroundResource(R.drawable.shape_btn_book_disable_bg);
            }
            holder.binding.book.setOnClickListener(v2 -> onBunkClick(fare, price, v2));

            // The divider is hidden under the last row only.
            holder.binding.divider.setVisibility(position == getCount() - 1 ? View.INVISIBLE : View.VISIBLE);
            return v;
        }

        private void onBunkClick(TrainQueryData.Fare fare, TrainQueryData.Price price,View v) {

            // Sold-out fares do nothing when tapped, in either mode.
            if (fare.getCount() <= 0) return;

            if (fromType == 1) {//改签选座

                TrainQueryData.Flight flight = trainInfo.getRoutes().get(0).getFlights().get(0);
                String duration = flight.getDurationStr();
                // 起飞降落时间=Flight中的DepartureFullTime和ArriveFullTime
                Segment segment = new Segment();
                segment.setBookCode(fare.getBunk());
                segment.setCarrier(flight.getAirline());
                segment.setOrigin(flight.getDepStation());
                segment.setOriginCityCode(flight.getDep());
                segment.setDestination(flight.getArrStation());
                segment.setDestinationCityCode(flight.getArr());
                segment.setDepartureDate(flight.getDepartureFullTime());
                segment.setArrivalDate(flight.getArriveFullTime());
                segment.setFlightNumber(flight.getFltNo());

                Intent data = new Intent();
                data.putExtra("segment", segment);
                data.putExtra("duration", duration);
                setResult(RESULT_OK, data);
                finish();

            } else {//购票,进下单页面

                // The extra keys match what TrainBookActivity reads in onCreate; this screen stays
                // open underneath.
                Intent intent = new Intent(TrainBunksActivity.this, TrainBookActivity.class);
                intent.putExtra("data", trainInfo);
                intent.putExtra("price", price);
                intent.putExtra("fare", fare);
                intent.putExtra("company_id", companyId);
                intent.putExtra("query_id", queryId);
                startActivity(intent);
            }
        }
    }

    public class BunkViewHolder {
        public TrainBunksItemBinding binding;

        public BunkViewHolder(TrainBunksItemBinding binding) {
            this.binding = binding;
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Takes only the date part of a "yyyy-MM-dd HH:mm" string, then appends the weekday name that
     * DateUtils derives from the raw string.
     */
    public String formatDepartureTime(String f) {
        Date start = DateUtils.parseDate(f, "yyyy-MM-dd HH:mm");
        String timeStr = DateUtils.format2("yyyy-MM-dd", start);
        String weekStr = DateUtils.getWeekdayName(f);
        return timeStr + " " + weekStr;
    }
}
