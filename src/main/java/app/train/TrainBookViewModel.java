/*
 * Holds the guests picked for a train booking and submits the booking to the train order API. It
 * returns a LiveData that the caller observes for the reply.
 */
package app.train;

import com.meltevex.trip.entity.dto.GuestSimple;
import com.meltevex.trip.entity.req.ReqTrainBook;
import com.meltevex.trip.entity.rsp.TrainBookRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.TrainOrderApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TrainBookViewModel extends ViewModel {
    /**
     * This list is public and the getter returns it itself, so every holder edits the same guest
     * selection.
     */
    public List<GuestSimple> guests = new ArrayList<>();

    public List<GuestSimple> getGuests() {
        return guests;
    }

    public MutableLiveData<TrainBookRsp> bookTrain(String token, ReqTrainBook trainBookInfo) {
        TrainOrderApi trainOrderApi = ApiClient.create(AppConfig.apiUrl, TrainOrderApi.class);
        Call<TrainBookRsp> call = trainOrderApi.bookTrain(token, trainBookInfo);
        MutableLiveData<TrainBookRsp> liveData = new MutableLiveData<>();
        ApiCallback cb = new LiveDataApiCallback(liveData, TrainBookRsp.class);
        // The silent flag is set before enqueue so that it is in place before any response can
        // arrive.
        cb.setSilent(true);
        call.enqueue(cb);
        return liveData;
    }

}
