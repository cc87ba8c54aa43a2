/*
 * Fetches one page of a company's monthly credit data asynchronously and keeps a creditList that
 * callers read through getCreditList. loadMonthData does not write creditList, so the caller must
 * fill it from the response.
 */
package app.credit;

import com.meltevex.trip.entity.dto.CompanyCreditMonthData;
import com.meltevex.trip.entity.req.ReqPage;
import com.meltevex.trip.entity.rsp.PageDataRsp;
import com.meltevex.trip.entity.vo.CompanyCreditDataVO;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.CompanyCreditService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CompanyCreditViewModel extends ViewModel {
    public List<CompanyCreditDataVO> creditList = new ArrayList<>();

    public MutableLiveData<PageDataRsp<CompanyCreditMonthData>> loadMonthData(String username, ReqPage reqPage) {
        Call call = ApiClient.create(AppConfig.apiUrl, CompanyCreditService.class).listCompanyCredit(username, reqPage);
        MutableLiveData<PageDataRsp<CompanyCreditMonthData>> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback<>(liveData, PageDataRsp.class));
        return liveData;
    }

    public void refresh(ReqPage reqPage) {
    }

    /**
     * This returns the stored list rather than a copy, so additions made by the caller are seen on
     * later reads.
     */
    public List<CompanyCreditDataVO> getCreditList() {
        return this.creditList;
    }
}
