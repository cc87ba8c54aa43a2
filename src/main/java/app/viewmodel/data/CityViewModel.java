/*
 * Holds city data for a screen across configuration changes: raw CityInfo records, their view
 * objects, and the subset currently displayed. fetchCities sends the caller's token to the flight
 * API and returns a LiveData that LiveDataApiCallback fills when the enqueued call completes. The
 * three lists change only through the setters, which refill them in place.
 */
package app.viewmodel.data;

import com.meltevex.trip.entity.dto.CityInfo;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.vo.CityInfoVO;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.FlightOrderApi;
import app.core.AppConfig;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CityViewModel extends ViewModel {
    public List<CityInfo> cityInfos = new ArrayList<>();

    public List<CityInfoVO> cityVos = new ArrayList<>();

    public List<CityInfoVO> displayCityVos = new ArrayList<>();

    public List<CityInfoVO> getDisplayCityVos() {
        return displayCityVos;
    }

    public MutableLiveData<ListRsp<CityInfo>> fetchCities(String authToken) {
        final FlightOrderApi api = ApiClient.create(AppConfig.apiUrl, FlightOrderApi.class);
        final Call<ListRsp<CityInfo>> call = api.getCityList(authToken);
        MutableLiveData<ListRsp<CityInfo>> liveData = new MutableLiveData<>();
        ApiCallback<ListRsp<CityInfo>> callback = new LiveDataApiCallback<>(liveData, ListRsp.class);
        callback.setSilent(false);
        // enqueue is asynchronous, so the LiveData is returned before any value arrives.
        call.enqueue(callback);
        return liveData;
    }

    public List<CityInfo> getCityInfos() {
        return cityInfos;
    }

    public List<CityInfoVO> getCityVos() {
        return cityVos;
    }

    public void setDisplayCityVos(List<CityInfoVO> displayCityVos) {
        // Copies into the existing list rather than replacing it, so references taken from the
        // getters stay current. Passing the field's own list empties it, because clear runs before
        // addAll, and a null argument throws after the clear.
        this.displayCityVos.clear();
        this.displayCityVos.addAll(displayCityVos);
    }

    public void setCityInfos(List<CityInfo> cityInfos) {
        this.cityInfos.clear();
        this.cityInfos.addAll(cityInfos);
    }

    public void setCityVos(List<CityInfoVO> cityVos) {
        this.cityVos.clear();
        this.cityVos.addAll(cityVos);
    }
}
