package app.viewmodel.data;

import com.meltevex.trip.entity.dto.Country;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.CountryVO;

import f.q.c0;
import f.q.v;

import app.api.CompanyService;
import app.core.AppConfig;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import java.util.ArrayList;
import java.util.List;

import o.d;

/**
 * Country lists are refilled in place by the setters, so references from the getters stay current.
 */
public class CountryViewModel extends c0 {

    public List<CountryVO> countryVos = new ArrayList<>();
    public List<Country> countries = new ArrayList<>();

    public List<CountryVO> getCountryVos() {
        return countryVos;
    }

    public List<Country> getCountries() {
        return countries;
    }

    /**
     * A new client, call and result holder are made per invocation. Only the token is sent.
     */
    public v<ListRsp<Country>> fetchCountries(String authToken) {
        final CompanyService api = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        final d<ListRsp<Country>> call = api.listCountries(authToken);
        v<ListRsp<Country>> liveData = new v<>();

        ApiCallback<ListRsp<Country>> callback = new LiveDataApiCallback<>(liveData, PageDataRsp.class);
        callback.setSilent(false);
        call.c(callback);
        return liveData;
    }

    /**
     * Passing the model's own list empties it, because clear runs before addAll.
     */
    public void setCountryVos(List<CountryVO> countryVos) {
        this.countryVos.clear();
        this.countryVos.addAll(countryVos);
    }

    public void setCountries(List<Country> countries) {
        this.countries.clear();
        this.countries.addAll(countries);
    }
}
