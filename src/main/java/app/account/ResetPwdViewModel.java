/*
 * Provides two separate password-reset requests: sendValidCode sends only a username, and
 * resetPassword sends the username, a code and the new password. Each method builds its own API
 * client and returns a fresh LiveData, so the two calls share no state. The order between them is
 * left to the caller, because resetPassword only forwards the code it is given.
 */
package app.account;

import com.meltevex.trip.entity.req.ReqResetPwd;
import com.meltevex.trip.entity.req.ReqValidCode;
import com.meltevex.trip.entity.rsp.StringRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.UserApi;

import retrofit2.Call;

public class ResetPwdViewModel extends ViewModel {
    public MutableLiveData<StringRsp> resetPassword(String username, String validCode, String password) {
        UserApi api = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqResetPwd request = new ReqResetPwd();
        request.setUsername(username);
        request.setValicode(validCode);
        request.setPassword(password);
        Call call = api.resetPassword(request);
        MutableLiveData<StringRsp> liveData = new MutableLiveData<>();
        // This is returned before the server replies because enqueue is asynchronous, so observers
        // see a value only once the callback delivers one.
        call.enqueue(new LiveDataApiCallback<>(liveData, StringRsp.class));
        return liveData;
    }

    public MutableLiveData<StringRsp> sendValidCode(String username) {
        UserApi api = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqValidCode request = new ReqValidCode();
        request.setUsername(username);
        Call call = api.sendValidCode(request);
        MutableLiveData<StringRsp> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback<>(liveData, StringRsp.class));
        return liveData;
    }
}
