/*
 * Connects the profile screen to SessionStore: it reads and writes the cached UserDetail there and
 * fetches a fresh one from UserApi. Each request returns a new LiveData that the caller observes.
 * It holds no fields, so all shared state lives in SessionStore.
 */
package app.mine;

import com.meltevex.trip.entity.dto.UserDetail;
import com.meltevex.trip.entity.rsp.DL_Rsp;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.AppConfig;
import app.core.SessionStore;
import app.api.UserApi;
import app.net.http.ApiClient;
import app.net.http.LiveDataApiCallback;

import retrofit2.Call;

/**
 * 个人信息界面视图模型，管理个人界面的状态和业务逻辑
 */
public class MineViewModel extends ViewModel {

    /**
     * 获取用户详细信息
     * @return 用户详细信息
     */
    public UserDetail getUserDetail() {
        // 从会话存储中获取用户详细信息
        return SessionStore.getInstance().getUserDetail();
    }

    /**
     * MineFragment calls this before rendering a successful response, so the cache returned by
     * getUserDetail matches what is on screen.
     */
    public void saveUserDetail(UserDetail userDetail) {
        // 保存用户详细信息到会话存储
        SessionStore.getInstance().saveUserDetail(userDetail);
    }

    // 查询用户详细信息
    public MutableLiveData<DL_Rsp<UserDetail>> queryUserDetail(String authToken) {
        // 创建用户API实例
        UserApi userApi = ApiClient.create(AppConfig.apiUrl, UserApi.class);
        // 创建API调用实例
        Call<DL_Rsp<UserDetail>> apiCall = userApi.getUserDetail(authToken);
        // 创建LiveData实例以便在UI中更新
        MutableLiveData<DL_Rsp<UserDetail>> dataLiveData = new MutableLiveData<>();
        // 设置回调以处理服务器响应，并关联到LiveData
        apiCall.enqueue(new LiveDataApiCallback(dataLiveData, DL_Rsp.class));
        // 返回LiveData实例
        return dataLiveData;
    }
}
