/*
 * Keeps company records and their view objects, and requests the company list from CompanyService
 * with the caller's token and a newly constructed ReqCompanyList. The returned LiveData is created
 * per call and receives the paged response through LiveDataApiCallback. The setters replace list
 * contents in place.
 */
package app.viewmodel.data;

import com.meltevex.trip.entity.dto.TcCompany;
import com.meltevex.trip.entity.req.ReqCompanyList;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.TcCompanyVO;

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

public class CompanyViewModel extends ViewModel {

    public List<TcCompanyVO> companyVos = new ArrayList<>();
    public List<TcCompany> companies = new ArrayList<>();

    public MutableLiveData<PageDataRsp<TcCompany>> fetchCompanies(String authToken) {
        final CompanyService api = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        // A newly constructed ReqCompanyList is sent, so the request carries only what its
        // defaults hold.
        final Call<PageDataRsp<TcCompany>> call = api.queryCompanyList(authToken, new ReqCompanyList());
        MutableLiveData<PageDataRsp<TcCompany>> liveData = new MutableLiveData<>();
        ApiCallback<PageDataRsp<TcCompany>> callback = new LiveDataApiCallback<>(liveData, PageDataRsp.class);
        callback.setSilent(false);
        call.enqueue(callback);
        return liveData;
    }

    public List<TcCompanyVO> getCompanyVos() {
        return companyVos;
    }

    public List<TcCompany> getCompanies() {
        return companies;
    }

    public void setCompanyVos(List<TcCompanyVO> companyVos) {
        // clear then addAll keeps the same list instance; passing companyVos itself leaves it
        // empty.
        this.companyVos.clear();
        this.companyVos.addAll(companyVos);
    }

    public void setCompanies(List<TcCompany> companies) {
        this.companies.clear();
        this.companies.addAll(companies);
    }

}
