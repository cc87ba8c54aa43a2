/*
 * Turns any error raised while making a request into a BaseException subtype, then turns that
 * subtype into a Chinese message for display; callers usually pass the result of the first method
 * to the second. Errors that are already BaseException pass through unchanged, and anything not
 * matched falls back to NetworkException.
 */
package app.exception.handler;

import com.google.gson.JsonParseException;
import com.meltevex.trip.http.NetUnavailableException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import app.util.Logger;
import app.util.StringUtils;
import cn.welrevo.exception.BaseException;
import cn.welrevo.exception.BizException;
import cn.welrevo.exception.HttpStatusException;
import cn.welrevo.exception.JsonServerException;
import cn.welrevo.exception.NetworkException;
import cn.welrevo.exception.NoNetworkException;
import cn.welrevo.exception.TimeoutException;

/**
 * 异常处理：把请求过程中的原始异常封装成应用异常，并给出提示文字
 */
public class ExceptionHandler {

    /**
     * 封装成业务异常
     *
     * @param error 原始异常
     * @param log   为 true 时输出异常日志
     */
    public static BaseException handleException(Throwable error, boolean log) {
        if (log) {
            // Logging happens before any mapping, so passed-through application exceptions are
            // logged too.
            Logger.errorThrowable(error);
        }
        if (error instanceof BaseException) {
            // HttpStatusException、BizException 等已是应用异常，直接返回
            return (BaseException) error;
        }
        if (error instanceof NetUnavailableException || error instanceof UnknownHostException
                || error instanceof ConnectException) {
            // Only the message is kept here, while the other branches wrap the original error as
            // the cause.
            return new NoNetworkException(error.getMessage());
        }
        // SocketTimeoutException is itself an InterruptedIOException, so the second test alone
        // would catch it; any other interrupted I/O is also reported as a timeout.
        if (error instanceof SocketTimeoutException || error instanceof InterruptedIOException) {
            return new TimeoutException(error);
        }
        if (error instanceof JsonParseException || error instanceof JSONException) {
            return new JsonServerException(error);
        }
        // Everything else, such as other I/O errors or runtime exceptions, becomes a generic
        // network failure.
        return new NetworkException(error);
    }

    /**
     * 异常对应的提示文字
     */
    public static String getErrorMessage(BaseException exception) {
        if (exception instanceof BizException) {
            BizException biz = (BizException) exception;
            // When the server text is empty, the code is shown instead; for example, code 1001
            // gives "业务处理失败(1001)".
            return StringUtils.isEmpty(biz.getErrMessage()) ? "业务处理失败(" + biz.getErrCode() + ")" : biz.getErrMessage();
        }
        if (exception instanceof NoNetworkException) {
            return "网络不可用，请检查网络设置";
        }
        if (exception instanceof TimeoutException) {
            return "请求超时，请稍后重试";
        }
        if (exception instanceof JsonServerException) {
            return "服务器数据格式错误";
        }
        if (exception instanceof HttpStatusException) {
            // The status code is shown; for example, 500 gives "服务器异常(500)".
            return "服务器异常(" + ((HttpStatusException) exception).getErrorCode() + ")";
        }
        // Covers NetworkException and any subtype not tested above.
        return "网络请求失败，请稍后重试";
    }
}
