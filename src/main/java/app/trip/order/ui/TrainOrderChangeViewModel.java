/*
 * Sends a train order change request and returns a LiveData for the DL_Rsp<TrainOrderActionData>
 * result. The TrainOrderApi service is created from AppConfig.apiUrl on every call. The Retrofit
 * call is enqueued asynchronously, and the LiveData, still empty when returned, is handed to
 * LiveDataApiCallback along with the response class.
 */
package app.trip.order.ui;

import com.meltevex.trip.entity.dto.TrainOrderActionData;
import com.meltevex.trip.entity.req.ReqTrainOrderChange;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.TrainOrderApi;

import retrofit2.Call;

public class TrainOrderChangeViewModel extends ViewModel {
    
    public MutableLiveData<DL_Rsp<TrainOrderActionData>> changeOrder(String token, ReqTrainOrderChange data) {
        
        TrainOrderApi apiService = ApiClient.create(AppConfig.apiUrl, TrainOrderApi.class);
        
        MutableLiveData<DL_Rsp<TrainOrderActionData>> liveData = new MutableLiveData<>();
        Call<DL_Rsp<TrainOrderActionData>> apiCall = apiService.changeTrainOrder(token, data);
        // Each call builds a new LiveData, so the caller must observe the one returned by this
        // call.
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));
        
        return liveData;
    }
}
