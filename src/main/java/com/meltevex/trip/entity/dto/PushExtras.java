/*
 * Holds four strings, id, kind, qkey and url, passed through plain accessors unchanged; kind is
 * kept as text here rather than as an int code.
 */
package com.meltevex.trip.entity.dto;

import com.meltevex.trip.entity.BaseEntity;

public class PushExtras extends BaseEntity {
    private String id;
    private String kind;
    private String qkey;
    private String url;

    public String getId() {
        return id;
    }

    public String getKind() {
        return kind;
    }

    public String getQkey() {
        return qkey;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setQkey(String qkey) {
        this.qkey = qkey;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
