/*
 * Keeps country records and their view objects, and fetches the country list through
 * CompanyService's listCountries with a caller-supplied token. Each fetch builds a new API client,
 * call and LiveData, so observers of an earlier result see nothing from a later fetch.
 */
package app.viewmodel.data;

import com.meltevex.trip.entity.dto.Country;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.CountryVO;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.CompanyService;
import app.core.AppConfig;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CountryViewModel extends ViewModel {

    public List<CountryVO> countryVos = new ArrayList<>();
    public List<Country> countries = new ArrayList<>();

    public List<CountryVO> getCountryVos() {
        return countryVos;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public MutableLiveData<ListRsp<Country>> fetchCountries(String authToken) {
        final CompanyService api = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        final Call<ListRsp<Country>> call = api.listCountries(authToken);
        MutableLiveData<ListRsp<Country>> liveData = new MutableLiveData<>();

        // ListRsp.class goes in as the raw class, since Java has no class literal for
        // ListRsp<Country>.
        ApiCallback<ListRsp<Country>> callback = new LiveDataApiCallback<>(liveData, ListRsp.class);
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }

    public void setCountryVos(List<CountryVO> countryVos) {
        // Contents are copied into the existing list, keeping references from getCountryVos valid.
        this.countryVos.clear();
        this.countryVos.addAll(countryVos);
    }

    public void setCountries(List<Country> countries) {
        this.countries.clear();
        this.countries.addAll(countries);
    }
}
