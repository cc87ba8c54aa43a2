/*
 * Supplies a mix of network queries and date-label helpers for a company-related screen. Each
 * query builds a Retrofit service per call and returns a new LiveData that LiveDataApiCallback
 * fills asynchronously. Every query except queryUserDetail, which takes the token as an argument,
 * reads the auth token from SessionStore. The date helpers work from the device clock and default
 * time zone. They produce yyyy-MM-dd strings, month-day labels and Chinese weekday names, for
 * today and for two days ahead.
 */
package app.mine;

import com.meltevex.trip.entity.bean.AppCfgInfo;
import com.meltevex.trip.entity.bean.AppQueryReqInfo;
import com.meltevex.trip.entity.bean.CompanyThirdPartInfo;
import com.meltevex.trip.entity.bean.RspOrderDataOfListOfAppSupplierInfo;
import com.meltevex.trip.entity.dto.UserDetail;
import com.meltevex.trip.entity.req.AppPnrQueryInfo;
import com.meltevex.trip.entity.rsp.DL_Rsp;
import com.meltevex.trip.entity.rsp.PageDataRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.core.SessionStore;
import app.api.CompanyService;
import app.api.PnrService;
import app.api.UserApi;
import app.net.http.ApiCallback;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;

public class CompanyDateViewModel extends ViewModel {

    public MutableLiveData<DL_Rsp<AppCfgInfo>> getAppConfig() {
        PnrService pnrService = ApiClient.create(AppConfig.apiUrl, PnrService.class);
        // getUserInfo is dereferenced directly, so the session must hold user info before this is
        // called.
        Call<DL_Rsp<AppCfgInfo>> apiCall = pnrService.getConfigDetail(SessionStore.getInstance().getUserInfo().getAuthToken());
        MutableLiveData<DL_Rsp<AppCfgInfo>> dataLiveData = new MutableLiveData<>();
        ApiCallback apiCallback = new LiveDataApiCallback(dataLiveData, PageDataRsp.class);
        apiCallback.setSilent(false);
        apiCall.enqueue(apiCallback);
        return dataLiveData;
    }

    /**
     * 获得当前日期
     */
    public String getTodayDate() {
        // new Date() is the current instant, and SimpleDateFormat renders it in the default time
        // zone, so devices in different zones can get different strings at the same moment.
        Date today = new Date();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return f.format(today);
    }

    /**
     * 获取月日
     */
    public String getTodayMonthDay() {
        Date today = new Date();
        SimpleDateFormat f = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        String format = f.format(today);
        // Only the month can carry a leading zero in MM月dd日, so dropping the first character turns
        // month 03 into 3 while the day keeps its zero. This gives M月dd日 for January to September
        // and MM月dd日 for October to December.
        if (format.startsWith("0")) {
            //如果月份以0开头去掉0
            format = new StringBuilder(format).substring(1,format.length());
        }
        return format;
    }

    /**
     * 获得当前日期后2天的日期
     */
    public String getPlusTwoDaysDate() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        Date today = new Date();
        // Calendar.add rolls over month and year, so adding two days to the last day of a 30-day
        // month lands on day 2 of the next month.
        calendar.setTime(today);
        // 往后推2天
        calendar.add(Calendar.DATE, 2);
        return f.format(new Date(calendar.getTimeInMillis()));
    }

    /**
     * 获取后2天的月日
     */
    public String getPlusTwoDaysMonthDay() {
        SimpleDateFormat f = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        Date today = new Date();
        calendar.setTime(today);
        // 往后推2天
        calendar.add(Calendar.DATE, 2);
        // Uses the same zero-stripping as getTodayMonthDay, so today's label and the later label
        // share one format.
        String format = f.format(new Date(calendar.getTimeInMillis()));
        if (format.startsWith("0")) {
            //如果月份以0开头去掉0
            format = new StringBuilder(format).substring(1,format.length());
        }
        return format;
    }

    /**
     * Applies the same pattern and leading-zero rule as getTodayMonthDay to a caller-supplied
     * date, so labels from either path match.
     */
    public String formatMonthDay(Date date) {
        // 创建一个SimpleDateFormat对象，指定目标格式
        SimpleDateFormat targetFormat = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        // 格式化日期并输出结果
        String formattedDate = targetFormat.format(date);
        if (formattedDate.startsWith("0")) {
            //如果月份以0开头去掉0
            formattedDate = new StringBuilder(formattedDate).substring(1,formattedDate.length());
        }
        return formattedDate;
    }

    /**
     * 根据日期获取星期
     */
    public String getWeekdayName(Date date) {
        // Calendar.getInstance uses the default zone, so the weekday is that of the date as seen
        // locally.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK always runs from SUNDAY (1) to SATURDAY (7), so one branch below always
        // matches and the empty default is never returned.
        String weekdayName = "";

        if (weekday == Calendar.SUNDAY) {
            weekdayName = "周日";
        } else if (weekday == Calendar.MONDAY) {
            weekdayName = "周一";
        } else if (weekday == Calendar.TUESDAY) {
            weekdayName = "周二";
        } else if (weekday == Calendar.WEDNESDAY) {
            weekdayName = "周三";
        } else if (weekday == Calendar.THURSDAY) {
            weekdayName = "周四";
        } else if (weekday == Calendar.FRIDAY) {
            weekdayName = "周五";
        } else if (weekday == Calendar.SATURDAY) {
            weekdayName = "周六";
        }

        return weekdayName;
    }

    /**
     * 获取今天的星期
     */
    public String getTodayWeekday() {
        // Same mapping as getWeekdayName, applied to the current instant; getWeekdayName(new
        // Date()) gives the same result.
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK);
        String weekdayName = "";

        if (weekday == Calendar.SUNDAY) {
            weekdayName = "周日";
        } else if (weekday == Calendar.MONDAY) {
            weekdayName = "周一";
        } else if (weekday == Calendar.TUESDAY) {
            weekdayName = "周二";
        } else if (weekday == Calendar.WEDNESDAY) {
            weekdayName = "周三";
        } else if (weekday == Calendar.THURSDAY) {
            weekdayName = "周四";
        } else if (weekday == Calendar.FRIDAY) {
            weekdayName = "周五";
        } else if (weekday == Calendar.SATURDAY) {
            weekdayName = "周六";
        }

        return weekdayName;
    }

    /**
     * 获取今天后两天的星期
     */
    public String getPlusTwoDaysWeekday() {
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        // Shifting by two days before reading DAY_OF_WEEK moves the weekday two places on,
        // wrapping past Saturday, so a Friday yields 周日.
        calendar.setTime(today);
        // 往后推2天
        calendar.add(Calendar.DATE, 2);

        // 获取新日期的星期几
        int plusTwoDaysWeekday = calendar.get(Calendar.DAY_OF_WEEK);
        String weekdayName = "";

        if (plusTwoDaysWeekday == Calendar.SUNDAY) {
            weekdayName = "周日";
        } else if (plusTwoDaysWeekday == Calendar.MONDAY) {
            weekdayName = "周一";
        } else if (plusTwoDaysWeekday == Calendar.TUESDAY) {
            weekdayName = "周二";
        } else if (plusTwoDaysWeekday == Calendar.WEDNESDAY) {
            weekdayName = "周三";
        } else if (plusTwoDaysWeekday == Calendar.THURSDAY) {
            weekdayName = "周四";
        } else if (plusTwoDaysWeekday == Calendar.FRIDAY) {
            weekdayName = "周五";
        } else if (plusTwoDaysWeekday == Calendar.SATURDAY) {
            weekdayName = "周六";
        }

        return weekdayName;
    }

    //查询企业三方信息
    public MutableLiveData<PageDataRsp<CompanyThirdPartInfo>> queryCompanyThirdParts() {
        CompanyService companyService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        AppQueryReqInfo appQueryReqInfo = new AppQueryReqInfo();
        // Page 1 with size 1000 asks for everything in one request; entries beyond the first 1000
        // are not fetched by this method.
        appQueryReqInfo.setPageindex(1);
        appQueryReqInfo.setPagesize(1000);
        // Calls queryGovernmentCompanies, while queryCompanyThirdPartList below sends the same
        // request shape to queryThirdPartCompanies instead.
        Call<PageDataRsp<CompanyThirdPartInfo>> apiCall = companyService.queryGovernmentCompanies(authToken, appQueryReqInfo);
        MutableLiveData<PageDataRsp<CompanyThirdPartInfo>> dataLiveData = new MutableLiveData<>();
        ApiCallback apiCallback = new LiveDataApiCallback(dataLiveData, PageDataRsp.class);
        apiCallback.setSilent(false);
        apiCall.enqueue(apiCallback);
        return dataLiveData;
    }

    //查询订单数据
    public MutableLiveData<DL_Rsp<RspOrderDataOfListOfAppSupplierInfo>> queryOrderData(AppPnrQueryInfo appPnrQueryInfo) {
        PnrService pnrService = ApiClient.create(AppConfig.apiUrl, PnrService.class);
        // The query object is forwarded unchanged, so the caller sets its filters and paging.
        Call<DL_Rsp<RspOrderDataOfListOfAppSupplierInfo>> apiCall = pnrService.queryPnr(SessionStore.getInstance().getUserInfo().getAuthToken(), appPnrQueryInfo);
        MutableLiveData<DL_Rsp<RspOrderDataOfListOfAppSupplierInfo>> dataLiveData = new MutableLiveData<>();
        ApiCallback apiCallback = new LiveDataApiCallback(dataLiveData, PageDataRsp.class);
        apiCallback.setSilent(false);
        apiCall.enqueue(apiCallback);
        return dataLiveData;
    }

    /**
     * 查询企业三方列表
     */
    public MutableLiveData<PageDataRsp<CompanyThirdPartInfo>> queryCompanyThirdPartList() {
        CompanyService companyService = ApiClient.create(AppConfig.apiUrl, CompanyService.class);
        String authToken = SessionStore.getInstance().getUserInfo().getAuthToken();
        AppQueryReqInfo appQueryReqInfo = new AppQueryReqInfo();
        appQueryReqInfo.setPageindex(1);
        appQueryReqInfo.setPagesize(1000);
        // Same one-page, 1000-entry request as queryCompanyThirdParts, but sent to the
        // queryThirdPartCompanies endpoint.
        Call<PageDataRsp<CompanyThirdPartInfo>> apiCall = companyService.queryThirdPartCompanies(authToken, appQueryReqInfo);
        MutableLiveData<PageDataRsp<CompanyThirdPartInfo>> dataLiveData = new MutableLiveData<>();
        ApiCallback apiCallback = new LiveDataApiCallback(dataLiveData, PageDataRsp.class);
        apiCallback.setSilent(false);
        apiCall.enqueue(apiCallback);
        return dataLiveData;
    }

    /**
     * Takes the token as an argument instead of reading SessionStore and leaves setSilent
     * untouched; MineViewModel has an identical method.
     */
    public MutableLiveData<DL_Rsp<UserDetail>> queryUserDetail(String authToken) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        Call<DL_Rsp<UserDetail>> apiCall = userApi.getUserDetail(authToken);
        MutableLiveData<DL_Rsp<UserDetail>> dataLiveData = new MutableLiveData<>();
        apiCall.enqueue(new LiveDataApiCallback(dataLiveData, DL_Rsp.class));
        return dataLiveData;
    }

}
