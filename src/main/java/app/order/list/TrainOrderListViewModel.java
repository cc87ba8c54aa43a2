/*
 * Stores the train order list state shared with TrainOrderListFragment. It holds the displayed
 * items, query (the last page loaded successfully, which load-more copies) and lastQuery (the
 * filter that a refresh reloads). fetchOrders enqueues an asynchronous call and returns a new
 * LiveData that the callback fills later, so callers must observe it.
 */
package app.order.list;

import com.meltevex.trip.entity.dto.TrainOrderListItem;
import com.meltevex.trip.entity.req.ReqTrainOrderList;
import com.meltevex.trip.entity.rsp.PageDataRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.TrainOrderApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TrainOrderListViewModel extends ViewModel {
    public List<TrainOrderListItem> items = new ArrayList<>();
    public ReqTrainOrderList query;
    public ReqTrainOrderList lastQuery;

    public ReqTrainOrderList getLastQuery() {
        return lastQuery;
    }


    public List<TrainOrderListItem> getItems() {
        return items;
    }


    public ReqTrainOrderList getQuery() {
        return query;
    }

    // 获取火车票订单 列表
    public MutableLiveData<PageDataRsp<TrainOrderListItem>> fetchOrders(String authorization, ReqTrainOrderList body) {
        Call call = ApiClient.create(AppConfig.apiUrl, TrainOrderApi.class)
                .listTrainOrders(authorization, body);

        // Each call gets a new LiveData, so an observer sees only the result of its own request.
        MutableLiveData resultLiveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback<>(resultLiveData, PageDataRsp.class));

        return resultLiveData;
    }

    public void setLastQuery(ReqTrainOrderList lastQuery) {
        this.lastQuery = lastQuery;
    }

    public void setQuery(ReqTrainOrderList query) {
        this.query = query;
    }
}
