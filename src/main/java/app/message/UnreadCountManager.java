/*
 * Keeps one process-wide SCInfoData with two unread counters and posts EventMsgUnReadChanged on
 * the default EventBus after each change. setScInfo replaces the data and always posts. The
 * increment and decrement methods adjust the data in place and do nothing at all while no data has
 * been set.
 */
package app.message;

import com.meltevex.trip.entity.dto.SCInfoData;
import com.meltevex.trip.entity.events.EventMsgUnReadChanged;

import org.greenrobot.eventbus.EventBus;

public class UnreadCountManager {
    public static volatile UnreadCountManager instance;
    public SCInfoData scInfo;

    /**
     * The volatile field lets the unlocked first check see a fully built instance. The second
     * check inside the lock stops two threads from each creating one.
     */
    public static UnreadCountManager getInstance() {
        if (instance == null) {
            synchronized (UnreadCountManager.class) {
                if (instance == null) {
                    instance = new UnreadCountManager();
                }
            }
        }
        return instance;
    }

    public void setScInfo(SCInfoData scInfo) {
        this.scInfo = scInfo;
        EventBus.getDefault().post(new EventMsgUnReadChanged());
    }

    public int getTotalUnread() {
        if (scInfo != null) {
            // For example, 2 unread notices and 3 other unread messages give 5.
            return scInfo.getNoticeNotReadCount() + scInfo.getNotReadCount();
        }
        return 0;
    }

    public void decrementNoticeCount() {
        if (scInfo != null) {
            int count = scInfo.getNoticeNotReadCount();
            // The count never drops below zero, yet the event is still posted when nothing was
            // decremented; decrementNotReadCount works the same way.
            if (count >= 1) {
                scInfo.setNoticeNotReadCount(count - 1);
            }
            EventBus.getDefault().post(new EventMsgUnReadChanged());
        }
    }

    public void decrementNotReadCount() {
        if (scInfo != null) {
            int count = scInfo.getNotReadCount();
            if (count >= 1) {
                scInfo.setNotReadCount(count - 1);
            }
            EventBus.getDefault().post(new EventMsgUnReadChanged());
        }
    }

    public void incrementNoticeCount() {
        if (scInfo != null) {
            int count = scInfo.getNoticeNotReadCount();
            scInfo.setNoticeNotReadCount(count + 1);
            EventBus.getDefault().post(new EventMsgUnReadChanged());
        }
    }

    public void incrementNotReadCount() {
        if (scInfo != null) {
            int count = scInfo.getNotReadCount();
            scInfo.setNotReadCount(count + 1);
            EventBus.getDefault().post(new EventMsgUnReadChanged());
        }
    }

    public SCInfoData getScInfo() {
        return scInfo;
    }
}
