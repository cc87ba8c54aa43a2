/*
 * Wraps two notification API calls in LiveData: loading a message template and sending a trip
 * message. Each method builds a NotificationService from AppConfig.apiUrl, enqueues the Retrofit
 * call asynchronously and returns a new LiveData at once. LiveDataApiCallback receives that
 * LiveData together with a response class to deliver the outcome. Nothing is kept between calls,
 * so each call needs its own observer.
 */
package app.trip.order.ui;

import com.meltevex.trip.entity.dto.TplMessage;
import com.meltevex.trip.entity.req.GetTplMessage;
import com.meltevex.trip.entity.req.ReqSendTrip;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.StringRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.NotificationService;

import retrofit2.Call;

public class MessageViewModel extends ViewModel {

    public MutableLiveData<DL_Rsp<TplMessage>> loadTplMessage(String token, GetTplMessage data) {

        NotificationService apiService = ApiClient.create(AppConfig.apiUrl, NotificationService.class);
        Call<DL_Rsp<TplMessage>> apiCall = apiService.getTplMessage(token, data);

        MutableLiveData<DL_Rsp<TplMessage>> liveData = new MutableLiveData<>();
        // enqueue returns immediately, so the LiveData has no value yet when it is returned to the
        // caller.
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, DL_Rsp.class));

        return liveData;
    }

    public MutableLiveData<StringRsp> sendTripMessage(String token, ReqSendTrip data) {

        NotificationService apiService = ApiClient.create(AppConfig.apiUrl, NotificationService.class);
        Call<StringRsp> apiCall = apiService.sendTrip(token, data);

        MutableLiveData<StringRsp> liveData = new MutableLiveData<>();
        // Like the template call, this creates a fresh LiveData, so observers of an earlier send
        // never see this result.
        apiCall.enqueue(new LiveDataApiCallback<>(liveData, StringRsp.class));

        return liveData;
    }


}
