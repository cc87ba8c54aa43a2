/*
 * Drives the payment-password reset: first it requests a verification code for the phone, then it
 * sends that code together with the new payment password and its repeat. Every request is built
 * per call and enqueued asynchronously, and the returned LiveData is what the caller observes.
 */
package app.settings;

import com.meltevex.trip.entity.req.ReqChangePayPwd;
import com.meltevex.trip.entity.req.ReqValidCode;
import com.meltevex.trip.entity.rsp.StringRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.UserApi;
import retrofit2.Call;

public class PayPwdViewModel extends ViewModel {
    /**
     * Uses the same sendValidCode endpoint and ReqValidCode body as the login-password flow, with
     * the phone number carried as the username.
     */
    public MutableLiveData<StringRsp> sendPayPwdValidCode(String phone) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqValidCode reqValidCode = new ReqValidCode();
        reqValidCode.setUsername(phone);
        Call<StringRsp> call = userApi.sendValidCode(reqValidCode);
        MutableLiveData<StringRsp> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback(liveData,
                StringRsp.class));
        return liveData;
    }

    public MutableLiveData<StringRsp> changePayPwd(String token, String validCode, String newPayPwd, String newPayPwdRepeat) {
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqChangePayPwd reqChangePayPwd = new ReqChangePayPwd();
        reqChangePayPwd.setValicode(validCode);
        // The first entry fills the password field and the repeat fills paypassword; this method
        // does not compare the two, so any mismatch check has to happen outside it.
        reqChangePayPwd.setPassword(newPayPwd);
        reqChangePayPwd.setPaypassword(newPayPwdRepeat);
        Call<StringRsp> call = userApi.changePayPassword(token, reqChangePayPwd);
        MutableLiveData<StringRsp> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback(liveData,
                StringRsp.class));
        return liveData;
    }
}
