package app.net.http;

/**
 * 进度监听接口
 */
public interface ProgressListener {
    /**
     * 进度更新
     *
     * @param bytesRead 已读取的字节数(byte)
     * @param contentLength 响应体总长度(byte)
     * @param done 是否结束
     */
    void onProgress(long bytesRead, long contentLength, boolean done);
}
