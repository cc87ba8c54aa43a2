package app.order.list;

import com.meltevex.trip.entity.dto.TrainOrderListItem;
import com.meltevex.trip.entity.req.ReqTrainOrderList;
import com.meltevex.trip.entity.rsp.PageDataRsp;

import f.q.c0;
import f.q.v;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.TrainOrderApi;

import java.util.ArrayList;
import java.util.List;

import o.d;

/**
 * query is the last query that produced rows and is the base for the next page. lastQuery is what
 * refresh sends.
 */
public class TrainOrderListViewModel extends c0 {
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
    public v<PageDataRsp<TrainOrderListItem>> fetchOrders(String authorization, ReqTrainOrderList body) {
        // A new client and a new result holder are made per call, so concurrent fetches never
        // share a holder.
        d call = ApiClient.create(AppConfig.apiUrl, TrainOrderApi.class)
                .listTrainOrders(authorization, body);

        v resultLiveData = new v<>();
        // Only the raw PageDataRsp class is passed; the item type is erased.
        call.c(new LiveDataApiCallback<>(resultLiveData, PageDataRsp.class));

        return resultLiveData;
    }

    public void setLastQuery(ReqTrainOrderList lastQuery) {
        this.lastQuery = lastQuery;
    }

    public void setQuery(ReqTrainOrderList query) {
        this.query = query;
    }
}
