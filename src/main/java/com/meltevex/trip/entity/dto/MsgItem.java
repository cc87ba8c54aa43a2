/*
 * Holds one message or notice: ids (Id, MsgId, BusinessGuid), the owning app user, title,
 * contents, creation time, read flag, kind and label, plus the order id, order and ticket kinds,
 * query key and link of a related order. A list of nested Info items carries extra title and
 * content pairs. Every field is private and passes through its getter and setter unchanged.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

import java.util.List;

public class MsgItem extends BaseEntity {

    private String AppUserId;
    private String BusinessGuid;
    private String Contents;
    private String Created;
    private int Id;
    /**
     * IsRead is an int that stays 0 until set; nothing here limits it to two values.
     */
    private int IsRead;
    private int Kind;
    private String LabelName;
    /**
     * The field is named List like java.util.List. In declarations List still resolves to the
     * interface, and in expressions the bare name List means this field. The setter stores the
     * given list reference directly.
     */
    private List<Info> List;
    private int MsgId;
    private String OrderId;
    private int OrderKind;
    private String QueryKey;
    private int TicketKind;
    private String Title;
    private String Url;

    public String getAppUserId() {
        return AppUserId;
    }

    public String getBusinessGuid() {
        return BusinessGuid;
    }

    public String getContents() {
        return Contents;
    }

    public String getCreated() {
        return Created;
    }

    public int getId() {
        return Id;
    }

    public int getIsRead() {
        return IsRead;
    }

    public int getKind() {
        return Kind;
    }

    public String getLabelName() {
        return LabelName;
    }

    public List<Info> getList() {
        return List;
    }

    public int getMsgId() {
        return MsgId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public int getOrderKind() {
        return OrderKind;
    }

    public String getQueryKey() {
        return QueryKey;
    }

    public int getTicketKind() {
        return TicketKind;
    }

    public String getTitle() {
        return Title;
    }

    public String getUrl() {
        return Url;
    }

    public void setAppUserId(String appUserId) {
        AppUserId = appUserId;
    }

    public void setBusinessGuid(String businessGuid) {
        BusinessGuid = businessGuid;
    }

    public void setContents(String contents) {
        Contents = contents;
    }

    public void setCreated(String created) {
        Created = created;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public void setKind(int kind) {
        Kind = kind;
    }

    public void setLabelName(String labelName) {
        LabelName = labelName;
    }

    public void setList(List<Info> list) {
        List = list;
    }

    public void setMsgId(int msgId) {
        MsgId = msgId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOrderKind(int orderKind) {
        OrderKind = orderKind;
    }

    public void setQueryKey(String queryKey) {
        QueryKey = queryKey;
    }

    public void setTicketKind(int ticketKind) {
        TicketKind = ticketKind;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUrl(String url) {
        Url = url;
    }

    /**
     * Static nested pair of title and content, with lowercase field names unlike the capitalized
     * fields of the outer class; each value is set and read only through its accessors.
     */
    public static class Info extends BaseEntity {
        private String content;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
