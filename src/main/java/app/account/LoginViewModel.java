/*
 * Builds a login request from the typed credentials plus details of the device and app, then sends
 * it asynchronously. It returns a new LiveData that has already been handed to the shared
 * callback, which receives the user info response when the server answers.
 */
package app.account;

import android.os.Build;

import cn.jpush.android.api.JPushInterface;

import com.meltevex.trip.entity.req.ReqLogin;
import com.meltevex.trip.entity.rsp.UserInfoRsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseApplication;
import app.core.AppConfig;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;
import app.api.UserApi;
import app.util.AndroidUtils;

import retrofit2.Call;

public class LoginViewModel extends ViewModel {
    public MutableLiveData<UserInfoRsp> login(String username, String password) {
        UserApi api = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        ReqLogin request = new ReqLogin();
        request.setUsername(username);
        request.setPassword(password);
        // The JPush registration id is read from the application context at the moment of login
        // and sent with the request.
        request.setRegistrationId(JPushInterface.getRegistrationID(BaseApplication.getAppContext()));
        request.setVersion(AndroidUtils.getVersionName());
        request.setDevice(Build.BRAND);
        // SDK_INT is sent as text, so API level 33 goes out as "33".
        request.setOsversion(String.valueOf(Build.VERSION.SDK_INT));
        Call call = api.login(request);
        MutableLiveData<UserInfoRsp> liveData = new MutableLiveData<>();
        call.enqueue(new LiveDataApiCallback<>(liveData, UserInfoRsp.class));
        return liveData;
    }
}
