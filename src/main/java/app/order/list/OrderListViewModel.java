/*
 * Keeps separate train and flight order lists and offers one fetch method for each kind of order.
 * Each fetch builds a client for AppConfig.apiUrl, enqueues the call and returns a new LiveData at
 * once. LiveDataApiCallback fills that LiveData later, so results reach callers only through
 * observers. Nothing here fills either list; callers own their contents.
 */
package app.order.list;

import com.meltevex.trip.entity.dto.FlightOrderListItem;
import com.meltevex.trip.entity.dto.TrainOrderListItem;
import com.meltevex.trip.entity.req.ReqFlightOrderList;
import com.meltevex.trip.entity.req.ReqTrainOrderList;
import com.meltevex.trip.entity.rsp.PageDataRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.FlightOrderApi;
import app.api.TrainOrderApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OrderListViewModel extends ViewModel {

    public List<TrainOrderListItem> trainItems = new ArrayList<>();
    public List<FlightOrderListItem> flightItems = new ArrayList<>();


    public List<FlightOrderListItem> getFlightItems() {
        return flightItems;
    }

    public List<TrainOrderListItem> getTrainItems() {
        return trainItems;
    }

    // 获取机票订单 列表
    public MutableLiveData<PageDataRsp<FlightOrderListItem>> fetchFlightOrders(String authorization, ReqFlightOrderList body) {
        Call call = ApiClient.create(AppConfig.apiUrl, FlightOrderApi.class)
                .listOrders(authorization, body);

        // The LiveData is created raw and handed to the callback with the raw PageDataRsp.class.
        // By erasure, the item type in the return signature comes only from the method
        // declaration.
        MutableLiveData resultLiveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback<>(resultLiveData, PageDataRsp.class));

        return resultLiveData;
    }

    // 获取火车票订单 列表
    public MutableLiveData<PageDataRsp<TrainOrderListItem>> fetchTrainOrders(String authorization, ReqTrainOrderList body) {
        Call call = ApiClient.create(AppConfig.apiUrl, TrainOrderApi.class)
                .listTrainOrders(authorization, body);

        MutableLiveData resultLiveData = new MutableLiveData<>();
        // This follows the flight call's pattern. Each call gets its own LiveData, so observers of
        // an earlier call never receive this result.
        call.enqueue(new LiveDataApiCallback<>(resultLiveData, PageDataRsp.class));

        return resultLiveData;
    }
}
