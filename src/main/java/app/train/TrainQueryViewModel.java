/*
 * Queries trains between two stations and prepares the reply for a filterable, sortable list.
 * Callers enqueue queryTrains, then pass the returned data to loadTrains, which enriches each
 * train (day offset, duration, unique fares), rebuilds the station options in filter and replaces
 * allTrains before filtering. filterTrains stores new choices and sortOrder, then reruns
 * applyFilters, which reads the shared filter, allTrains and sortOrder fields and returns a new
 * list. filteredTrains changes only through setFilteredTrains and clearTrains, and
 * getSortedFilteredTrains sorts a copy of it.
 */
package app.train;

import com.meltevex.trip.entity.dto.TrainCityInfo;
import com.meltevex.trip.entity.dto.TrainQueryData;
import com.meltevex.trip.entity.req.QueryTrain;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.util.DateUtils;
import app.util.Logger;
import app.core.AppConfig;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.TrainOrderApi;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import retrofit2.Call;

public class TrainQueryViewModel extends ViewModel {

    /**
     * The client is built per call, and the callback is set not silent before enqueue, unlike the
     * booking call.
     */
    public MutableLiveData<DL_Rsp<TrainQueryData>> queryTrains(String token, String depCode, String arrCode, String date, String trainFeature) {
        Call<DL_Rsp<TrainQueryData>> apiCall = ApiClient.create(AppConfig.apiUrl, TrainOrderApi.class).queryTrains(
                token,
                new QueryTrain(depCode, arrCode, date, trainFeature)
        );
        MutableLiveData<DL_Rsp<TrainQueryData>> liveData = new MutableLiveData<>();
        ApiCallback cb = new LiveDataApiCallback(liveData, DL_Rsp.class);
        cb.setSilent(false);
        apiCall.enqueue(cb);
        return liveData;
    }

    /**
     * Mutates every TrainInfo in resp in place. Each one needs at least one route, one flight in
     * that route and one price, since only index 0 of each is read; an empty list clears the
     * station options and allTrains.
     */
    private void processData(TrainQueryData resp) {
        Logger.debug("processData ori=" + resp.getList().size());
        List<TrainQueryData.TrainInfo> ori = resp.getList();

        HashSet depSet = new HashSet();
        HashSet arrSet = new HashSet();
        // Station options are rebuilt from scratch for each response, deduplicated by station code
        // and kept in first-seen order, so they list only stations present in the current result.
        filter.depStationOptions.clear();
        filter.arrStationOptions.clear();

        HashSet faresSet = new HashSet();
        for (TrainQueryData.TrainInfo item : ori) {
            //dep/arr
            TrainQueryData.Route route = item.getRoutes().get(0);
            TrainQueryData.Flight flight = route.getFlights().get(0);
            //dayPast
            if (flight.getArriveFullTime().contains(route.getdT())) {
                flight.setDayPast(0);
            } else {
                try {
                    flight.setDayPast(DateUtils.daysBetween(route.getdT(),
                            flight.getArriveFullTime().substring(0, 10), "yyyy-MM-dd"));
                } catch (ParseException e) {
                    e.printStackTrace();
                    flight.setDayPast(1);
                }
            }
            if (!depSet.contains(flight.getDep())) {
                depSet.add(flight.getDep());
                TrainCityInfo info = new TrainCityInfo();
                info.setStationCode(flight.getDep());
                info.setStationName(flight.getDepStation());
                filter.depStationOptions.add(info);
            }
            if (!arrSet.contains(flight.getArr())) {
                arrSet.add(flight.getArr());
                TrainCityInfo info = new TrainCityInfo();
                info.setStationCode(flight.getArr());
                info.setStationName(flight.getArrStation());
                filter.arrStationOptions.add(info);
            }
            //dur
            Date depDate = DateUtils.parseDate(flight.getDepartureFullTime(), "yyyy-MM-dd HH:mm:ss");
            Date arrDate = DateUtils.parseDate(flight.getArriveFullTime(), "yyyy-MM-dd HH:mm:ss");
            // Duration is arrival minus departure in milliseconds. A train leaving at 22:00 and
            // arriving at 06:10 the next day gives 29,400,000 ms, shown as 8h10m.
            long dur = arrDate.getTime() - depDate.getTime();
            flight.setDuration(dur);
            flight.setDurationStr(formatDuration(dur));
            //price
            TrainQueryData.Price priceObj = item.getPrices().get(0);
            //uniquePrice
            faresSet.clear();
            priceObj.getFaresUnique().clear();
            for (TrainQueryData.Fare fare : priceObj.getFares()) {
                if (!faresSet.contains(fare.getBunk())) {
                    faresSet.add(fare.getBunk());
                    priceObj.getFaresUnique().add(fare);
                }
            }
        }
        // allTrains is replaced only after every item is processed, so an exception partway
        // through leaves the previous response's trains in place.
        allTrains.clear();
        allTrains.addAll(resp.getList());
    }

    /**
     * Processing must come before filtering because applyFilters reads the station options and
     * faresUnique that processData builds.
     */
    public List<TrainQueryData.TrainInfo> loadTrains(TrainQueryData resp) {
        processData(resp);
        return applyFilters();
    }

    public Comparator<TrainQueryData.TrainInfo> sortOrder;

    public void setSortOrder(Comparator<TrainQueryData.TrainInfo> sortOrder) {
        this.sortOrder = sortOrder;
    }

    public FilterState filter = new FilterState();

    public FilterState getFilter() {
        return filter;
    }

    /**
     * Every list argument must be non-null, since applyFilters calls size() on each. They are
     * stored by reference, so later edits to the caller's lists change the next filter run.
     */
    public List<TrainQueryData.TrainInfo> filterTrains(boolean highSpeed, List<String> timeRanges, List<String> seatTypes,
                                                       List<TrainCityInfo> depStations, List<TrainCityInfo> arrStations, Comparator<TrainQueryData.TrainInfo> sortOrder) {
        filter.highSpeedOnly = highSpeed;
        filter.timeRanges = timeRanges;
        filter.seatTypes = seatTypes;
        filter.depStations = depStations;
        filter.arrStations = arrStations;
        this.sortOrder = sortOrder;
        return applyFilters();
    }

    public final List<TrainQueryData.TrainInfo> applyFilters() {
        List<TrainQueryData.TrainInfo> filteredTrains = new ArrayList<>();
        boolean highSpeedOnly = filter.highSpeedOnly;
        List<String> timeRanges = filter.timeRanges;
        List<String> seatTypes = filter.seatTypes;
        List<TrainCityInfo> depStations = filter.depStations; // 使用实体类
        List<TrainCityInfo> arrStations = filter.arrStations; // 使用实体类
        if (allTrains.isEmpty()) return filteredTrains;
        // Choosing no range, or four or more ranges, turns the time filter off, so a full
        // selection behaves like no filter.
        boolean isTimeRangeFilterEnable = timeRanges.size() > 0 & timeRanges.size() < 4;
        List<String[]> timeRangesEx = new ArrayList<>();
        if (isTimeRangeFilterEnable) {
            for (String it : timeRanges) {
                timeRangesEx.add(it.split("-"));
            }
        }
        // The station filters also apply only when some but not all offered stations are selected;
        // picking every option keeps every train.
        boolean isDepStationFilterEnable = depStations.size() > 0 && depStations.size() < filter.depStationOptions.size();
        boolean isArrStationFilterEnable = arrStations.size() > 0 && arrStations.size() < filter.arrStationOptions.size();
        boolean isSeatFilterEnable = seatTypes.size() > 0;
        outside : for (TrainQueryData.TrainInfo it : allTrains) {
            if (highSpeedOnly && (!"D".equals(it.getCarrier()) && !"G".equals(it.getCarrier()))) {
                continue;
            }
            // The time and station checks look only at the first flight of the first route.
            TrainQueryData.Route route = it.getRoutes().get(0);
            TrainQueryData.Flight flight = route.getFlights().get(0);
            //time
            if (isTimeRangeFilterEnable) {
                boolean isOk = false;
                for (String[] it2 : timeRangesEx) {
                    // A range a-b keeps a train when a <= depTm <= b in string order, so both ends
                    // are inclusive and all times must share one fixed-width format. For example,
                    // 06:00-12:00 keeps an 08:30 departure.
                    if ((it2[0].compareTo(flight.getDepTm()) <= 0) & (it2[1].compareTo(flight.getDepTm()) >= 0)) {
                        isOk = true;
                        break;
                    }
                }
                if (!isOk) continue;
            }
            //depStation
            if (isDepStationFilterEnable) {
                boolean isOk = false;
                for (TrainCityInfo depStation : depStations) {
                    if (depStation.getStationCode().equals(flight.getDep())) {
                        isOk = true;
                        break;
                    }
                }
                if (!isOk) continue;
            }
            //arrStation
            if (isArrStationFilterEnable) {
                boolean isOk = false;
                for (TrainCityInfo arrStation : arrStations) {
                    if (arrStation.getStationCode().equals(flight.getArr())) {
                        isOk = true;
                        break;
                    }
                }
                if (!isOk) continue;
            }
            //seat
            if (isSeatFilterEnable) {
                Logger.error("111");
                TrainQueryData.Price price = it.getPrices().get(0);
                boolean isOk = false;
                for (String seatType : seatTypes) {
                    for (TrainQueryData.Fare fare2 : price.getFaresUnique()) {
                        // A train passes when any selected bunk has a unique fare with a count
                        // above zero, so a sold-out class does not count.
                        if (fare2.getBunk().equals(seatType) && fare2.getCount() > 0) {
                            isOk = true;
                            break;
                        }
                    }
                    if (isOk) break;
                }
                if (!isOk) continue;
            }
            //add
            filteredTrains.add(it);
        }
        // With a null sortOrder, the trains keep their order from allTrains.
        if (sortOrder != null) {
            Collections.sort(filteredTrains, sortOrder);
        }
        return filteredTrains;
    }

    /**
     * Holds both what the result offers (station options rebuilt by processData) and what the user
     * chose (high-speed switch, time ranges, seat types, stations). The getters return the live
     * lists, not copies.
     */
    public static class FilterState {
        public boolean highSpeedOnly;
        public List<TrainCityInfo> depStationOptions = new ArrayList<>();
        public List<TrainCityInfo> arrStationOptions = new ArrayList<>();
        public List<String> timeRanges = new ArrayList<>();
        public List<String> seatTypes = new ArrayList<>();
        public List<TrainCityInfo> depStations = new ArrayList<>(); // 已选出发站
        public List<TrainCityInfo> arrStations = new ArrayList<>(); // 已选到达站

        public boolean isHighSpeedOnly() {
            return highSpeedOnly;
        }

        public void setHighSpeedOnly(boolean highSpeedOnly) {
            this.highSpeedOnly = highSpeedOnly;
        }

        public List<TrainCityInfo> getDepStationOptions() {
            return depStationOptions;
        }

        public List<TrainCityInfo> getArrStationOptions() {
            return arrStationOptions;
        }

        public List<String> getTimeRanges() {
            return timeRanges;
        }

        public List<String> getSeatTypes() {
            return seatTypes;
        }

        public List<TrainCityInfo> getDepStations() {
            return depStations;
        }

        public List<TrainCityInfo> getArrStations() {
            return arrStations;
        }
    }

    /**
     * Holds the processed trains from the latest response; loadTrains replaces its contents and
     * clearTrains empties it.
     */
    public List<TrainQueryData.TrainInfo> allTrains = new ArrayList<>();

    public List<TrainQueryData.TrainInfo> getAllTrains() {
        return allTrains;
    }

    /**
     * applyFilters does not write this field and returns its own list instead; the field holds
     * only what setFilteredTrains stores.
     */
    public List<TrainQueryData.TrainInfo> filteredTrains = new ArrayList<>();

    public void setFilteredTrains(List<TrainQueryData.TrainInfo> filteredTrains) {
        this.filteredTrains = filteredTrains;
    }

    public List<TrainQueryData.TrainInfo> getFilteredTrains() {
        return filteredTrains;
    }

    /**
     * Sorts a copy, so the stored filteredTrains keeps its order.
     */
    public List<TrainQueryData.TrainInfo> getSortedFilteredTrains() {
        List<TrainQueryData.TrainInfo> data = new ArrayList<>();
        data.addAll(filteredTrains);
        if (sortOrder != null) {
            Collections.sort(data, sortOrder);
        }
        return data;
    }

    public void clearTrains() {
        allTrains.clear();
        filteredTrains.clear();
    }

    public String formatDuration(long duration) {
        StringBuilder sb = new StringBuilder();
        // Hours are appended only when at least one full hour exists, and minutes only when a
        // remainder is left. So 3,600,000 ms gives 1h, 5,400,000 gives 1h30m, 30,000 gives 0m, and
        // zero or a negative value gives an empty string.
        long hours = duration / (60 * 60 * 1000);
        if (duration >= 60 * 60 * 1000) {
            duration = duration % (60 * 60 * 1000);
            sb.append(hours).append("h");
        }
        if (duration > 0) {
            int minutes = (int) (duration / (60 * 1000));
            sb.append(minutes).append("m");
        }
        return sb.toString();
    }
}
