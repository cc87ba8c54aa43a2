/*
 * Holds a message text and two unread counters, NotReadCount and NoticeNotReadCount, as public
 * fields that also have plain accessors.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

public class SCInfoData extends BaseEntity {

    public String Message;
    /**
     * The counts are ints that default to 0 and are stored exactly as given; nothing here keeps
     * them non-negative.
     */
    public int NotReadCount;
    public int NoticeNotReadCount;

    public String getMessage() {
        return Message;
    }

    public int getNotReadCount() {
        return NotReadCount;
    }

    public int getNoticeNotReadCount() {
        return NoticeNotReadCount;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setNotReadCount(int notReadCount) {
        NotReadCount = notReadCount;
    }

    public void setNoticeNotReadCount(int noticeNotReadCount) {
        NoticeNotReadCount = noticeNotReadCount;
    }
}
