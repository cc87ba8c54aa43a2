package app.net.http;

import cn.welrevo.exception.BaseException;
import cn.welrevo.exception.HttpStatusException;

import com.meltevex.trip.entity.events.EventTokenExpired;
import com.meltevex.trip.entity.rsp.BaseRsp;

import f.q.v;

import app.exception.handler.ExceptionHandler;
import app.util.JsonUtils;
import app.util.Logger;

import o.f_2;
import o.r;

public abstract class ApiCallback implements f_2 {
    /**
     * 出错时用于通知页面的响应实体
     */
    public BaseRsp rsp;
    public v liveData;

    @Override
    public final void a(o.d call, r response) {
        if (response.d()) {
            // Success posts the parsed body, not the prepared rsp.
            onSuccess((BaseRsp) response.a());//处理响应实体对象
        } else {
            // A 401 only posts EventTokenExpired. onError is not called, so liveData receives no
            // value for that call.
            if (response.b() == 401) {
                Logger.error(String.valueOf(response.b()) + response.e());
                n.a.a.c.c().k(new EventTokenExpired());
            } else {
                // Other failed statuses carry their code and message into the same path as
                // transport errors.
                HttpStatusException error = new HttpStatusException(String.valueOf(response.b()), response.e());
                b(call, error);//创建httpStatusException原始异常错误描述
            }
        }
    }

    @Override
    public final void b(o.d call, Throwable error) {
        //如http404，网络错误
        onError(ExceptionHandler.handleException(error, true));//封装成业务异常进行处理
    }

    public ApiCallback(v liveData, Class clazz) {
        this.liveData = liveData;
        initRsp(clazz);
    }

    /**
     * rsp is built up front so that onError always has an instance to fill. The no-argument
     * constructor is tried first, then {} is parsed through JsonUtils.
     */
    public final void initRsp(Class clazz) {
        try {
            rsp = (BaseRsp) clazz.newInstance();
        } catch (Exception e) {
            Logger.errorThrowable(e);
            try {
                rsp = (BaseRsp) JsonUtils.fromJson("{}", clazz);
            } catch (Exception ex) {
                Logger.errorThrowable(ex);
                rsp = null;
            }
        }
        // Construction fails if neither attempt yields an instance.
        if (rsp == null) {
            throw new RuntimeException("\u9700\u4f7f\u7528\u533f\u540d\u7c7bor\u6307\u5b9aclass");
        }
    }

    public void onError(BaseException exception) {
        Logger.warnThrowable(exception);
        String errorMessage = ExceptionHandler.getErrorMessage(exception);
        // The same rsp is reused for every error on this callback, so a later error overwrites the
        // earlier message.
        rsp.setExceptionMsg(errorMessage);
        postValue(rsp, exception);
    }

    public void postValue(BaseRsp rsp, BaseException exception) {
        // liveData must be set, because a null liveData throws here.
        if (liveData == null) {
            throw new RuntimeException("\u6ca1\u6709\u8bbe\u7f6eliveData\u901a\u77e5\u9875\u9762");
        }
        //直接发射结果
        liveData.m(rsp);
    }

    public void onSuccess(BaseRsp rsp) {
        //设置默认实现直接postValue
        postValue(rsp, null);
    }

    @Deprecated
    public ApiCallback setSilent(boolean flag) {
        return this;
    }

}
