package app.viewmodel.data;

import com.meltevex.trip.entity.dto.TcCompany;
import com.meltevex.trip.entity.req.ReqCompanyList;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.TcCompanyVO;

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
 * Company lists are refilled in place by the setters, so list references handed out earlier stay
 * current.
 */
public class CompanyViewModel extends c0 {

    public List<TcCompanyVO> companyVos = new ArrayList<>();
    public List<TcCompany> companies = new ArrayList<>();

    public v<PageDataRsp<TcCompany>> fetchCompanies(String authToken) {
        final CompanyService api = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        // Sends an empty ReqCompanyList, so this model sets no filter or paging values.
        final d<PageDataRsp<TcCompany>> call = api.queryCompanyList(authToken, new ReqCompanyList());
        v<PageDataRsp<TcCompany>> liveData = new v<>();
        ApiCallback<PageDataRsp<TcCompany>> callback = new LiveDataApiCallback<>(liveData, PageDataRsp.class);
        callback.setSilent(false);
        call.c(callback);
        return liveData;
    }

    public List<TcCompanyVO> getCompanyVos() {
        return companyVos;
    }

    public List<TcCompany> getCompanies() {
        return companies;
    }

    /**
     * Copies the elements. A null argument throws after the list has already been cleared.
     */
    public void setCompanyVos(List<TcCompanyVO> companyVos) {
        this.companyVos.clear();
        this.companyVos.addAll(companyVos);
    }

    public void setCompanies(List<TcCompany> companies) {
        this.companies.clear();
        this.companies.addAll(companies);
    }

}
