/*
 * Wraps a response body so that reads from it report cumulative progress to a listener, while size
 * and media type are delegated to the original body.
 */
package app.net.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载进度监听
 */
public class ProgressResponseBody extends ResponseBody {
    public ResponseBody responseBody;
    public ProgressListener progressListener;
    /**
     * Created lazily on the first source() call and reused afterwards, so the running byte count
     * spans all reads.
     */
    public BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (progressListener == null) {
            return responseBody.source();
        }

        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }

        return bufferedSource;
    }

    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            public long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream returns -1, which is counted as zero; for example, reads of 8192,
                // then 100, then -1 report 8192, 8292, then 8292 with done true.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // contentLength is queried on every read and is -1 when the server sent no length.
                progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
