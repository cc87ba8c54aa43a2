/*
 * Holds the flight order list state (the loaded items, the query behind the page last loaded, and
 * the query for the next refresh) and sends list requests. fetchOrders starts an asynchronous
 * Retrofit call and returns a new LiveData at once. The callback fills that LiveData when the
 * response arrives, so callers must observe it. Every call builds a fresh client and a fresh
 * LiveData.
 */
package app.order.list;

import com.meltevex.trip.entity.dto.FlightOrderListItem;
import com.meltevex.trip.entity.req.ReqFlightOrderList;
import com.meltevex.trip.entity.rsp.PageDataRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.FlightOrderApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FlightOrderListViewModel extends ViewModel {
    /**
     * This class only hands the list out; callers clear it and append to it.
     */
    public List<FlightOrderListItem> items = new ArrayList<>();
    public ReqFlightOrderList query;
    public ReqFlightOrderList lastQuery;

    public ReqFlightOrderList getLastQuery() {
        return lastQuery;
    }


    public List<FlightOrderListItem> getItems() {
        return items;
    }


    public ReqFlightOrderList getQuery() {
        return query;
    }

    // 获取机票订单 列表
    public MutableLiveData<PageDataRsp<FlightOrderListItem>> fetchOrders(String authorization, ReqFlightOrderList body) {
        Call call = ApiClient.create(AppConfig.apiUrl, FlightOrderApi.class)
                .listOrders(authorization, body);

        MutableLiveData resultLiveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback<>(resultLiveData, PageDataRsp.class));

        return resultLiveData;
    }

    public void setLastQuery(ReqFlightOrderList lastQuery) {
        this.lastQuery = lastQuery;
    }

    public void setQuery(ReqFlightOrderList query) {
        this.query = query;
    }
}
