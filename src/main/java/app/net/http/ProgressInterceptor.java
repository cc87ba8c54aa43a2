/*
 * Extends the logging interceptor so that, after logging and sending a request, the response body
 * is wrapped in a ProgressResponseBody that reports bytes read to progressListener; with a null
 * listener the response passes through unchanged.
 */
package app.net.http;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 文件下载的进度监听
 */
public class ProgressInterceptor extends NetLogInterceptor {
    static {
        // Loads the UTF-8 charset; the result is not used.
        Charset.forName("UTF-8");
    }

    public ProgressListener progressListener;

    public ProgressInterceptor(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        logRequest(chain);

        if (progressListener == null) {
            return chain.proceed(chain.request());
        }

        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new ProgressResponseBody(response.body(), progressListener)).build();
    }

}
