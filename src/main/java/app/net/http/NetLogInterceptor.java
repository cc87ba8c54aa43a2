/*
 * Logs each outgoing OkHttp request through Logger (method, URL, headers and body text) before
 * passing it on, and refuses to send when the device reports no network. intercept calls
 * logRequest first, so the network check and logging happen before chain.proceed runs. logRequest
 * is public so subclasses such as ProgressInterceptor reuse the same logging.
 */
package app.net.http;

import com.meltevex.trip.http.NetUnavailableException;

import app.base.BaseApplication;
import app.util.AndroidUtils;
import app.util.Logger;

import java.io.IOException;
import java.nio.charset.Charset;

import kotlin.Pair;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class NetLogInterceptor implements Interceptor {

    public static final Charset utf8Charset = Charset.forName("UTF-8");

    public void logRequest(Interceptor.Chain chain) throws IOException {
        // Checked before anything is logged, so an offline request stops here without reaching
        // chain.proceed.
        if (!AndroidUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            throw new NetUnavailableException();
        }

        Request request = chain.request();
        RequestBody requestBody = request.body();

        Logger.debug("--> " + request.method() + ' ' + request.url());
        Logger.debug("------Headers--------");
        Headers headers = request.headers();

        Charset charset = utf8Charset;

        //Request Body
        if (requestBody != null) {
            // Request Body media type
            MediaType contentType = requestBody.contentType();
            // Body-derived Content-Type and Content-Length are printed only when no explicit
            // header of that name exists, so the header loop below does not print them a second
            // time; a length of -1 means unknown and is skipped.
            if (contentType != null && headers.get("Content-Type") == null) {
                Logger.debug("Content-Type: " + contentType.toString());
            }
            // Request Body content length
            long contentLength = requestBody.contentLength();
            if (contentLength != -1 && headers.get("Content-Length") == null) {
                Logger.debug("Content-Length: " + contentLength);
            }
        }

        // Request Header
        for (Pair<? extends String, ? extends String> pair : headers) {
            StringBuilder headLogBuilder = new StringBuilder();
            headLogBuilder.append(pair.getFirst()).append(" = ").append(pair.getSecond());
            Logger.debug(headLogBuilder.toString());
        }

        if (requestBody == null) {
            Logger.debug("--> End " + request.method());
        } else { // 请求带参数或文件上传
            Buffer buffer = new Buffer();
            // The whole body is copied into memory to print it, so an upload is read in full here
            // before it is sent.
            requestBody.writeTo(buffer);

            // Request Text Body
            MediaType contentType = requestBody.contentType();
            if (contentType != null) {
                // Uses the media type's charset parameter, falling back to UTF-8 when it has none;
                // for example, text/plain; charset=GBK is decoded as GBK.
                charset = contentType.charset(utf8Charset);
            }

            Logger.debug(buffer.readString(charset));
            Logger.debug("--> END " + request.method() + " " + requestBody.contentLength() + " -byte body");
        }

    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        //发起请求
        logRequest(chain);

        return chain.proceed(chain.request());
    }

}
