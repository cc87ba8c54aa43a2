/*
 * Train-side twin of the city model: raw TrainCityInfo records, their view objects and a displayed
 * subset, all kept in lists that the setters refill in place. fetchTrainCities sends the caller's
 * token to TrainOrderApi. It returns a LiveData that LiveDataApiCallback fills once the enqueued
 * call completes.
 */
package app.viewmodel.data;

import com.meltevex.trip.entity.dto.TrainCityInfo;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.vo.TrainCityInfoVO;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.TrainOrderApi;
import app.core.AppConfig;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class TrainCityViewModel extends ViewModel {
    public List<TrainCityInfo> trainCities = new ArrayList<>();

    public List<TrainCityInfoVO> trainCityVos = new ArrayList<>();

    /**
     * A separate list instance, so refilling it never changes trainCityVos even when both hold the
     * same items.
     */
    public List<TrainCityInfoVO> displayTrainCityVos = new ArrayList<>();

    public List<TrainCityInfoVO> getDisplayTrainCityVos() {
        return displayTrainCityVos;
    }

    public MutableLiveData<ListRsp<TrainCityInfo>> fetchTrainCities(String authToken) {
        final TrainOrderApi api = ApiClient.create(AppConfig.apiUrl, TrainOrderApi.class);
        final Call<ListRsp<TrainCityInfo>> call = api.getTrainCityList(authToken);
        MutableLiveData<ListRsp<TrainCityInfo>> liveData = new MutableLiveData<>();
        ApiCallback<ListRsp<TrainCityInfo>> callback = new LiveDataApiCallback<>(liveData, ListRsp.class);
        callback.setSilent(false);
        // enqueue returns at once; the LiveData is empty until the callback sets a value.
        call.enqueue(callback);
        return liveData;
    }

    public List<TrainCityInfo> getTrainCities() {
        return trainCities;
    }

    public List<TrainCityInfoVO> getTrainCityVos() {
        return trainCityVos;
    }

    public void setDisplayTrainCityVos(List<TrainCityInfoVO> displayTrainCityVos) {
        // Clearing first means a call with displayTrainCityVos itself empties the list; a null
        // argument throws after the clear.
        this.displayTrainCityVos.clear();
        this.displayTrainCityVos.addAll(displayTrainCityVos);
    }

    public void setTrainCities(List<TrainCityInfo> trainCities) {
        this.trainCities.clear();
        this.trainCities.addAll(trainCities);
    }

    public void setTrainCityVos(List<TrainCityInfoVO> trainCityVos) {
        this.trainCityVos.clear();
        this.trainCityVos.addAll(trainCityVos);
    }
}
