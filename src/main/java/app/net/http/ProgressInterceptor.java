package app.net.http;

import java.io.IOException;
import java.nio.charset.Charset;

import l.d0;
import l.x;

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
    public d0 a(x.a chain) throws IOException {
        // Runs first on every call, so the network check and the request logging apply whether or
        // not a listener is set.
        logRequest(chain);

        // Without a listener the result is returned as is. It is wrapped in ProgressResponseBody
        // only when a listener is set.
        if (progressListener == null) {
            return chain.a(chain.D());
        }

        d0 response = chain.a(chain.D());
        return response.D().b(new ProgressResponseBody(response.a(), progressListener)).c();
    }

}
