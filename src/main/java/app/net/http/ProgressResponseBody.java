package app.net.http;

import java.io.IOException;

import l.e0;
import l.y;

import m.i_2;
import m.n_2;

/**
 * 下载进度监听
 */
public class ProgressResponseBody extends e0 {
    public e0 responseBody;
    public ProgressListener progressListener;
    public m.g_2 bufferedSource;

    public ProgressResponseBody(e0 responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public long f() {
        return responseBody.f();
    }

    @Override
    public y j() {
        return responseBody.j();
    }

    @Override
    public m.g_2 t() {
        // Without a listener the inner source is returned directly and no bytes are counted.
        if (progressListener == null) {
            return responseBody.t();
        }

        // The source is wrapped once and cached, so repeated calls share one source and the
        // running total is never reset.
        if (bufferedSource == null) {
            bufferedSource = n_2.b(wrapSource(responseBody.t()));
        }

        return bufferedSource;
    }

    public final m.y wrapSource(m.y source) {
        return new i_2(source) {
            public long totalBytesRead = 0L;

            @Override
            public long N(m.e_2 sink, long byteCount) throws IOException {
                long bytesRead = super.N(sink, byteCount);
                // -1 is treated as the end of the stream and is not added. For example, reads of
                // 8192 and 1808 followed by -1 report 10000.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Called after every read, including the final one with done set to true.
                progressListener.onProgress(totalBytesRead, responseBody.f(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
