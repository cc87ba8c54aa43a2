/*
 * Mutable snapshot of a download's state: byte counts, an int progress value, finished and success
 * flags, and a BaseException. The fields are public and also have getters and setters, so either
 * path reads or changes the same state. Unset values default to 0, false and null.
 */
package com.meltevex.trip.entity.events;

import cn.welrevo.exception.BaseException;

public class EventDownloadApk {

    public long downloadedSize;
    /**
     * Stays null unless a setter or a direct assignment stores one; nothing here links it to the
     * success flag.
     */
    public BaseException exception;
    public boolean finished;
    public int progress;
    public boolean success;
    public long totalSize;

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public BaseException getException() {
        return exception;
    }

    public int getProgress() {
        return progress;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setException(BaseException exception) {
        this.exception = exception;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }


}
