/*
 * Holds the billing screen's state for two tabs, each with its own list and query, and issues
 * paged billing and balance requests. tabIndex selects which list getCurrentList exposes. The
 * fields are public as well as reachable through getters and setters, so both paths read and write
 * the same state. The network methods never touch the lists or queries, so filling them is left to
 * the caller.
 */
package app.credit;

import com.meltevex.trip.entity.dto.Balance;
import com.meltevex.trip.entity.dto.BillingEntity;
import com.meltevex.trip.entity.req.ReqTcBillingList;
import com.meltevex.trip.entity.rsp.ListRsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.BillingService;
import app.api.CompanyService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BillingViewModel extends ViewModel {
    /**
     * This is null until setBillingQuery is called or the field is assigned directly, and
     * secondaryQuery behaves the same way.
     */
    public ReqTcBillingList billingQuery;
    public ArrayList<BillingEntity> primaryList = new ArrayList<>();
    public ArrayList<BillingEntity> secondaryList = new ArrayList<>();
    public ReqTcBillingList secondaryQuery;
    public int tabIndex;

    public MutableLiveData<PageDataRsp<BillingEntity>> loadBillingPage(String username, ReqTcBillingList request) {
        Call call = ApiClient.create(AppConfig.apiUrl, BillingService.class).listBilling(username, request);
        MutableLiveData<PageDataRsp<BillingEntity>> liveData = new MutableLiveData<>();
        // Only the raw PageDataRsp class can be passed, since the BillingEntity type argument has
        // no Class object of its own.
        call.enqueue(new LiveDataApiCallback<>(liveData, PageDataRsp.class));
        return liveData;
    }

    public List<BillingEntity> getCurrentList() {
        // Only 0 selects primaryList; any other index, negatives included, gives secondaryList.
        // The stored list itself is returned, so edits change this view model's state.
        return this.tabIndex == 0 ? this.primaryList : this.secondaryList;
    }

    public ArrayList<BillingEntity> getPrimaryList() {
        return this.primaryList;
    }

    public ArrayList<BillingEntity> getSecondaryList() {
        return this.secondaryList;
    }

    public MutableLiveData<ListRsp<Balance>> loadBalance(String username) {
        Call call = ApiClient.create(AppConfig.apiUrl, CompanyService.class).queryBalance(username);
        MutableLiveData<ListRsp<Balance>> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback<>(liveData, ListRsp.class));
        return liveData;
    }

    public ReqTcBillingList getBillingQuery() {
        return this.billingQuery;
    }

    public ReqTcBillingList getSecondaryQuery() {
        return this.secondaryQuery;
    }

    public int getTabIndex() {
        return this.tabIndex;
    }

    public void setBillingQuery(ReqTcBillingList billingQuery) {
        this.billingQuery = billingQuery;
    }

    public void setSecondaryQuery(ReqTcBillingList secondaryQuery) {
        this.secondaryQuery = secondaryQuery;
    }

    public void setTabIndex(int tab) {
        this.tabIndex = tab;
    }
}
