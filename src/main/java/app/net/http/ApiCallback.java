/*
 * Turns Retrofit callbacks into LiveData updates: a successful body goes to onSuccess, a 401
 * becomes an EventTokenExpired bus event, and any other HTTP status or transport failure is
 * wrapped by ExceptionHandler and handed to onError. onError writes the error message into the
 * preallocated rsp and posts that object, so the page sees failures as a response rather than an
 * exception. onResponse and onFailure are final, so subclasses customise through onSuccess,
 * onError and postValue.
 */
package app.net.http;

import cn.welrevo.exception.BaseException;
import cn.welrevo.exception.HttpStatusException;

import com.meltevex.trip.entity.events.EventTokenExpired;
import com.meltevex.trip.entity.rsp.BaseRsp;

import androidx.lifecycle.MutableLiveData;

import app.exception.handler.ExceptionHandler;
import app.util.JsonUtils;
import app.util.Logger;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiCallback<Rsp extends BaseRsp> implements Callback<Rsp> {
    /**
     * 出错时用于通知页面的响应实体
     */
    public Rsp rsp;
    /**
     * Target that postValue emits to; it must be non-null by the time any result arrives, or
     * postValue throws.
     */
    public MutableLiveData<Rsp> liveData;

    @Override
    public final void onResponse(Call<Rsp> call, Response<Rsp> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());//处理响应实体对象
        } else {
            // A 401 only posts EventTokenExpired and never reaches onError, so liveData receives
            // no value for that call.
            if (response.code() == 401) {
                Logger.error(String.valueOf(response.code()) + response.message());
                EventBus.getDefault().post(new EventTokenExpired());
            } else {
                HttpStatusException error = new HttpStatusException(String.valueOf(response.code()), response.message());
                onFailure(call, error);//创建httpStatusException原始异常错误描述
            }
        }
    }

    @Override
    public final void onFailure(Call<Rsp> call, Throwable error) {
        //如http404，网络错误
        onError(ExceptionHandler.handleException(error, true));//封装成业务异常进行处理
    }

    public ApiCallback(MutableLiveData<Rsp> liveData, Class<?> clazz) {
        this.liveData = liveData;
        initRsp(clazz);
    }

    /**
     * Tries the no-arg constructor first, then parsing an empty JSON object into the class; if
     * both fail, rsp stays null and this throws, so no callback exists without an error-response
     * instance.
     */
    public final void initRsp(Class<?> clazz) {
        try {
            rsp = (Rsp) clazz.newInstance();
        } catch (Exception e) {
            Logger.errorThrowable(e);
            try {
                rsp = (Rsp) JsonUtils.fromJson("{}", clazz);
            } catch (Exception ex) {
                Logger.errorThrowable(ex);
                rsp = null;
            }
        }
        if (rsp == null) {
            throw new RuntimeException("\u9700\u4f7f\u7528\u533f\u540d\u7c7bor\u6307\u5b9aclass");
        }
    }

    public void onError(BaseException exception) {
        Logger.warnThrowable(exception);
        String errorMessage = ExceptionHandler.getErrorMessage(exception);
        rsp.setExceptionMsg(errorMessage);
        postValue(rsp, exception);
    }

    public void postValue(Rsp rsp, BaseException exception) {
        if (liveData == null) {
            throw new RuntimeException("\u6ca1\u6709\u8bbe\u7f6eliveData\u901a\u77e5\u9875\u9762");
        }
        //直接发射结果
        liveData.postValue(rsp);
    }

    public void onSuccess(Rsp rsp) {
        //设置默认实现直接postValue
        postValue(rsp, null);
    }

    @Deprecated
    public ApiCallback<Rsp> setSilent(boolean flag) {
        return this;
    }

}
