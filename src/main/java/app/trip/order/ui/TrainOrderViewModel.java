/*
 * Groups the train order screen's server calls and holds the current order detail. The calls cover
 * loading the detail, cancelling an order or a pending change, reading the company balance, and
 * approving, refusing or transferring an approval. Each call method creates its service from
 * AppConfig.apiUrl, enqueues the Retrofit call asynchronously and returns a fresh LiveData that is
 * empty at return; LiveDataApiCallback receives it with a response class. The order field is set
 * only through setOrder. loadOrderDetail does not store its result there, so the caller must pass
 * the loaded detail to setOrder.
 */
package app.trip.order.ui;

import com.meltevex.trip.entity.dto.Balance;
import com.meltevex.trip.entity.dto.TrainCancelData;
import com.meltevex.trip.entity.dto.TrainOrderActionData;
import com.meltevex.trip.entity.dto.TrainOrderDetail;
import com.meltevex.trip.entity.req.ReqApproveInfo;
import com.meltevex.trip.entity.req.ReqTrainCancel;
import com.meltevex.trip.entity.req.ReqTrainCancelChange;
import com.meltevex.trip.entity.req.ReqTrainOrder;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.ListRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.ApproveService;
import app.api.CompanyService;
import app.api.TrainOrderApi;

import retrofit2.Call;

public class TrainOrderViewModel extends ViewModel {
    
    /**
     * Null until setOrder is called. It lives as long as the ViewModel, so it outlasts a
     * configuration change of the screen.
     */
    public TrainOrderDetail order;

    public MutableLiveData<DL_Rsp<TrainCancelData>> cancelOrder(String token, String orderId) {

        TrainOrderApi apiService = ApiClient.create(AppConfig.apiUrl, TrainOrderApi.class);

        // The cancel request carries only the order id; the token travels as a separate argument.
        ReqTrainCancel data = new ReqTrainCancel();
        data.setOrderId(orderId);
        Call<DL_Rsp<TrainCancelData>> apiCall = apiService.cancelTrain(token, data);

        MutableLiveData<DL_Rsp<TrainCancelData>> liveData = new MutableLiveData<>();
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));

        return liveData;
    }

    public MutableLiveData<DL_Rsp<TrainCancelData>> cancelChange(String token, String orderId) {

        TrainOrderApi apiService = ApiClient.create(AppConfig.apiUrl, TrainOrderApi.class);

        // Same shape as cancelOrder, but it targets a pending change of the order and calls
        // cancelTrainChange.
        ReqTrainCancelChange data = new ReqTrainCancelChange();
        data.setOrderId(orderId);
        Call<DL_Rsp<TrainCancelData>> apiCall = apiService.cancelTrainChange(token, data);

        MutableLiveData<DL_Rsp<TrainCancelData>> liveData = new MutableLiveData<>();
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));

        return liveData;
    }

    public TrainOrderDetail getOrder() {
        return order;
    }


    /**
     * Needs only the token. The company balances arrive as a ListRsp<Balance>.
     */
    public MutableLiveData<ListRsp<Balance>> loadBalance(String token) {

        CompanyService apiService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        Call<ListRsp<Balance>> apiCall = apiService.queryBalance(token);

        MutableLiveData<ListRsp<Balance>> liveData = new MutableLiveData<>();
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, ListRsp.class));

        return liveData;
    }
    /**
     * Approve, refuse and transfer all take a ReqApproveInfo and return
     * DL_Rsp<TrainOrderActionData>. They differ only in which ApproveService method is called.
     */
    public MutableLiveData<DL_Rsp<TrainOrderActionData>> approveOrder(String token, ReqApproveInfo data) {

        MutableLiveData<DL_Rsp<TrainOrderActionData>> liveData = new MutableLiveData<>();
        ApproveService apiService = ApiClient.create(AppConfig.apiUrl, ApproveService.class);
        Call<DL_Rsp<TrainOrderActionData>> apiCall = apiService.passApprove(token, data);
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));

        return liveData;
    }
    public MutableLiveData<DL_Rsp<TrainOrderActionData>> refuseOrder(String token, ReqApproveInfo data) {

        MutableLiveData<DL_Rsp<TrainOrderActionData>> liveData = new MutableLiveData<>();
        ApproveService apiService = ApiClient.create(AppConfig.apiUrl, ApproveService.class);
        Call<DL_Rsp<TrainOrderActionData>> apiCall = apiService.refuseApprove(token, data);
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));

        return liveData;
    }


    /**
     * The loaded detail is only delivered through the returned LiveData and is not written to the
     * order field.
     */
    public MutableLiveData<DL_Rsp<TrainOrderDetail>> loadOrderDetail(String token, ReqTrainOrder order) {
        
        TrainOrderApi apiService = ApiClient.create(AppConfig.apiUrl, TrainOrderApi.class);
        Call<DL_Rsp<TrainOrderDetail>> apiCall = apiService.getTrainOrderDetail(token, order);
        
        MutableLiveData<DL_Rsp<TrainOrderDetail>> liveData = new MutableLiveData<>();
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        
        return liveData;
    }
    
    public void setOrder(TrainOrderDetail order) {
        this.order = order;
    }

    /**
     * Like approveOrder, but it calls transferApprove.
     */
    public MutableLiveData<DL_Rsp<TrainOrderActionData>> transferOrder(String token, ReqApproveInfo data) {

        MutableLiveData<DL_Rsp<TrainOrderActionData>> liveData = new MutableLiveData<>();
        ApproveService apiService = ApiClient.create(AppConfig.apiUrl, ApproveService.class);
        Call<DL_Rsp<TrainOrderActionData>> apiCall = apiService.transferApprove(token, data);
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));

        return liveData;
    }
}
